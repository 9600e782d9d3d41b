/*
 * Runs the purchase flow for in-game recharge items. requestRecharge and requestRechargeByChannel
 * either show a confirmation prompt or call startRecharge at once. startRecharge hands a product
 * code, an amount and a type number to the activity overlay and pauses effects. The payment result
 * later comes back through onPayResult with the same type number. It grants currency or items,
 * posts analytics events, then runs a follow-up chosen by pendingAction. That static field must be
 * set, by setPendingAction or by startRecharge itself, before the payment starts, and it is reset
 * to -1 after each result for types other than 9 to 11.
 */
package com.jallatro.recharge;

import android.util.Log;
import android.widget.Toast;

import game.ui.SceneManager;

import com.jallatro.app.GameHub;
import com.jallatro.event.RechargeEventManager;
import com.jallatro.pay.util.PubUtils;
import com.jallatro.riskSnipe.assets.MainActivity;
import com.jallatro.sdk.MessagePoster;
import com.jallatro.tools.GameConfig;
import com.jallatro.scene.award.AwardScreen;
import com.jallatro.ui.dialog.EndlessScreen;
import com.jallatro.ui.dialog.HomeScreen;
import com.jallatro.ui.dialog.LoginRewardDialog;
import com.jallatro.ui.dialog.LotteryBox;
import com.jallatro.ui.dialog.MissionPage;
import com.jallatro.ui.dialog.PrivilegeDialog;
import com.jallatro.ui.dialog.ShopPanel;
import com.jallatro.ui.dialog.SoldierDialog;
import com.jallatro.ui.dialog.TimeSpecialDialog;
import com.jallatro.ui.dialog.VipDialog;
import com.jallatro.ui.dialog.WeaponFailDialog;
import com.jallatro.newyear.EventConfig;
import com.jallatro.newyear.RedPaperDlg;
import com.jallatro.pk.ReadyWindow;

/**
 * Holds only static members, so all callers share one set of purchase state.
 */
public final class RechargeManager {

	/**
	 * startRecharge sets this to true before starting a payment. It becomes false when a result
	 * arrives for types other than 9, 10 and 11, or when startRecharge starts nothing.
	 */
	public static boolean loading = true;
	/**
	 * Holds the outcome of the last result handled past the early return for types 9 to 11.
	 */
	public static boolean paySuccess = false;
	
	/**
	 * Set by promptInsufficientGold. While true, every later result also posts an event "8"
	 * carrying shortageTag, and types 2 and 5 use the "pay_zd" event name instead of "pay_rmb".
	 * Only resetGoldShortage clears it; onPayResult does not.
	 */
	private static boolean goldShortage = false;
	private static String shortageTag = "";
	
	/**
	 * Follow-up code read by onPayResult after a result; -1 means no follow-up. startRecharge
	 * assigns 4, 0, 15, 16, 17 and 26 itself for items 7, 8, 12, 13, 14 and 17.
	 */
	public static int pendingAction = -1; // 待执行行为
	
