/*
 * Holds the game's pop-up dialogs and the game-state actions tied to them. Each show method builds
 * listener objects bound to this manager and stores the new dialog in a field. Most methods create
 * a dialog only while that field is null, and most dialogs are made non-cancelable, so a prompt
 * stays until one of its listeners dismisses it and nulls the field, as CancelListener and
 * StatConfirmListener do for confirmDialog. Some fields are shared by several prompts, which lets
 * only one of them be open at a time. Other methods act on GameHub directly: purchases, revives,
 * item grants, pause flags, scene changes and analytics events through MessagePoster.
 * pendingRevive links checkPlayerState and markRevivable to the next onRevive.
 */
package com.jallatro.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.jallatro.app.GameHub;
import com.jallatro.recharge.RechargeManager;
import com.jallatro.event.PlayerState;
import com.jallatro.event.RechargeEventManager;
import com.jallatro.event.TimedRewardManager;
import com.jallatro.sdk.MessagePoster;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.tools.GameConfig;
import com.jallatro.ui.dialog.PauseDialog;
import com.jallatro.ui.dialog.WeaponFailDialog;
import com.jallatro.newyear.EventConfig;
import com.jallatro.pk.PkManager;
import com.jallatro.ui.util.RankingManager;
import com.jallatro.pay.util.PubUtils;
import com.jallatro.riskSnipe.assets.MainActivity;
import com.jallatro.riskSnipe.assets.R;

public final class DialogManager {
	/**
	 * Static so that the static dismissSharedDialog can reach it without an instance.
	 */
	private static LoginDialog sharedDialog = null;

	/**
	 * Shared by the quit prompt, the give-up prompt and the recharge prompt. Each opens only while
	 * this is null, so at most one of the three is open at once.
	 */
	public MessageDialog exitDialog = null;
	/**
	 * showMessage and showTip overwrite this field without dismissing the dialog it held before.
	 */
	public CountdownDialog messageDialog = null;
	public FailDialog failDialog = null;
	public ItemPushDialog itemPushDialog = null;
	/**
	 * Shared by the pay, payment-confirm, reward, revive-notice, word-offer and daily-end prompts.
	 * Most of them skip creation while it is set, showConfirm toggles it, and showDailyEnd
	 * replaces it.
	 */
	public NormalTextDialog confirmDialog = null;
	public HintTextDialog choiceDialog = null;
	/**
	 * Shared by name input (NameDialog mode 0) and phone input (mode 1), so the two cannot be open
	 * together.
	 */
	public NameDialog nicknameDialog = null;
	public NormalDialog noNetworkDialog = null;
	public WebDialog webDialog = null;
	public GiveLuckyBulletDialog luckyBulletDialog = null;
	public ConfirmDialog timeUpDialog = null;
	public SureCancelDialog updateDialog = null;
	/**
	 * show and showLoadDialog dismiss any open prompt before replacing it; dismiss() closes it.
	 */
	public CommonTipDialog promptDialog = null;
	public MultiButtonDialog extraDialog = null;
	/**
	 * Touched only by showProgress and hideProgress.
	 */
	private Dialog progressDialog = null;
	public Toast toast;

	public int delayMillis = 3000;
	/**
	 * Set only when GameHub.isSimReady(). The next onRevive consumes it and shows the revive
	 * notice instead of reviving.
	 */
	private boolean pendingRevive = false;
	/**
	 * Stage given to the last showRechargePrompt call that actually opened a dialog.
	 */
	int pendingStage = 0;
	boolean wasPaused = false;

