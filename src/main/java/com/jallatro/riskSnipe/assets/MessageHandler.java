package com.jallatro.riskSnipe.assets;

import android.os.Handler;
import android.os.Message;

import com.jallatro.app.GameHub;
import com.jallatro.exchange.RiskSnipeReporter;
import com.jallatro.tools.GameConfig;
import com.jallatro.scene.SceneManager;
import com.jallatro.ui.dialog.LotteryBox;
import com.jallatro.newyear.EventConfig;

/**
 * Maps each message code to one UI or game action. A code with no case is ignored. The work runs
 * on the looper of the thread that made this handler.
 */
final class MessageHandler extends Handler {
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 2:
			GameHub.getInstance().modelCache.showMessage("登陆失败，请检查网络是否正常连接。");
			break;
		case 1:
			GameHub.getInstance().modelCache.showMessage("活动已结束，敬请期待新的活动");
			break;
		case 3:
			GameHub.getInstance().modelCache.showMessage("活动尚未开始，敬请期待");
			break;
		case 5:
			// The text is read when the message is handled, not when it is posted. A later write
			// to pendingMessage replaces it. Code 305 behaves the same way.
			GameHub.getInstance().modelCache.showMessage(GameConfig.pendingMessage);
			break;
		case 4:
			GameHub.getInstance().modelCache.showNoNetwork(0);
			break;
		case 6:
			GameHub.getInstance().modelCache.showNoNetwork(1);
			break;
		case 8:
			GameHub.getInstance().modelCache.showNoNetwork(2);
			break;
		case 101:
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
			new RiskSnipeReporter(MainActivity.getCurrent());
			break;
		case 202:
			GameHub.getInstance().progress.applyStageStartRewards();
			break;
		case 203:
			GameHub.getInstance().progress.clearTutorial();
			break;
		case 301:
			GameHub.getInstance().modelCache.showReward(LotteryBox.getInstance().rewardText);
			break;
		case 7:
			GameHub.getInstance().modelCache.openPage(4);
			break;
		case 302:
			GameHub.getInstance().modelCache.hideFailItemView();
			break;
		case 318:
			GameHub.getInstance().modelCache.showDailyEnd();
			break;
		case 303:
			GameHub.getInstance().modelCache.onRevive();
			break;
		case 304:
			GameHub.getInstance().modelCache.showLoadDialog(GameConfig.pendingMessage);
			break;
		case 305:
			GameHub.getInstance().modelCache.showMessage(GameConfig.pendingMessage);
			break;
		case 306:
			GameHub.getInstance().modelCache.showProgress();
			break;
		case 307:
			GameHub.getInstance().modelCache.hideProgress();
			break;
		case 308:
			// The current scene is left before the switch to scene 29, so teardown runs before the
			// new scene starts.
			GameHub.getInstance().progress.prepareWeaponSwitch();
			SceneManager.setScene((byte)29);
			break;
		case 312:
			GameHub.getInstance().modelCache.showNoNetwork(3);
			break;
		case 309:
			GameHub.getInstance().spawner.startWatchdog();
			break;
		case 310:
			GameHub.getInstance().spawner.stop();
			break;
		case 315:
			GameHub.getInstance().modelCache.openPage(5);
			break;
		case 314:
			GameHub.getInstance().modelCache.showWordOffer();
			break;
		case 316:
			EventConfig.getInstance().submitDamageRank();
			break;
		case 317:
			// The lucky-bullet gift that a first clear of some stages leaves in tutorialStep.
			GameHub.getInstance().modelCache.showLuckyBulletGift(GameHub.getInstance().progress.tutorialStep);
			break;
		case 319:
			GameHub.getInstance().modelCache.showUpdatePrompt();
			break;
		case 320:
			// Reads itemDescriptions entries 2 to 4, so that array needs at least five elements.
			GameHub.getInstance().modelCache.showLoadDialog("恭喜您更新成功，获得以下奖励:10000钞票、" + GameConfig.itemDescriptions[2] + "5个、" + GameConfig.itemDescriptions[3] + "5个、" + GameConfig.itemDescriptions[4] + "5个");
			//参见GameConfig
			break;
		}
	}
}