	/**
	 * Maps a product code string back to the type number used by onPayResult, or -1 for an unknown
	 * code. For example, "typeRecharge_29" gives 16, the type startRecharge sends for both items
	 * 15 and 16. The "Present_" codes give 9 to 11, which onPayResult handles in its early branch.
	 * A null action throws, because equals is called on it.
	 */
	public static int getProductIndex(String action){
		
		if(action.equals("typeRecharge_0_1")){
			return 0;
		}else if(action.equals("typeRecharge_2")){
			return 1;
		}else if(action.equals("typeRecharge_4")){
			return 2;
		}else if(action.equals("typeRecharge_6")){
			return 3;
		}else if(action.equals("typeRecharge_8")){
			return 4;
		}else if(action.equals("typeRecharge_20")){
			return 5;
		}else if(action.equals("typeRecharge_30")){
			return 6;
		}else if(action.equals("typeRecharge_VIP")){
			return 7;
		}else if(action.equals("typeRecharge_Lottery")){
			return 8;
		}else if(action.equals("VIP_Forever")){
			return 12;
		}else if(action.equals("Lottery_GetAll")){
			return 13;
		}else if(action.equals("Tuisong_Item")){
			return 14;
		}else if(action.equals("typeRecharge_29")){
			return 16;
		}else if(action.equals("typeRecharge_weixin_privilege")){
			return 17;
		}else if(action.equals("Present_NewPlayer")){
			return 9;
		}else if(action.equals("Present_Extreme")){
			return 10;
		}else if(action.equals("Present_Gold")){
			return 11;
		}else if(action.equals("typeRecharge_50")){
			return 18;
		}else if(action.equals("typeRecharge_100")){
			return 19;
		}


		return -1;
	}
	// 重置去充值
	public static void resetGoldShortage(){
		goldShortage = false;
		shortageTag = "";
	}
	
	
	/**
	 * Receives the outcome for a payment type, using the same numbers that startRecharge passes as
	 * its third argument. payChannel only selects the suffix that getChannelName appends to event
	 * names.
	 */
	public static void onPayResult(final int type, final boolean succ,final int payChannel) {
		Log.v("PAY", "支付类型：" + type+" 支付结果:"+succ+"支付渠道："+getChannelName(payChannel));
		// Gift types 9, 10 and 11 only grant their contents and then return. loading, paySuccess,
		// pendingAction and the analytics events are left untouched, including the final reset at
		// the end of the method.
		if(type == 10 || type == 11||type ==9){
			switch (type) {
			case 9:
				GameHub.getInstance().progress.addReward(3000, -1, -1, 20, 0);
				GameHub.getInstance().progress.grantItem(2, 2);
				break;

			case 10:
				GameHub.getInstance().progress.grantItem(4, 1);
				GameHub.getInstance().progress.grantItem(2, 2);
				GameHub.getInstance().progress.grantItem(3, 3);
				break;
			case 11:
				GameHub.getInstance().progress.addReward(5000, -1, 1, 0, -1);
				break;
			default:
				break;
				
			}
			return;
		}
		loading = false;
		paySuccess = succ;
		
		Boolean state = GameHub.getInstance().menu.getBoolean(94, true); 
		// VIP status is captured before granting. In types 4 to 6, outside the test app, a non-VIP
		// player also gets the shop tab refreshed and setCoinCount called with that tier's price.
		boolean vip = GameHub.getInstance().progress.isVip();
		if(paySuccess){
			switch(type){
				case 0:{
					GameHub.getInstance().progress.addTickets(5000, "");
					GameHub.getInstance().menu.putBoolean(83, true);
					
					MessagePoster.postEvent("2", "pay_th"+getChannelName(payChannel), "10", "0");
					if(state){
						MessagePoster.postEvent("7", "pay_th"+getChannelName(payChannel), GameHub.getInstance().progress.getLevel() + "", "");
					}
					break;
				}
				case 8:{
					GameHub.getInstance().progress.markPaid();
					GameHub.getInstance().progress.addRechargeAmount(2);
					
					MessagePoster.postEvent("2", "pay_cj2"+getChannelName(payChannel), "200", "0");
					if(state){
						MessagePoster.postEvent("7", "pay_cj2"+getChannelName(payChannel), GameHub.getInstance().progress.getLevel() + "", "");
					}
					break;
				}
				case 1:{
					// Gold for type 1 starts at 10000. On channel 2 in the test app it becomes
					// 11000. Outside the test app, with a recharge bonus, it becomes 10200. The
					// two adjustments can never combine, since one needs isTestApp true and the
					// other false.
					int gold = 10000;
					if(payChannel == 2){ // 微信渠道
						if(GameHub.isTestApp() ){
							gold = 11000;
						}
					}
					if(!GameHub.isTestApp() && GameHub.getInstance().progress.hasRechargeBonus()){
						gold += 200;
					}
					
					GameHub.getInstance().progress.addTickets(gold, "");
					GameHub.getInstance().progress.markPaid();
					GameHub.getInstance().progress.addRechargeAmount(2);
					
					MessagePoster.postEvent("2", "pay_rmb2"+getChannelName(payChannel), "200", "0");
					if(state){
						MessagePoster.postEvent("7", "pay_rmb2"+getChannelName(payChannel), GameHub.getInstance().progress.getLevel() + "", "");
					}
					break;
				}
				case 2:{
					// Same pattern for type 2: base 20000, 26000 on channel 2 in the test app, or
					// 20800 with the bonus.
					int gold = 20000;
					if(payChannel == 2){ // 微信渠道
						if(GameHub.isTestApp() ){
							gold = 26000;
						}
					}
					if(!GameHub.isTestApp() && GameHub.getInstance().progress.hasRechargeBonus()){
						gold += 800;
					}
						
					GameHub.getInstance().progress.addTickets(gold, "");
					GameHub.getInstance().progress.markPaid();
					GameHub.getInstance().progress.addRechargeAmount(4);
					
					MessagePoster.postEvent("2", "pay_rmb4"+getChannelName(payChannel), "400", "0");
					if(state){
						if(goldShortage){
							MessagePoster.postEvent("7", "pay_zd4"+getChannelName(payChannel), GameHub.getInstance().progress.getLevel() + "", "");
						}else{
							MessagePoster.postEvent("7", "pay_rmb4"+getChannelName(payChannel), GameHub.getInstance().progress.getLevel() + "", "");
						}
					}
					break;
				}
				case 3:{
					int gold = 30000;
					if(payChannel == 2){ // 微信渠道
						if(GameHub.isTestApp() ){
							gold = 39000;
						}
					}
					if(!GameHub.isTestApp() && GameHub.getInstance().progress.hasRechargeBonus()){
						gold += 1800;
					}

					GameHub.getInstance().progress.addTickets(gold, "");
					GameHub.getInstance().progress.markPaid();
					GameHub.getInstance().progress.addRechargeAmount(6);
					
					MessagePoster.postEvent("2", "pay_rmb6"+getChannelName(payChannel), "600", "0");
					if(state){
						MessagePoster.postEvent("7", "pay_rmb6"+getChannelName(payChannel), GameHub.getInstance().progress.getLevel() + "", "");
					}
					break;
				}
				case 4:{
					// For type 4 outside the test app, the bonus gives 80000 + 6400 = 86400. The
					// VIP check below runs whether or not the bonus applies.
					int gold = 80000;
					if(payChannel == 2){ // 微信渠道
						if(GameHub.isTestApp() ){
							gold = 112000;
						}
					}
					if(!GameHub.isTestApp()){
						if(GameHub.getInstance().progress.hasRechargeBonus()){
							gold += 6400;
						}
						if (vip == false)
						{
							ShopPanel.getInstance().onResumeTab();
							GameHub.getInstance().progress.setCoinCount(8);
							GameHub.getInstance().progress.refreshRecharge();
						}
					}
					
					GameHub.getInstance().progress.addTickets(gold, "");
					GameHub.getInstance().progress.markPaid();
					GameHub.getInstance().progress.addRechargeAmount(8);
					
					MessagePoster.postEvent("2", "pay_rmb8"+getChannelName(payChannel), "800", "0");
					if(state){
						MessagePoster.postEvent("7", "pay_rmb8"+getChannelName(payChannel), GameHub.getInstance().progress.getLevel() + "", "");
					}
					break;
				}
				case 5:{
					int gold = 200000;
					if(payChannel == 2){ // 微信渠道
						if(GameHub.isTestApp() ){
							gold = 300000;
						}
					}
					if(!GameHub.isTestApp()){
						if(GameHub.getInstance().progress.hasRechargeBonus()){
							gold += 40000;
						}
						if (vip == false)
						{
							ShopPanel.getInstance().onResumeTab();
							GameHub.getInstance().progress.setCoinCount(20);
							GameHub.getInstance().progress.refreshRecharge();
						}
					}
					
					GameHub.getInstance().progress.addTickets(gold, "");
					GameHub.getInstance().progress.markPaid();
					GameHub.getInstance().progress.addRechargeAmount(20);
					
					MessagePoster.postEvent("2", "pay_rmb20"+getChannelName(payChannel), "2000", "0");
					if(state){
						if(goldShortage){
							MessagePoster.postEvent("7", "pay_zd20"+getChannelName(payChannel), GameHub.getInstance().progress.getLevel() + "", "");
						}else{
							MessagePoster.postEvent("7", "pay_rmb20"+getChannelName(payChannel), GameHub.getInstance().progress.getLevel() + "", "");
						}
					}
					break;
				}
				case 6:{
					// Type 6 gives 330000, or 528000 on channel 2 in the test app, or 330000 +
					// 99000 = 429000 with the bonus outside it.
					int gold = 330000;
					if(payChannel == 2){ // 微信渠道
							if(GameHub.isTestApp() ){
							gold = 528000;
						}
					}
					if(!GameHub.isTestApp()){
						if(GameHub.getInstance().progress.hasRechargeBonus()){
							gold += 99000;
						}
						if (vip == false)
						{
							ShopPanel.getInstance().onResumeTab();
							GameHub.getInstance().progress.setCoinCount(30);
							GameHub.getInstance().progress.refreshRecharge();
						}
					}
					
					GameHub.getInstance().progress.addTickets(gold, "");
					GameHub.getInstance().progress.markPaid();
					GameHub.getInstance().progress.addRechargeAmount(30);
					MessagePoster.postEvent("2", "pay_rmb30"+getChannelName(payChannel), "3000", "0");
					if(state){
						MessagePoster.postEvent("7", "pay_rmb30"+getChannelName(payChannel), GameHub.getInstance().progress.getLevel() + "", "");
					}
					break;
				}
				case 7:{
					// Types 7 and 12 grant the same VIP activation and add 6 to the recharge
					// amount. Type 12 additionally posts a result under its own name.
					GameHub.getInstance().progress.activateVip();
					GameHub.getInstance().progress.markPaid();
					GameHub.getInstance().progress.addRechargeAmount(6);
					
					MessagePoster.postEvent("2", "pay_vip"+getChannelName(payChannel), "600", "0");
					if(state){
						MessagePoster.postEvent("7", "pay_vip"+getChannelName(payChannel), GameHub.getInstance().progress.getLevel() + "", "");
					}
					break;
				}
				
				case 12:{
					GameHub.getInstance().progress.activateVip();
					GameHub.getInstance().progress.markPaid();
					GameHub.getInstance().progress.addRechargeAmount(6);
					
					MessagePoster.postEvent("2", "pay_vip_forever"+getChannelName(payChannel), "600", "0");
					MessagePoster.postResult("pay_vip_forever", true);
					if(state){
						MessagePoster.postEvent("7", "pay_vip_forever"+getChannelName(payChannel), GameHub.getInstance().progress.getLevel() + "", "0");
					}
					break;
				}
				case 13:{
					GameHub.getInstance().progress.markPaid();
					GameHub.getInstance().progress.addRechargeAmount(20);
					
					MessagePoster.postEvent("2", "pay_cj_getall"+getChannelName(payChannel), "2000", "0");
					MessagePoster.postResult("pay_cj_getall", true);
					if(state){
						MessagePoster.postEvent("7", "pay_cj_getall"+getChannelName(payChannel), GameHub.getInstance().progress.getLevel() + "", "");
					}
					break;
				}
				case 14:{
					GameHub.getInstance().progress.markPaid();
					GameHub.getInstance().progress.addRechargeAmount(10);
					
					MessagePoster.postEvent("2", "pay_Item_tuisong"+getChannelName(payChannel), "1000", "0");
					MessagePoster.postResult("pay_Item_tuisong", true);
					if(state){
						MessagePoster.postEvent("7", "pay_cj2"+getChannelName(payChannel), GameHub.getInstance().progress.getLevel() + "", "");
					}
					break;
				}
				
				// Type 16 grants nothing in this method. It only reports under the 19 or 29 name,
				// chosen by the same getSimTypeNow() == 3 test that startRecharge used to pick
				// 1900 or 2900.
				case 16:{
					if(
							MainActivity.getSimTypeNow() == 3){			
					
							MessagePoster.postEvent("2", "pay_rmb19"+getChannelName(payChannel), "1900", "0");
							MessagePoster.postResult("pay_rmb19", true);
							if(state){
								MessagePoster.postEvent("7", "pay_rmb19"+getChannelName(payChannel), GameHub.getInstance().progress.getLevel() + "", "");
							}
						}
						else{
							
							MessagePoster.postEvent("2", "pay_rmb29"+getChannelName(payChannel), "2900", "0");
							MessagePoster.postResult("pay_rmb29", true);
							if(state){
								MessagePoster.postEvent("7", "pay_rmb29"+getChannelName(payChannel), GameHub.getInstance().progress.getLevel() + "", "");
							}
						}
					break;
				}
				
				
				case 17:{
			
				// Sets menu flag 154. startRecharge reads that flag to refuse a second purchase of
				// item 17.
				GameHub.getInstance().progress.addTickets(10000, "");
				GameHub.getInstance().menu.putBoolean(154, true);			
				
				MessagePoster.postEvent("2", "pay_soldier"+getChannelName(payChannel), "100", "0");
				if(state){
					MessagePoster.postEvent("7", "pay_soldier"+getChannelName(payChannel), GameHub.getInstance().progress.getLevel() + "", "");
				}
				
					break;
				}
				case 18:{
					// If weapon 7 or armor 2 is already unlocked, message 304 is queued with a
					// notice that the equipment is owned and converted to currency. addReward
					// below is still called in every case.
					if(!GameHub.getInstance().progress.isWeaponLocked(7) ||
					   !GameHub.getInstance().progress.isArmorLocked(2)){
							GameConfig.pendingMessage = "您太土豪了，装备已拥有，给您折换成游戏货币";
							GameHub.sendMessage(304);
					}
					GameHub.getInstance().progress.addReward(0, 7, 2, -1, 0);
					GameHub.getInstance().progress.addCash(5);
					
					// In game mode 32 the shop's weapon and gift tabs are redrawn so the new
					// equipment shows.
					if(GameConfig.gameMode == 32)
					{
						ShopPanel.getInstance().showWeaponTab();
						ShopPanel.getInstance().showGiftTab();
					}
					MessagePoster.postEvent("2", "pay_rmb50"+getChannelName(payChannel), "5000", "0");
					break;
				}
				case 19:{
					if(!GameHub.getInstance().progress.isWeaponLocked(9) ||
							   !GameHub.getInstance().progress.isArmorLocked(3)){
						GameConfig.pendingMessage = "您太土豪了，装备已拥有，给您折换成游戏货币";
								GameHub.sendMessage(304);
							}
					GameHub.getInstance().progress.addReward(500000, 9, 3, 0, -1);
					GameHub.getInstance().progress.addCash(20);
					
					if(GameConfig.gameMode == 32)
					{
						ShopPanel.getInstance().showWeaponTab();
						ShopPanel.getInstance().showGiftTab();
					}
					MessagePoster.postEvent("2", "pay_rmb100"+getChannelName(payChannel), "10000", "0");
					break;
				}
				

			}

			// The shortage event is posted with status "0" here and "1" in the failure branch.
			if(goldShortage){
				MessagePoster.postEvent("8", shortageTag+getChannelName(payChannel), "", "0");
			}

			GameHub.getInstance().menu.putBoolean(94, false);
			
			// Decides whether effects are unpaused at the end. Follow-ups 1, 19 and 24 clear it,
			// and 17 takes the value of checkPlayerState.
			boolean postRecharge = true;
			
			// Runs the screen-specific follow-up for the action that triggered the payment. Codes
			// without a case, such as 3, do nothing.
			switch(pendingAction){
				case 0:{
					LotteryBox.getInstance().onPurchaseSuccess();
					GameHub.getInstance().effects.setPaused(false);
					break;
				}
					
				case 1:{
					postRecharge = false;
					GameHub.getInstance().dialogs.tryRevive();
					GameHub.getInstance().dialogs.markRevivable();
					MessagePoster.postEvent("3", "Pay_tuisong_", "", "0");
					break;
				}
				case 2:{
					GameHub.getInstance().dialogs.showFreeRelive();
					GameHub.getInstance().dialogs.markRevivable();
					break;
				}
				case 4:{
					// Follow-ups 4 (set for item 7) and 15 (set for item 12) run identical steps,
					// so both VIP purchases refresh the same screens.
					VipDialog.getInstance().onDismiss();
					if(GameConfig.gameMode == 4){
						HomeScreen.getInstance().resetLifeVip();
					}
					if(GameConfig.gameMode == 3){
						MissionPage.getInstance().openMissionPage();
					}
					if(LoginRewardDialog.getInstance().isRunning()){
						LoginRewardDialog.getInstance().checkAndClaim();
					}
					ShopPanel.getInstance().onResumeTab();
					break;
				}
				case 5:{
					PrivilegeDialog.getInstance().closeDialog();
					break;
				}
				case 6:{
					GameHub.getInstance().progress.payMedical();
					break;
				}
				case 7:{
					GameHub.getInstance().progress.fireSelected();
					break;
				}
				case 8:{
                    GameHub.getInstance().progress.repairWeapon();
					break;
				}
				case 9:{
					GameHub.getInstance().progress.repairGuard();
					break;
				}
				case 10:{
					GameHub.getInstance().progress.retryPurchase();
					break;
				}
				case 11:{
					if(ReadyWindow.getInstance().isRunning()){
						ReadyWindow.getInstance().startMatch();
					}
					break;
				}
				case 12:{
					GameHub.getInstance().progress.resumePurchase();
					break;
				}
				case 13:{
					if(TimeSpecialDialog.getInstance().isRunning()){
						TimeSpecialDialog.getInstance().closeDialog();
					}
					break;
				}
				case 14:{
					if(AwardScreen.getInstance().isRunning()){
						AwardScreen.getInstance().tryStartShine();
					}
					break;
				}
				case 15:{
					VipDialog.getInstance().onDismiss();
					if(GameConfig.gameMode == 4){
						HomeScreen.getInstance().resetLifeVip();
					}
					if(GameConfig.gameMode == 3){
						MissionPage.getInstance().openMissionPage();
					}
					if(LoginRewardDialog.getInstance().isRunning()){
						LoginRewardDialog.getInstance().checkAndClaim();
					}
					ShopPanel.getInstance().onResumeTab();
					break;
				}
				case 16:{
					// Follow-up 16 (set for item 13) repeats the lottery success handling of
					// follow-up 0.
					LotteryBox.getInstance().onPurchaseSuccess();
					GameHub.getInstance().effects.setPaused(false);
					break;
				}
					
				case 17:{
					postRecharge = GameHub.getInstance().dialogs.checkPlayerState();
					ShopPanel.getInstance().onResumeTab();
					break;
				}
				case 18:{
					if(EndlessScreen.getInstance().isRunning()){
						EndlessScreen.getInstance().tryRedeemReward();
					}
					break;
				}
				case 19:{
					postRecharge = false;
					GameHub.sendMessage(311);
					break;	
					}
				case 20:{
					EventConfig.getInstance().buyCrackers();
					break;	
					}
				case 21:{
					RedPaperDlg.getInstance().onHappyPaperClick();
					break;	
					}
				case 22:{
					RedPaperDlg.getInstance().onThreePaperClick();
					break;	
					}
				case 23:{
					EventConfig.getInstance().buySelectedWord();
					break;	
					}
				case 24:{
					postRecharge = false;
					GameHub.getInstance().dialogs.markRevivable();
					if(WeaponFailDialog.getInstance().isRunning()){
						WeaponFailDialog.getInstance().grantReward();
					}
					break;	
					}
				case 25:{
					GameHub.getInstance().progress.retryLucky();
					break;	
					}
					
				case 26:{
					SoldierDialog.getInstance().closeDialog();
					break;	
					}
			}

			// The pendingAction reset comes before the unpause check. Effects are unpaused here
			// only in game modes 7, 19 and 29, with an empty SceneManager stack and postRecharge
			// still true. Follow-ups 0 and 16 unpause on their own.
			pendingAction = -1;
			if( (GameConfig.gameMode == 7 ||
				GameConfig.gameMode == 19 || 
				GameConfig.gameMode == 29 ) 
				&& SceneManager.getInstance().size() == 0 && postRecharge){
				GameHub.getInstance().effects.setPaused(false);
			}
			// Reports the price from getPrice. Types without a case there, such as 18 and 19,
			// report 0.
			RechargeEventManager.getInstance().onRecharge(getPrice(type));
		}else{
			// Failure branch: no rewards are granted. The same "2" events are posted with status
			// "1", and the types with posted results report false.
			switch(type){
				case 0:{
					MessagePoster.postEvent("2", "pay_th"+getChannelName(payChannel), "10", "1");
					break;
				}
				case 8:{
					MessagePoster.postEvent("2", "pay_cj2"+getChannelName(payChannel), "200", "1");
					break;
				}
				case 1:{
					MessagePoster.postEvent("2", "pay_rmb2"+getChannelName(payChannel), "200", "1");
					break;
				}
				case 2:{
					MessagePoster.postEvent("2", "pay_rmb4"+getChannelName(payChannel), "400", "1");
					break;
				}
				case 3:{
					MessagePoster.postEvent("2", "pay_rmb6"+getChannelName(payChannel), "600", "1");
					break;
				}
				case 4:{
					MessagePoster.postEvent("2", "pay_rmb8"+getChannelName(payChannel), "800", "1");
					break;
				}
				case 5:{
					MessagePoster.postEvent("2", "pay_rmb20"+getChannelName(payChannel), "2000", "1");
					break;
				}
				case 6:{
					MessagePoster.postEvent("2", "pay_rmb30"+getChannelName(payChannel), "3000", "1");
					break;
				}
				case 7:{
					MessagePoster.postEvent("2", "pay_vip"+getChannelName(payChannel), "600", "1");
					break;
				}

				
				case 12:{
					MessagePoster.postEvent("2", "pay_vip_forever"+getChannelName(payChannel), "600", "1");
					MessagePoster.postResult("pay_vip_forever", false);
					break;
				}
				case 13:{
					MessagePoster.postEvent("2", "pay_cj_getall"+getChannelName(payChannel), "2000", "1");
					MessagePoster.postResult("pay_cj_getall", false);
					break;
				}
				case 14:{
					MessagePoster.postEvent("2", "pay_Item_tuisong"+getChannelName(payChannel), "1000", "1");
					MessagePoster.postResult("pay_Item_tuisong", false);
					
					break;
				}
				case 16:{
					if(
							MainActivity.getSimTypeNow() == 3){			
					
							MessagePoster.postEvent("2", "pay_rmb19"+getChannelName(payChannel), "1900", "1");
							MessagePoster.postResult("pay_rmb19", false);
						}
						else{
							
							MessagePoster.postEvent("2", "pay_rmb29"+getChannelName(payChannel), "2900", "1");
							MessagePoster.postResult("pay_rmb29", false);
							
						}
					
					break;
				}
				
				
				case 17:{
					MessagePoster.postEvent("2", "pay_soldier"+getChannelName(payChannel), "100", "1");
					MessagePoster.postResult("pay_soldier", false);
					
					
					break;
				}
				case 18:{
					MessagePoster.postEvent("2", "pay_rmb50"+getChannelName(payChannel), "5000", "1");
					break;
				}
				case 19:{
					MessagePoster.postEvent("2", "pay_rmb100"+getChannelName(payChannel), "10000", "1");
					break;
				}
				
			}

			if(goldShortage){
				MessagePoster.postEvent("8", shortageTag+getChannelName(payChannel), "", "1");
			}
			
			boolean postRecharge = true;
			
			// Failure follow-ups restore the triggering screen, for example re-showing a buy
			// button or leaving a dialog. Codes 8 and 9 both cancel the repair.
			switch(pendingAction){
				case 0:{
					LotteryBox.getInstance().onPurchaseFail();
					break;
				}
					
				case 1:{
					MessagePoster.postEvent("3", "Pay_tuisong_", "", "1");
					postRecharge = false;
					break;
					
				}
				case 2:{
					postRecharge = false;
					break;
				}

				case 4:{
					if(GameConfig.gameMode == 3){
						MissionPage.getInstance().exitMissionPage();
					}
					break;
				}
				case 5:{
					PrivilegeDialog.getInstance().showBuyButton();
					break;
				}
				case 6:{
					GameHub.getInstance().progress.flushMedical();
					break;
				}
				case 7:{
					GameHub.getInstance().progress.useBullet();
					break;
				}
				case 8:{
					GameHub.getInstance().progress.cancelRepair();
					break;
				}
				case 9:{
					GameHub.getInstance().progress.cancelRepair();
					break;
				}
				case 10:{
					GameHub.getInstance().progress.confirmPurchase();
					break;
				}
				case 13:{
					if(TimeSpecialDialog.getInstance().isRunning()){
						TimeSpecialDialog.getInstance().leaveDialog();
					}
					break;
				}
				case 14:{
					if(AwardScreen.getInstance().isRunning()){
						AwardScreen.getInstance().exitAward();
					}
					break;
				}
				case 15:{
					if(GameConfig.gameMode == 3){
						MissionPage.getInstance().exitMissionPage();
					}
					break;
				}
				case 16:{
					LotteryBox.getInstance().onPurchaseFail();
					break;
				}
				case 17:{
					postRecharge = false;
					break;
				}
				case 19:{
					postRecharge = false;
					break;	
					}
				case 21:{
					RedPaperDlg.getInstance().reportHappyPaper();
					break;
					}
				case 22:{
					RedPaperDlg.getInstance().reportThreePaper();
					break;
					}
				case 23:{
					EventConfig.getInstance().clearSelection();
					break;
					}
				case 24:{
					postRecharge = false;
					if(WeaponFailDialog.getInstance().isRunning()){
						WeaponFailDialog.getInstance().clearFailFlag();
					}
					break;
					}
					
				case 25:{
					GameHub.getInstance().progress.finishLucky();
					break;
					}

				case 26:{
					SoldierDialog.getInstance().showBuyButton();
					break;
					}
				
			}
			pendingAction = -1;
			if( (GameConfig.gameMode == 7 ||
				GameConfig.gameMode == 19 || 
				GameConfig.gameMode == 29 ) 
				&& SceneManager.getInstance().size() == 0 && postRecharge){
				GameHub.getInstance().effects.setPaused(false);
			}
		}
	// Repeats the reset after both branches. The early return for types 9 to 11 skips it, so a
	// pending action survives those results.
	pendingAction = -1;
	}
		