	/**
	 * Pays for and unlocks item 3 at the current gun tier. The price is 330000, or 80000 at tier
	 * 3, and money must exceed it. A shortfall requests recharge 4 (tier 3) or 6 and returns.
	 * Otherwise the price is deducted through addTickets, and only if that succeeds is the item
	 * unlocked and equipped, messages 302 and 303 sent, and the pending action reset from 1 to -1.
	 * Every early exit leaves the pending action at 1.
	 */
	public static void tryRevive() {
		int cost = 330000;
		RechargeManager.setPendingAction(1);
		int tier = GameHub.getInstance().progress.getGunLevel();

		// With 80000 money, 80000 < 80001 triggers recharge 4. With 80001, the check falls through
		// to the general one below, which also passes because 80001 is not below 80001.
		if (tier == 3) {
			cost = 80000;
			if (GameHub.getInstance().progress.getMoney() < 80001) {
				RechargeManager.requestRecharge(4);
				return;
			}
		}

		// The comparison is strict: at cost 330000, exactly 330000 money still requests recharge
		// 6; 330001 proceeds.
		if (GameHub.getInstance().progress.getMoney() < cost + 1) {
			RechargeManager.requestRecharge(6);
		} else if (GameHub.getInstance().progress.addTickets(
				-cost, MessagePoster.gunNames[tier])) {
			GameHub.getInstance().progress.unlock(3, tier);
			GameHub.getInstance().progress.equip(3, tier);
			GameHub.sendMessage(302);
			RechargeManager.setPendingAction(-1);
			GameHub.sendMessage(303);
		}
	}

	/**
	 * Only posts a relive event and sends message 303 when money is at least 5000. Nothing is
	 * deducted here.
	 */
	public static void showFreeRelive() {
		if (GameHub.getInstance().progress.getMoney() >= 5000) {
			MessagePoster.postEvent("3", "relive", "1", "0");
			GameHub.sendMessage(303);
		}
	}

	/**
	 * Does nothing when no shared dialog is open. Otherwise it closes the dialog, clears the
	 * static field and switches to scene 18.
	 */
	public static void dismissSharedDialog() {
		if (sharedDialog != null) {
			sharedDialog.dismiss();
			sharedDialog = null;
			GameHub.getInstance().scene.setScene((byte) 18);
		}
	}

	/**
	 * Ends the round: saves round stats, picks the end scene and posts analytics, then plays
	 * effect 50 and closes the fail dialog. Timed mode goes to scene 23 with no events. Other
	 * modes set scene 13 and bump the play count. Endless mode then overrides the scene to 23 and
	 * posts a play-time bucket plus mode_play, while the remaining modes post level events keyed
	 * by the current tier.
	 */
	void onGameEnd() {
		GameHub.getInstance().progress.saveRoundStats();
		if (GameHub.getInstance().progress.timedMode) {
			GameHub.getInstance().scene.setScene((byte) 23);
		} else {
			GameHub.getInstance().scene.setScene((byte) 13);

			GameHub.getInstance().gameScene.incrementPlayCount();
			if (GameHub.getInstance().progress.endlessMode) {
				// Replaces scene 13 set just above, so endless mode ends on the same scene as
				// timed mode.
				GameHub.getInstance().scene.setScene((byte) 23);

				// Buckets include their lower bound: 59 s posts play_time_0-1, 60 s posts
				// play_time_1-2, 450 s passes the 420 test and posts play_time_7-10, and 3600 s or
				// more posts play_time_61.
				int playSeconds = GameHub.getInstance().progress.elapsedSeconds;
				boolean flag = GameHub.getInstance().progress.finished;

				if (playSeconds < 60)
					MessagePoster.postEvent("1", "play_time_0-1", "", "");
				else if (playSeconds < 120)
					MessagePoster.postEvent("1", "play_time_1-2", "", "");
				else if (playSeconds < 180)
					MessagePoster.postEvent("1", "play_time_2-3", "", "");
				else if (playSeconds < 240)
					MessagePoster.postEvent("1", "play_time_3-4", "", "");
				else if (playSeconds < 300)
					MessagePoster.postEvent("1", "play_time_4-5", "", "");
				else if (playSeconds < 360)
					MessagePoster.postEvent("1", "play_time_5-6", "", "");
				else if (playSeconds < 420)
					MessagePoster.postEvent("1", "play_time_6-7", "", "");
				else if (playSeconds < 600)
					MessagePoster.postEvent("1", "play_time_7-10", "", "");
				else if (playSeconds < 900)
					MessagePoster.postEvent("1", "play_time_10-15", "", "");
				else if (playSeconds < 1200)
					MessagePoster.postEvent("1", "play_time_15-20", "", "");
				else if (playSeconds < 1800)
					MessagePoster.postEvent("1", "play_time_20-30", "", "");
				else if (playSeconds < 3600)
					MessagePoster.postEvent("1", "play_time_30-60", "", "");
				else
					MessagePoster.postEvent("1", "play_time_61", "", "");

				MessagePoster.postEvent("1", "mode_play", "", "");
			} else {
				int result = GameHub.getInstance().progress.getCurrentTier();
				// Tier 0 also posts event 10 with the bare level number.
				if (result == 0)
					MessagePoster.postEvent("10",
							"" + GameHub.getInstance().progress.getLevel(), "", "1");

				// Tier 3 posts event 9 using difficultyPrefixes[2]. Every other tier posts event 4
				// with its own prefix, so tier 0 ends up posting both event 10 and event 4.
				if (result == 3)
					MessagePoster.postEvent("9",
							MessagePoster.difficultyPrefixes[2]
									+ GameHub.getInstance().progress.getLevel(), "",
							"1");
				else
					MessagePoster.postEvent("4",
							MessagePoster.difficultyPrefixes[result]
									+ GameHub.getInstance().progress.getLevel(), "", "1");
			}
		}

		MusicPlayer.playEffect(50);
		// Nulling the field allows showFailDialog to open a fresh fail dialog next time.
		if (failDialog != null) {
			failDialog.dismiss();
			failDialog = null;
		}
	}

