/*
 * Turns integer message codes into calls on the GameHub singleton's dialogs, progress and game
 * loader, plus a scene change, an event rank submit and a reporter. Because it extends Handler,
 * each case runs on the thread of the Looper the handler is bound to, after a send call queues the
 * message. Codes 5, 304 and 305 read GameConfig.pendingMessage only when the message is handled,
 * so the sender sets that field before posting. Codes with no case do nothing.
 */
package com.jallatro.riskSnipe.assets;

import android.os.Handler;
import android.os.Message;

import com.jallatro.app.GameHub;
import com.jallatro.exchange.RiskSnipeReporter;
import com.jallatro.tools.GameConfig;
import com.jallatro.scene.SceneManager;
import com.jallatro.ui.dialog.LotteryBox;
import com.jallatro.newyear.EventConfig;

final class MessageHandler extends Handler {
	/**
	 * Only msg.what is read; the message's arg1, arg2 and obj are never used.
	 */
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 2:
			GameHub.getInstance().dialogs.showMessage("登陆失败，请检查网络是否正常连接。");
			break;
		case 1:
			GameHub.getInstance().dialogs.showMessage("活动已结束，敬请期待新的活动");
			break;
		case 3:
			GameHub.getInstance().dialogs.showMessage("活动尚未开始，敬请期待");
			break;
		case 5:
			// pendingMessage is read now, not at posting time, so a write that lands before this
			// runs replaces the text.
			GameHub.getInstance().dialogs.showMessage(GameConfig.pendingMessage);
			break;
		case 4:
			// Codes 4, 6, 8 and 312 pick showNoNetwork variants 0, 1, 2 and 3.
			GameHub.getInstance().dialogs.showNoNetwork(0);
			break;
		case 6:
			GameHub.getInstance().dialogs.showNoNetwork(1);
			break;
		case 8:
			GameHub.getInstance().dialogs.showNoNetwork(2);
			break;
		case 101:
			// Codes 100 to 106 pass what minus 100 to selectAction, so 103 selects action 3.
			GameHub.getInstance().progress.selectAction(1);
			break;
		case 100:
			GameHub.getInstance().progress.selectAction(0);
			break;
		case 102:
			GameHub.getInstance().progress.selectAction(2);
			break;
		case 103:
			GameHub.getInstance().progress.selectAction(3);
			break;
		case 104:
			GameHub.getInstance().progress.selectAction(4);
			break;
		case 105:
			GameHub.getInstance().progress.selectAction(5);
			break;
		case 106:
			GameHub.getInstance().progress.selectAction(6);
			break;
		case 201:
			// The new reporter is not stored here, so anything it does happens from its
			// constructor.
			new RiskSnipeReporter(MainActivity.getCurrent());
			break;
		case 202:
			GameHub.getInstance().progress.applyStageStartRewards();
			break;
		case 203:
			GameHub.getInstance().progress.clearTutorial();
			break;
		case 301:
			GameHub.getInstance().dialogs.showReward(LotteryBox.getInstance().rewardText);
			break;
		case 7:
			GameHub.getInstance().dialogs.openPage(4);
			break;
		case 302:
			GameHub.getInstance().dialogs.hideFailItemView();
			break;
		case 318:
			GameHub.getInstance().dialogs.showDailyEnd();
			break;
		case 303:
			GameHub.getInstance().dialogs.onRevive();
			break;
		case 304:
			GameHub.getInstance().dialogs.showLoadDialog(GameConfig.pendingMessage);
			break;
		case 305:
			GameHub.getInstance().dialogs.showMessage(GameConfig.pendingMessage);
			break;
		case 306:
			GameHub.getInstance().dialogs.showProgress();
			break;
		case 307:
			GameHub.getInstance().dialogs.hideProgress();
			break;
		case 308:
			GameHub.getInstance().progress.prepareWeaponSwitch();
			SceneManager.setScene((byte)29);
			break;
		case 312:
			GameHub.getInstance().dialogs.showNoNetwork(3);
			break;
		case 309:
			GameHub.getInstance().gameLoader.startWatchdog();
			break;
		case 310:
			GameHub.getInstance().gameLoader.stop();
			break;
		case 315:
			GameHub.getInstance().dialogs.openPage(5);
			break;
		case 314:
			GameHub.getInstance().dialogs.showWordOffer();
			break;
		case 316:
			EventConfig.getInstance().submitDamageRank();
			break;
		case 317:
			// The lucky-bullet gift that a first clear of some stages leaves in tutorialStep.
			GameHub.getInstance().dialogs.showLuckyBulletGift(GameHub.getInstance().progress.tutorialStep);
			break;
		case 319:
			GameHub.getInstance().dialogs.showUpdatePrompt();
			break;
		case 320:
			// Reads itemDescriptions slots 2, 3 and 4, so that array needs at least five entries.
			GameHub.getInstance().dialogs.showLoadDialog("恭喜您更新成功，获得以下奖励:10000钞票、" + GameConfig.itemDescriptions[2] + "5个、" + GameConfig.itemDescriptions[3] + "5个、" + GameConfig.itemDescriptions[4] + "5个");
			//参见GameConfig
			break;
		}
	}
}