	/**
	 * Uses channel 1. The result is always false, because both paths end in startRecharge or leave
	 * waitForHint false.
	 */
	public static boolean requestRecharge(int rechargeType ){
			
			return requestRechargeByChannel(rechargeType, 1);
		
	}
    public static boolean requestRechargeByChannel(int rechargeType, int channel ){
		
		boolean waitForHint = false;
		
		// Items 16, 15, 12, 14, 17, 0 and 7 always start payment without a prompt. All other items
		// show a confirmation prompt when progress.isAvailable() is true, and start directly
		// otherwise.
		switch (rechargeType) {
			case 16:
			case 15:
			case 12:
			case 14:
			case 17:
			case 0:
			case 7:
				waitForHint = startRecharge(rechargeType, channel);
				break;
				
			default:
				if(GameHub.getInstance().progress.isAvailable()){
				
					String name = "";
					// Chooses the product label for the prompt. Types with no case here, such as
					// 18 and 19, keep the empty name.
					switch(rechargeType){
	
						case 15:
						case 16:{
							
							
							if(
							MainActivity.getSimTypeNow() == 3){			
							name="超级英雄礼包";}
							else{name="超级英雄礼包";}
							break;
						}
	
						case 12:{
							name = "VIP";
							break;
						}
						case 13:{
							name = "胜利全部领奖";
							break;
						}
						case 14:{
							name = "时间冻结X10,雷达扫描X10,空中支援X10";
							break;
						}
						case 17:{
							name = "微信超能战士礼包";
							break;
						}
						case 8:{
							name = "抽奖一次";
							break;
						}
						case 0:{
							name = (PubUtils.getIMSI(MainActivity.getAppContext())== 3? "5000钞票":"5000钞票");
							break;
						}
						case 1:{
							name = "10000钞票";
							break;
						}
						case 2:{
							name = "20000钞票";
							break;
						}
						case 3:{
							name = "30000钞票";
							break;
						}
						case 6:{
							name = (PubUtils.getIMSI(MainActivity.getAppContext())== 3 ?"200000钞票":"330000钞票");
							break;
						}
						case 4:{
							name = "80000钞票";
							break;
						}
						case 5:{
							name = "200000钞票";
							break;
						}
						case 7:{
							name = "VIP";
							break;
						}
					}
				
					// getPrice returns a float, so the amount prints with a decimal. For type 2
					// the text becomes "是否充值4.0元，购买20000钞票". The prompt receives the type and
					// channel so the payment can be started after confirmation.
					GameHub.getInstance().dialogs.showRechargePrompt(new StringBuilder("是否充值").append(getPrice(rechargeType)).append("元，购买").append(name).toString(), rechargeType, channel);
				}else{
					waitForHint = startRecharge(rechargeType,channel);
				}
				
				break;
			}
			
			return waitForHint;
		
	}
	