	/**
	 * Opens the quit prompt only while exitDialog is free. Its confirm button runs
	 * ExitClickListener2, which closes the prompt and starts the billing SDK's exit flow.
	 */
	public final void showExitConfirm() {
		View.OnClickListener confirmListener = new ExitClickListener2(this);
		View.OnClickListener cancelListener = new ExitCancelListener(this);

		if (exitDialog == null) {
			exitDialog = new MessageDialog(MainActivity.getAppContext(),
					"退出游戏？", "美女还等着你解救，就这么离开了？", " ", confirmListener, "",
					cancelListener);
			exitDialog.show();
			exitDialog.setCancelable(false);
		}
	}

	/**
	 * Opens the fail dialog once, stopping a running PauseDialog first. Config rows 9 and 4 can
	 * then hide the item view or end the game at once, and effects are paused in either case.
	 */
	public final void showFailDialog(int type) {
		View.OnClickListener ownClickListener1 = new ReliveListener(
				this);
		View.OnClickListener ownClickListener2 = new ReliveConfirmListener(
				this);
		View.OnClickListener ownClickListener3 = new GetItemListener(
				this);
		View.OnClickListener ownClickListener4 = new HideItemListener(
				this);

		if (failDialog == null) {
			if (PauseDialog.getInstance().isRunning()) {
				PauseDialog.getInstance().stopIfRunning();
			}
			failDialog = new FailDialog(MainActivity.getAppContext(),
					ownClickListener1, ownClickListener2, ownClickListener4, ownClickListener3, type);
			failDialog.show();
			failDialog.setCancelable(false);
			// A null row leaves the item view visible. Integer.parseInt throws
			// NumberFormatException if ss[1] is not an integer. 4 is View.INVISIBLE, so the view
			// keeps its layout space.
			String[] ss = GameHub.getInstance().progress.findConfigRow(9);
			if (ss != null && Integer.parseInt(ss[1]) <= 0)
				failDialog.itemView.setVisibility(4);
			String[] ss1 = GameHub.getInstance().progress.findConfigRow(4);
			// onGameEnd dismisses and nulls failDialog, so the dialog shown above closes
			// again within this same call.
			if (ss1 != null && Integer.parseInt(ss1[1]) <= 0)
				onGameEnd();
			// This runs even when row 4 has already ended the game through onGameEnd above.
			GameHub.getInstance().effects.setPaused(true);
		}
	}

	/**
	 * Always builds a new countdown dialog, replacing the messageDialog reference without closing
	 * an earlier one; showTip behaves the same way.
	 */
	public final void showMessage(String text) {
		Context context = MainActivity.getAppContext();

		messageDialog = new CountdownDialog(context, text);
		messageDialog.show();
		messageDialog.setCancelable(false);
	}

	/**
	 * Replaces any open prompt with a style-3 CommonTipDialog carrying both listeners. No
	 * setCancelable call is made for it.
	 */
	public final void show(String text,
			View.OnClickListener clickListener1,
			View.OnClickListener clickListener2) {
		if (promptDialog != null) {
			promptDialog.dismiss();
			promptDialog = null;
		}
		promptDialog = new CommonTipDialog(MainActivity.appContext,
				text, clickListener1, clickListener2, 3);
		promptDialog.show();
	}