	/**
	 * Shows a shortage toast and records the shortage and its tag. It then offers a tier. If coin
	 * is at most GameConfig.coinTarget, the tier id is GameConfig.medkitCount. Otherwise it is 5
	 * when getSimType returns 3, and 6 in all other cases. Example: coin 50000 against a
	 * coinTarget of 30000, with a sim type other than 3, gives id 6 and the text "30元，购买330000钞票".
	 * An id outside 1 to 6 leaves price and count at 0. It always returns false.
	 */
	public static boolean promptInsufficientGold(int coin, String tag){
		Toast.makeText(MainActivity.getAppContext(), "钞票不足", Toast.LENGTH_SHORT).show();
		goldShortage = true;
		shortageTag = tag;
		int id = -1;
		Log.v("KK", "Recharge:"+GameConfig.coinTarget+"#"+GameConfig.medkitCount);
		if(coin <= GameConfig.coinTarget){
			id = GameConfig.medkitCount;		
		}else {
			if(MainActivity.getSimType(MainActivity.getAppContext()) == 3){
				id = 5;
			}else{
				id = 6;
			}
		}
		
		int price = 0;
		int count = 0;
		// Ids 1 to 6 double as recharge types, and their prices and counts match the base gold
		// granted for types 1 to 6 in onPayResult.
		switch(id){
			case 1:{
				price = 2;
				count = 10000;
				break;
			}
			case 2:{
				price = 4;
				count = 20000;
				break;
			}
			case 3:{
				price = 6;
				count = 30000;
				break;
			}
			case 4:{
				price = 8;
				count =  80000;
				break;
			}
			case 5:{
				price = 20;
				count = 200000;
				break;
			}
			case 6:{
				price = 30;
				count = 330000;
				break;
			}
		}
		
		// Always passes channel 1, whatever channel the earlier purchase used.
		GameHub.getInstance().dialogs.showRechargePrompt("您的钞票不足，是否充值"+price+"元，购买"+count+"钞票?", id,1);
		
		return false;
	}
	
	/**
	 * Call this before starting a payment whose item does not set its own follow-up. startRecharge
	 * overwrites the value for items 7, 8, 12, 13, 14 and 17.
	 */
	public static void setPendingAction(int action){
		pendingAction = action;
	}

	/**
	 * Marks a payment as loading, then starts it through the activity overlay with a product code,
	 * an amount and the type number that onPayResult will receive. Effects are paused only when a
	 * payment was actually started. The return value is always false.
	 */
	public static boolean startRecharge(int item,int channel) {
	
		
		loading = true;
		
		switch(item){
			case 0:{
				MainActivity.getCurrent().overlay.startPay("typeRecharge_0_1", 10,0,channel);
				break;
			}
			case 1:{
				MainActivity.getCurrent().overlay.startPay("typeRecharge_2", 200,1,channel);
				break;
			}
			case 2:{
				MainActivity.getCurrent().overlay.startPay("typeRecharge_4", 400,2,channel);
				break;
			}
			case 3:{
				MainActivity.getCurrent().overlay.startPay("typeRecharge_6", 600,3,channel);
				break;
			}
			case 4:{
				MainActivity.getCurrent().overlay.startPay("typeRecharge_8", 800,4,channel);
				break;
			}
			case 5:{
				MainActivity.getCurrent().overlay.startPay("typeRecharge_20", 2000,5,channel);
				break;
			}
			case 6:{
				// When getSimTypeNow() is 3, item 6 is charged as type 5 with the
				// "typeRecharge_20" code. The result then grants type 5's gold, not type 6's.
				if(
						MainActivity.getSimTypeNow() == 3){			
						MainActivity.getCurrent().overlay.startPay("typeRecharge_20", 2000,5,channel);
				}
				else{
						MainActivity.getCurrent().overlay.startPay("typeRecharge_30", 3000,6,channel);
				}
				break;
			}
			case 7:{
				pendingAction = 4;
				MainActivity.getCurrent().overlay.startPay("typeRecharge_VIP", 600,7,channel);
				break;
			}
			case 8:{
				pendingAction = 0;
				MainActivity.getCurrent().overlay.startPay("typeRecharge_Lottery", 200,8,channel);
				break;
			}
			case 12:{
				pendingAction = 15;
				MainActivity.getCurrent().overlay.startPay("VIP_Forever", 600,12,channel);
				break;
			}
			case 13:{
				pendingAction = 16;
				MainActivity.getCurrent().overlay.startPay("Lottery_GetAll", 2000,13,channel);
				break;
			}
			case 14:{
				pendingAction = 17;
				MainActivity.getCurrent().overlay.startPay("Tuisong_Item", 1000,14,channel);
				break;
			}

			// Items 15 and 16 both use code "typeRecharge_29" and type 16. Only the amount depends
			// on the sim type check.
			case 15:case 16:{
				if(
						MainActivity.getSimTypeNow() == 3){			
						MainActivity.getCurrent().overlay.startPay("typeRecharge_29", 1900,16,channel);
				}
				else{
						MainActivity.getCurrent().overlay.startPay("typeRecharge_29", 2900,16,channel);
				}
				break;
			}
			
			
			
			case 17:{
				// Item 17 can be bought once. After menu flag 154 is set by a successful result,
				// nothing is started and loading is cleared, so effects are not paused.
				if(!GameHub.getInstance().menu.getBoolean(154, false)){

					pendingAction = 26;
					MainActivity.getCurrent().overlay.startPay("typeRecharge_weixin_privilege", 100,17,channel);
				}
				else{
					loading = false;
				}
				break;
			}
			case 18:{
				// Items 18 and 19 start by product code alone, with no amount or type. loading
				// stays true, so effects are paused.
				MainActivity.getCurrent().overlay.startPayByCode("typeRecharge_50");
				break;
			}
			case 19:{
				MainActivity.getCurrent().overlay.startPayByCode("typeRecharge_100");
				break;
			}
			
			// Any other item, including the gift types 9 to 11, starts nothing and leaves effects
			// running.
			default:{
				loading = false;
				break;
			}
		}
		
		if(loading){
			GameHub.getInstance().effects.setPaused(true);
		}
	return false;
	}
	