	/**
	 * Opens the quit-shooting prompt only while exitDialog is free. won merely chooses between the
	 * two message texts, and GiveUpListener and CloseMenuListener handle the buttons.
	 */
	public final void onBackPressed(boolean won) {
		String message = null;
		GiveUpListener giveUpListener = new GiveUpListener(
				this);
		CloseMenuListener closeMenuListener = new CloseMenuListener(
				this);

		if (exitDialog == null) {
			if (won)
				message = "您确定要退出幸运打靶？";
			else
				message = "您确定要中途放弃本次打靶吗？";

			exitDialog = new MessageDialog(MainActivity.getAppContext(),
					"退出打靶？", message, " ", giveUpListener, "", closeMenuListener);
			exitDialog.show();
			exitDialog.setCancelable(false);
		}
	}

	/**
	 * Returns false only when confirmDialog is already open. It returns true after opening the
	 * dialog, or after just recording the purchase in modes 19 and 29.
	 */
	public final boolean showPayDialog(String text, int type, int index) {
		boolean shown = false;
		StatConfirmListener ownClickListener1 = new StatConfirmListener(this);
		CancelListener cancelListener = new CancelListener(this);

		// Stored before any branch so StatConfirmListener can read type and index back on confirm.
		// In modes 19 and 29 clearPay clears them right away.
		GameHub.getInstance().progress.purchaseIndex = index;
		GameHub.getInstance().progress.purchaseType = type;

		// In game modes 19 and 29 the purchase is only recorded, no dialog is shown
		if (GameConfig.gameMode == 19 || GameConfig.gameMode == 29) {
			GameHub.getInstance().progress.clearPay();

			// Type 3 indexes gunNames and type 4 armorNames, so index must be in range for that
			// array. Other types post no event.
			if (3 == type) {
				MessagePoster.postEvent("6", MessagePoster.gunNames[index],
						"1", "");
				PlayerState.flush();
			} else if (4 == type) {
				MessagePoster.postEvent("6", MessagePoster.armorNames[index],
						"1", "");
			}
			return true;
		}
		// An open confirmDialog blocks this prompt; the pending purchase stays recorded.
		if (confirmDialog != null)
			return shown;

		// Index 100 uses the constructor without the byte argument; every other index passes 0.
		if (index == 100) {
			confirmDialog = new NormalTextDialog(MainActivity.getAppContext(),
					text, ownClickListener1, cancelListener);
		} else
			confirmDialog = new NormalTextDialog(MainActivity.getAppContext(),
					text, ownClickListener1, cancelListener, (byte) 0);
		confirmDialog.show();
		confirmDialog.setCancelable(false);

		return true;
	}

	/**
	 * Opens the network dialog of the given kind once. Later calls are ignored until
	 * noNetworkDialog is null again.
	 */
	public final void showNoNetwork(int kind) {
		MatchConfirmListener clearIListener = new MatchConfirmListener(
				this);
		RiskSnipeExitListener clearIFollowListener = new RiskSnipeExitListener(
				this);

		if (noNetworkDialog == null) {
			noNetworkDialog = new NormalDialog(MainActivity.getAppContext(),
					clearIListener, clearIFollowListener, kind);
			noNetworkDialog.show();
			noNetworkDialog.setCancelable(false);
		}
	}

	public final void showTip(String text) {
		Context context = MainActivity.getAppContext();

		messageDialog = new CountdownDialog(context, text);
		messageDialog.show();
		messageDialog.setCancelable(false);
	}

	/**
	 * Shares exitDialog, so it is skipped while a quit or give-up prompt is open. The stage and
	 * weaponType go to the two listeners.
	 */
	public final void showRechargePrompt(String text, int stage,
			int weaponType) {
		View.OnClickListener itemClick = new ItemUseListener(
				this, weaponType);
		View.OnClickListener skipClick = new RewardListener(
				this, stage, weaponType);

		if (exitDialog == null) {
			if (GameConfig.gameMode == 7) {
				// Keeps the value of effects.isPaused() from before the pause below.
				wasPaused = GameHub.getInstance().effects.isPaused();
				GameHub.getInstance().effects.setPaused(true);
			}
			// Set only when the dialog is actually created, so pendingStage matches the open
			// prompt.
			pendingStage = stage;
			exitDialog = new GiveUpDialog(this, MainActivity.getAppContext(),
					"退出打靶？", text, " ", itemClick, "", skipClick);
			exitDialog.show();
			exitDialog.setCancelable(false);
		}
	}

	/**
	 * Builds a page URL for the given type and opens it in a web dialog unless one is already
	 * open. Types 0 and 1 send device, user, channel, game id 301, version and rank. Type 2 asks
	 * PkManager. Type 3 drops rank and may add recharge data. Types 4 and 7 send shorter queries,
	 * and 5 and 6 use fixed pages.
	 */
	public final void openPage(int type) {
		String url = new String();
		// Layout type handed to the web dialog
		int dialogType = 2;
		WebCloseListener clearNListener = new WebCloseListener(
				this);
		WebCancelListener clearOListener = new WebCancelListener(
				this);

		// dialogType works out as follows: types 0–2 and any unknown type pass the type itself,
		// types 3 and 4 keep the default 2, and types 5–7 use 3.
		if (type == 0) {
			url = "http://game.example:86/GameServer/showActivityIndex?mac="
					+ PubUtils.getImei(MainActivity.appContext)
					+ "&userId="
					+ RankingManager.getInstance().data.userId
					+ "&channel="
					+ PubUtils.getAppID(MainActivity.appContext)
					+ "&gameId="
					+ 301
					+ "&version="
					+ PubUtils.getVserionCode(MainActivity.appContext)
					+ "&state="
					+ RankingManager.getInstance().getRank();
			dialogType = type;
		} else if (type == 1) {
			url = "http://game.example:86/GameServer/getAward?mac="
					+ PubUtils.getImei(MainActivity.appContext)
					+ "&userId="
					+ RankingManager.getInstance().data.userId
					+ "&channel="
					+ PubUtils.getAppID(MainActivity.appContext)
					+ "&gameId="
					+ 301
					+ "&version="
					+ PubUtils.getVserionCode(MainActivity.appContext)
					+ "&state="
					+ RankingManager.getInstance().getRank();
			dialogType = type;
		} else if (type == 2) {
			url = PkManager.buildRuleUrl();
			dialogType = type;
		} else if (type == 3) {
			url = "http://game.example:86/GameServer/showActivityIndex?mac="
					+ PubUtils.getImei(MainActivity.appContext)
					+ "&userId="
					+ RankingManager.getInstance().data.userId
					+ "&channel="
					+ PubUtils.getAppID(MainActivity.appContext)
					+ "&gameId=" + 301 + "&version="
					+ PubUtils.getVserionCode(MainActivity.appContext);

			// The recharge total and last tier index are appended only while isInWindow() is true.
			if (RechargeEventManager.getInstance().isInWindow()) {
				url += "&rechargeMoney="
						+ RechargeEventManager.getInstance()
								.getRechargeTotal();
				url += "&rechargeIndex="
						+ RechargeEventManager.getInstance()
								.getLastTierIndex();
			}
		} else if (type == 4) {
			url = "http://game.example:86/GameServer/showActivityIndex?type=cs_charge&gameId="
					+ 301
					+ "&mac="
					+ PubUtils.getImei(MainActivity.appContext)
					+ "&channel="
					+ PubUtils.getAppID(MainActivity.appContext);
		} else if (type == 5) {
			url = "http://game.example:86/GameServer/activityCenter/activityIndex.jsp";
			dialogType = 3;
		} else if (type == 6) {
			url = "http://game.example:86/GameServer/cs/cs_AWP.jsp";
			dialogType = 3;
		} else if (type == 7) {
			url = "http://game.example:86/GameServer/cs/cs_pk_inGame.jsp?mac="
					+ PubUtils.getImei(MainActivity.appContext)
					+ "&channel="
					+ PubUtils.getAppID(MainActivity.appContext)
					+ "&version="
					+ PubUtils.getVserionCode(MainActivity.appContext);
			dialogType = 3;
		} else {
			dialogType = type;
		}
		// Only one web dialog at a time. If one is already open, the URL just built is discarded.
		if (webDialog == null) {
			webDialog = new WebDialog(MainActivity.appContext, url,
					clearNListener, clearOListener, dialogType);
			webDialog.setCancelable(false);
			webDialog.show();
		}
	}