	/**
	 * Gives the price shown in prompts and reported to RechargeEventManager. Types without a case
	 * return 0. For type 0 the price is 1 when getIMSI returns 3, and 0.1 otherwise.
	 */
	private static float getPrice(int type){
		float price = 0;
		switch(type){
			case 0:{
				price = (PubUtils.getIMSI(MainActivity.getAppContext())== 3?1f:0.1f);
				break;
			}
			case 1:{
				price = 2f;
				break;
			}
			case 2:{
				price = 4f;
				break;
			}
			case 17:{
				price = 1f;
				break;
			}
			case 3:{
				price = 6f;
				break;
			}
			case 4:{
				price = 8f;
				break;
			}
			case 5:{
				price = 20f;
				break;
			}
			case 15:
			case 16:{
				// The int results 19 and 29 are widened to float, so prompts print them as 19.0 or
				// 29.0.
				price = (
						MainActivity.getSimTypeNow() == 3? 19:
						29);
				break;
			}
			case 6:{
				price = (PubUtils.getIMSI(MainActivity.getAppContext())== 3? 20:30);
				break;
			}
			
			case 7:{
				price = 6f;
				break;
			}
			
			case 12:{
				price = 6f;
				break;
			}
			case 13:{
				price = 20f;
				break;
			}
			case 14:{
				price = 10f;
				break;
			}
			
			case 8:{
				price = 30f;
				break;
			}
			

		}
		
		return price;
	}
	/**
	 * Gives the suffix appended to analytics event names: 1 is SMS billing, 2 is the channel the
	 * code comments mark as 微信, and 3 is a recharge card. Any other value gives an empty suffix,
	 * so the bare event name is posted.
	 */
	private static String getChannelName(int payChannel){
		String name = "";
		switch (payChannel) {
			case 1:{
				name = "短信代付";
				break;
			}

			case 2:{
				name = "微信";
				break;
			}

			case 3:{
				name = "充值卡";
				break;
			}

			default:
				break;
		}
		return name;
	}
}