	/**
	 * Reuses a single Toast, created on first use from the application context, and gives it a
	 * freshly inflated view on every call.
	 */
	public final void showToast(String text) {
		if (toast == null) {
			toast = new Toast(MainActivity.getAppContext()
					.getApplicationContext());
			// 80 is Gravity.BOTTOM, with a y offset of 100 px above the bottom edge.
			toast.setGravity(80, 0, 100);
		}

		// 0 is Toast.LENGTH_SHORT.
		if (toast != null)
			toast.setDuration(0);

		// Casts the app context to Activity, so getAppContext must return an Activity here or a
		// ClassCastException is thrown.
		LayoutInflater inflater = ((Activity) MainActivity.getAppContext())
				.getLayoutInflater();
		View layout = inflater.inflate(
				R.layout.toast,
				(ViewGroup) ((Activity) MainActivity.getAppContext())
						.findViewById(R.id.toast_layout_root));
		TextView textView = (TextView) layout.findViewById(R.id.text);

		textView.setText(text);
		toast.setView(layout);
		toast.show();
	}

	/**
	 * NameDialog mode 0. NicknameSubmitListener validates the name and closes the dialog on
	 * success, and CloseNicknameListener just closes it.
	 */
	public final void showNameInput() {
		View.OnClickListener ownClickListener1 = new CloseNicknameListener(
				this);
		View.OnClickListener ownClickListener2 = new NicknameSubmitListener(
				this);

		if (nicknameDialog == null) {
			nicknameDialog = new NameDialog(MainActivity.getAppContext(),
					ownClickListener2, ownClickListener1, (byte) 0);
			nicknameDialog.show();
			nicknameDialog.setCancelable(false);
		}
	}

	/**
	 * Bullets are added only when the dialog is created. If luckyBulletDialog is already open, the bonus
	 * is not added.
	 */
	public final void showLuckyBulletGift(int bonusAmount) {
		View.OnClickListener confirmClick = new CloseSecondDialogListener(
				this);

		if (luckyBulletDialog == null) {
			GameHub.getInstance().progress.addCash(bonusAmount);
			GameHub.getInstance().progress.tutorialStep = -1;
			luckyBulletDialog = new GiveLuckyBulletDialog(
					MainActivity.getAppContext(), confirmClick);
			luckyBulletDialog.show();
			luckyBulletDialog.setCancelable(false);
		}
	}

	/**
	 * Returns true only when it opened a new dialog. ConfirmCloseListener fills the first listener
	 * slot and BuyWordListener the second.
	 */
	public final boolean showConfirmPayment(String text) {
		boolean shown = false;
		ConfirmCloseListener closeListener = new ConfirmCloseListener(this);
		BuyWordListener confirmListener = new BuyWordListener(this);

		if (confirmDialog == null) {
			confirmDialog = new NormalTextDialog(MainActivity.getAppContext(),
					text, closeListener, confirmListener, (byte) 0);
			confirmDialog.show();
			confirmDialog.setCancelable(false);
			shown = true;
		}

		return shown;
	}

	/**
	 * Same nicknameDialog field as showNameInput but NameDialog mode 1, with phone-specific
	 * listeners.
	 */
	public final void showPhoneInput() {
		View.OnClickListener ownClickListener1 = new NicknameCancelListener(
				this);
		View.OnClickListener ownClickListener2 = new PhoneSubmitListener(
				this);

		if (nicknameDialog == null) {
			nicknameDialog = new NameDialog(MainActivity.getAppContext(),
					ownClickListener2, ownClickListener1, (byte) 1);
			nicknameDialog.show();
			nicknameDialog.setCancelable(false);
		}
	}

	/**
	 * Acts as a toggle. If confirmDialog holds any prompt, that prompt is dismissed and nothing
	 * new opens; only a following call shows this confirmation.
	 */
	public final void showConfirm(String text) {
		View.OnClickListener listener1 = new EntryPayListener(this);
		View.OnClickListener listener2 = new ConfirmCancelListener(this);

		if (confirmDialog != null) {
			confirmDialog.dismiss();
			confirmDialog = null;
		} else {
			confirmDialog = new NormalTextDialog(MainActivity.getAppContext(),
					text, listener1, listener2, (byte) 0);
			confirmDialog.show();
			confirmDialog.setCancelable(false);
		}
	}

	/**
	 * Puts a TicketDialog into the shared confirmDialog slot, only when the slot is free.
	 */
	public final void showReward(String text) {
		View.OnClickListener confirmClick = new DismissAndRefreshListener(
				this);
		View.OnClickListener cancelClick = new DismissAndRefreshFollowListener(
				this);

		if (confirmDialog == null) {
			confirmDialog = new TicketDialog(this,
					MainActivity.getAppContext(), text, confirmClick,
					cancelClick);
			confirmDialog.show();
			confirmDialog.setCancelable(false);
		}
	}

	/**
	 * Grants items 4, 2 and 3 in waveSizes amounts on every call. Returns false while the fail
	 * dialog shows an item view; otherwise it closes any push dialog and returns true.
	 */
	public final boolean checkPlayerState() {
		boolean result = false;

		GameHub.getInstance().progress.grantItem(4, GameConfig.waveSizes[0]);
		GameHub.getInstance().progress.grantItem(2, GameConfig.waveSizes[1]);
		GameHub.getInstance().progress.grantItem(3, GameConfig.waveSizes[2]);

		// Message 303 is sent whether or not the sim is ready. Only a ready sim sets pendingRevive
		// for the next onRevive.
		if (failDialog != null && failDialog.itemView != null) {
			GameHub.sendMessage(302);
			if (GameHub.isSimReady())
				pendingRevive = true;
			GameHub.sendMessage(303);
		} else {
			if (itemPushDialog != null) {
				// The field keeps its reference after dismiss, and promptPurchase creates a push
				// dialog only while it is null.
				itemPushDialog.dismiss();
				GameHub.getInstance().hud.applyPending();
			}
			result = true;
		}

		return result;
	}

	/**
	 * Checks both the dialog and its item view for null; 4 hides the view as in showFailDialog.
	 */
	public final void hideFailItemView() {
		if (failDialog != null && failDialog.itemView != null)
			failDialog.itemView.setVisibility(4);
	}

	/**
	 * Same replace pattern as show, but style 1 with one listener and null as the second.
	 */
	public final void showLoadDialog(String text) {
		View.OnClickListener clickListener = new DismissMListener(
				this);

		if (promptDialog != null) {
			promptDialog.dismiss();
			promptDialog = null;
		}
		promptDialog = new CommonTipDialog(MainActivity.appContext, text,
				clickListener, null, 1);
		promptDialog.show();
	}

	/**
	 * If config row 8 is 0 or less, one item 4 is granted with no dialog. Otherwise the item push
	 * notice opens once, a running WeaponFailDialog is stopped, and effects are paused.
	 */
	public final void promptPurchase() {
		String[] ss = GameHub.getInstance().progress.findConfigRow(8);
		if (ss != null && Integer.parseInt(ss[1]) <= 0)
			GameHub.getInstance().progress.grantItem(4, 1);
		else {

			View.OnClickListener ownClickListener1 = new ItemTuisongGetListener(
					this);
			View.OnClickListener ownClickListener2 = new ItemTuisongExitListener(
					this);

			if (itemPushDialog == null) {
				itemPushDialog = new NoticeDialog(this, MainActivity.getAppContext(), ownClickListener2,
						ownClickListener1);
				itemPushDialog.show();
				itemPushDialog.setCancelable(false);
				if (WeaponFailDialog.getInstance().isRunning())
					WeaponFailDialog.getInstance().stopIfRunning();
				GameHub.getInstance().effects.setPaused(true);
			}
		}
	}

	/**
	 * Same guard as in checkPlayerState; the flag is read only by onRevive.
	 */
	public final void markRevivable() {
		if (GameHub.isSimReady())
			pendingRevive = true;
	}

	/**
	 * Works in two phases. With pendingRevive set, it clears the flag and shows the revived notice
	 * without touching game state. Otherwise it revives: bumps reviveCount, restores health to
	 * 100, resets the aim, unpauses effects, closes the fail dialog and stops a running
	 * PauseDialog. For example, markRevivable followed by two onRevive calls shows the notice
	 * first and revives on the second call.
	 */
	public final void onRevive() {
		if (pendingRevive) {
			pendingRevive = false;
			View.OnClickListener closeClick = new CloseDialogListener(
					this);
			View.OnClickListener buyClick = new ConfirmCloseListener(
					this);

			// If confirmDialog is busy, the flag is still cleared and no notice appears.
			if (confirmDialog == null) {
				confirmDialog = new NormalTextDialog(
						MainActivity.getAppContext(), "您已重生，继续战斗吧！", closeClick,
						buyClick, (byte) 0);
				confirmDialog.show();
				confirmDialog.setCancelable(false);
			}
		} else {
			GameHub.getInstance().progress.reviveCount++;

			GameHub.getInstance().progress.health = 100.0f;
			GameHub.getInstance().gameScene.aimManager.currentAim.reset();
			GameHub.getInstance().effects.setPaused(false);

			if (failDialog != null) {
				failDialog.dismiss();
				failDialog = null;
			}

			if (PauseDialog.getInstance().isRunning())
				PauseDialog.getInstance().stopIfRunning();
		}
	}

	/**
	 * Repeated calls keep a single spinner until hideProgress dismisses it and clears the field.
	 */
	public final void showProgress() {
		if (progressDialog == null) {
			progressDialog = new Dialog(MainActivity.getAppContext(),
					R.style.CustomProgressDialog);
			progressDialog.setContentView(R.layout.res_wait);
			progressDialog.show();
			progressDialog.setCancelable(false);
		}
	}

	public final void hideProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * Text comes from EventConfig's notice; the dialog opens only while confirmDialog is free.
	 */
	public final void showWordOffer() {
		View.OnClickListener clickListener1 = new AutoCloseListener(
				this);
		View.OnClickListener clickListener2 = new CloseAndResetListener(
				this);

		if (confirmDialog == null) {
			confirmDialog = new NormalTextDialog(MainActivity.getAppContext(),
					EventConfig.getInstance().getNoticeText(), clickListener1, clickListener2,
					(byte) 0);
			confirmDialog.show();
			confirmDialog.setCancelable(false);
		}
	}

	/**
	 * Opens once while timeUpDialog is null, and like the daily-end dialog it is made cancelable.
	 */
	public final void showTimeUpDialog() {
		View.OnClickListener listener1 = new ReturnToMenuListener(
				this);
		View.OnClickListener listener2 = new CloseKDialogListener(
				this);

		if (timeUpDialog == null) {
			timeUpDialog = new TimeUpDialog(this, MainActivity.getAppContext(),
					listener1, listener2);
			timeUpDialog.show();
			timeUpDialog.setCancelable(true);
		}
	}

	/**
	 * Always replaces whatever confirmDialog holds, closing the old one with close() rather than
	 * dismiss(). In mode 7 it also pauses the game scene and updates timed-reward progress before
	 * showing the cancelable daily-end dialog.
	 */
	public final void showDailyEnd() {
		View.OnClickListener listener1 = new ClosePopupListener(
				this);
		View.OnClickListener listener2 = new ClosePopupAltListener(
				this);

		if (confirmDialog != null) {
			confirmDialog.close();
			confirmDialog = null;
		}

		if (7 == GameConfig.gameMode) {
			GameHub.getInstance().gameScene.setPaused(true);
			TimedRewardManager.getInstance().updateProgress();
		}

		confirmDialog = new DailyEndDialog(this, MainActivity.getAppContext(),
				"活动时间已经结束，您将在倒计时结束后退出每日挑战赛\n10", listener1,
				listener2);
		confirmDialog.show();
		confirmDialog.setCancelable(true);
	}

	/**
	 * Shows MainActivity's upgradeVersion text, opening only while updateDialog is null.
	 */
	public final void showUpdatePrompt() {
		View.OnClickListener ownClickListener1 = new UpdateListener(
				this);
		View.OnClickListener ownClickListener2 = new ExitGameListener(
				this);

		if (updateDialog == null) {
			updateDialog = new SureCancelDialog(MainActivity.getAppContext(),
					MainActivity.getCurrent().upgradeVersion, ownClickListener1,
					ownClickListener2);
			updateDialog.show();
			updateDialog.setCancelable(false);
		}
	}

	/**
	 * Closes only the prompt dialog; every other dialog field is left as it is.
	 */
	public final void dismiss() {
		if (promptDialog != null) {
			promptDialog.dismiss();
			promptDialog = null;
		}
	}
}
