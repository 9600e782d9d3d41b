/*
 * Tracks recharge amounts for a dated recharge event and grants tiered rewards when the total
 * inside the event window crosses tier thresholds. The singleton constructor restores the dates,
 * counters, last granted tier, a started flag and the tier table from the menu store under keys
 * 146 to 152, falling back to built-in defaults. onRecharge adds to the counters, grants any newly
 * reached tiers through the game's progress object and shows a summary message. refresh takes the
 * window and tiers from ranking activity 33 and, once outside the window, reports the total and
 * clears the event state. Counters are stored twice, in base 7 and in base 9, and a mismatch on
 * load resets them.
 */
package com.jallatro.event;

import android.text.format.Time;

import com.pxiaoao.CsRankingManager;
import com.pxiaoao.pojo.activity.GameActivity;
import com.jallatro.app.GameHub;
import com.jallatro.riskSnipe.assets.MainActivity;
import com.jallatro.sdk.MessagePoster;
import com.jallatro.tools.GameConfig;
import com.jallatro.ui.dialog.EndlessScreen;
import com.jallatro.ui.dialog.WeaponSelectScreen;
import com.jallatro.ui.dialog.ShopPanel;
import com.jallatro.ui.dialog.WeaponSelectScreen2;

import java.util.ArrayList;

public final class RechargeEventManager {
	private static RechargeEventManager instance = null;
	private Time startTime;
	private Time endTime;
	boolean enabled;
	/**
	 * Set once the out-of-window reset in refresh has run and cleared while the window is open, so
	 * that reset happens once per closed window.
	 */
	boolean eventStarted;
	/**
	 * Index into tiers of the highest tier already granted; -1 means none, and onRecharge grants
	 * only tiers above it.
	 */
	private int lastTierIndex;
	/**
	 * One ArrayList per tier, ascending by threshold, each holding String[5] rewards: threshold,
	 * two item ids, count and display text.
	 */
	private ArrayList tiers;
	/**
	 * totalAmountCents and rechargeCount grow with every recharge, while rechargeTotal and
	 * windowRechargeCount count only recharges inside the window, and refresh resets only these
	 * two.
	 */
	private int totalAmountCents;
	private int rechargeCount;
	private int rechargeTotal;
	private int windowRechargeCount;
	
	private RechargeEventManager(){
		startTime = new Time();
		endTime = new Time();
		enabled = true;
		eventStarted = false;
		lastTierIndex = -1;
		tiers = new ArrayList();
		totalAmountCents = 0;
		rechargeCount = 0;
		rechargeTotal = 0;
		windowRechargeCount = 0;
		
		// Keys 148 and 149 hold the window bounds as RFC 3339 text written by saveDates; if either
		// is missing, the built-in pair is parsed and stored instead.
		String rawStart = GameHub.getInstance().menu.getString(148, "");
		String rawEnd = GameHub.getInstance().menu.getString(149, "");
		if(rawStart.equals("") || rawEnd.equals("")){
			String sections[] = "2015-06-20#2015-06-22".split("#");
			if(sections!=null && sections.length>=2){
				startTime = parseDate(sections[0]);
				endTime = parseDate(sections[1]);
				saveDates();
			}
			saveDates();
		}else{
			startTime.parse3339(rawStart);
			endTime.parse3339(rawEnd);
		}
		
		// Each stored field is a 3-character prefix followed by digits, so substring(3) strips the
		// prefix; the base-7 and base-9 copies must decode to the same four numbers, or all
		// counters are set to zero and rewritten.
		String rawTotals = GameHub.getInstance().menu.getString(146, "");
		String rawChecks = GameHub.getInstance().menu.getString(147, "");
		if(!(rawTotals.equals("") || rawChecks.equals(""))){
			String totalSections[] = rawTotals.split("#");
			String checkSections[] = rawChecks.split("#");
			if(totalSections.length>=4 && checkSections.length>=4){
				totalAmountCents = parseDigitsInBase(totalSections[0].substring(3, totalSections[0].length()), 7);
				rechargeTotal = parseDigitsInBase(totalSections[1].substring(3, totalSections[1].length()), 7);
				rechargeCount = parseDigitsInBase(totalSections[2].substring(3, totalSections[2].length()), 7);
				windowRechargeCount = parseDigitsInBase(totalSections[3].substring(3, totalSections[3].length()), 7);
				int checkTotal = parseDigitsInBase(checkSections[0].substring(3, checkSections[0].length()), 9);
				int checkRecharge = parseDigitsInBase(checkSections[1].substring(3, checkSections[1].length()), 9);
				int checkCount = parseDigitsInBase(checkSections[2].substring(3, checkSections[2].length()), 9);
				int checkWindow = parseDigitsInBase(checkSections[3].substring(3, checkSections[3].length()), 9);
				if(totalAmountCents!=checkTotal || rechargeTotal!=checkRecharge || rechargeCount!=checkCount || windowRechargeCount!=checkWindow){
					totalAmountCents = 0;
					rechargeTotal = 0;
					rechargeCount = 0;
					windowRechargeCount = 0;
					saveEncodedState();
				}
			}
		}
		
		lastTierIndex = GameHub.getInstance().menu.getInt(150, -1);
		eventStarted = GameHub.getInstance().menu.getBoolean(151, eventStarted);
		
		// Tiers come from key 152 in the format saveTiers writes; on first run the built-in table
		// of five tiers, with thresholds from 10000 to 100000, is parsed and saved.
		String rawTiers = GameHub.getInstance().menu.getString(152, "");
		if(rawTiers.equals("")){
			parseTiers("10000%2%2%5%时间冻结*5#10000%2%3%5%雷达扫描*5#10000%2%4%3%空中支援*3}-{20000%2%2%7%时间冻结*7#20000%2%3%7%雷达扫描*7#20000%2%4%5%空中支援*5}-{30000%2%2%10%时间冻结*10#30000%2%3%10%雷达扫描*10#30000%2%4%7%空中支援*7#30000%3%5%1%AWP}-{50000%2%2%15%时间冻结*15#50000%2%3%15%雷达扫描*15#50000%2%4%10%空中支援*10#50000%3%6%1%黄金AWM}-{100000%2%2%25%时间冻结*25#100000%2%3%25%雷达扫描*25#100000%2%4%20%空中支援*20#100000%3%9%1%黄金巴雷特");
			saveTiers();
		}else{
			parseTiers(rawTiers);
		}
	}
	
	/**
	 * Returns the highest tier whose threshold (field 0 of its first reward) is at most amount,
	 * stopping at the first tier above it, which relies on ascending order. With the default
	 * table, 35000 passes 10000, 20000 and 30000 and stops at 50000, giving 2; anything below
	 * 10000 gives -1. A parse failure returns the index reached so far.
	 */
	private int findTierIndex(int amount){
		int tierIndex = -1;
		if(tiers!=null && !tiers.isEmpty()){
			int i=0;
			tierIndex = -1;
			try{
				for(i=0; i<tiers.size(); ++i){
					int threshold = Integer.parseInt(((String[])((ArrayList)tiers.get(i)).get(0))[0]);
					if(amount>=threshold){
						tierIndex = i;
					}else{
						break;
					}
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return tierIndex;
	}
	
	// Returns 0 if any digit is not valid in the given base.
	private static int parseDigitsInBase(String s, int base){
		int result = 0;
		char[] chars = s.toCharArray();
		int power = 1;
		// Digits are read right to left with growing powers, so "23331" in base 7 is 1 + 3·7 +
		// 3·49 + 3·343 + 2·2401 = 6000.
		for(int i=chars.length-1; i>=0; --i){
			int digit = Integer.parseInt(""+chars[i]);
			if(digit < base){
				result += digit * power;
				power *= base;
			}else{
				return 0;
			}
		}
		return result;
	}
	
	public static RechargeEventManager getInstance(){
		if(instance == null){
			instance = new RechargeEventManager();
		}
		return instance;
	}
	
	/**
	 * Builds the digits by repeated division, prepending each remainder, so 6000 becomes "23331"
	 * in base 7 and "8206" in base 9. Zero or negative input yields "0", and every digit is a
	 * single character because both bases used are below 10.
	 */
	private static String toBaseString(int number, int base){
		String result = "";
		if(number<=0){
			result = "0";
		}else{
			while(number>=base){
				int digit = number % base;
				result = digit + result;
				number /= base;
			}
			
			if(number!=0){
				result = number + result;
			}
		}
		return result;
	}
	
	/**
	 * Splits tiers on the literal "}-{", rewards on '#' and fields on '%'. A reward with fewer
	 * than five fields throws inside the try and is skipped, while its tier is still added.
	 * String.split drops trailing empty strings, so the trailing separators written by saveTiers
	 * create no extra tiers or fields.
	 */
	private void parseTiers(String s){
		if(null!=s){
			if(null==tiers) tiers = new ArrayList();
			tiers.clear();
			
			String tierSections[] = s.split("\\}-\\{");
			
			for(int i=0; i<tierSections.length; ++i){
				String rewardSections[] = tierSections[i].split("#");
				ArrayList rewards = new ArrayList();
				rewards.clear();
				for(int j=0; j<rewardSections.length; ++j){
					String parts[] = rewardSections[j].split("%");
					try{
						rewards.add(new String[]{parts[0], parts[1], parts[2], parts[3], parts[4]});
					}catch(Exception e){
						e.printStackTrace();
					}
				}
				tiers.add(rewards);
			}
		}
	}
	
	/**
	 * When an entry has the same item ids in fields 1 and 2 as reward, the counts in field 3 are
	 * summed and field 4 is rebuilt from GameConfig.getItemName, "*" and the new count; otherwise
	 * reward is appended. Granting default tiers 0 and 1 this way turns the two entries with ids 2
	 * and 2 (counts 5 and 7) into one entry with count 12.
	 */
	private static void addReward(ArrayList list, String[] reward){
		boolean isAdded = false;
		for(int i=0; i<list.size(); ++i){
			if(((String[])list.get(i))[1].equals(reward[1]) && ((String[])list.get(i))[2].equals(reward[2])){
				int sum = Integer.parseInt(((String[])list.get(i))[3])+Integer.parseInt(reward[3]);
				((String[])list.get(i))[3] = ""+sum;
				((String[])list.get(i))[4] = GameConfig.getItemName(Integer.parseInt(((String[])list.get(i))[1]), Integer.parseInt(((String[])list.get(i))[2]))+"*"+((String[])list.get(i))[3];
				isAdded = true;
			}
		}
		if(!isAdded) list.add(reward);
	}
	
	/**
	 * Accepts year, year-month or year-month-day separated by '-', and stores the month
	 * zero-based, so a month part of 06 becomes 5. A non-numeric part stops parsing at that field
	 * and keeps the fields set before it; more than three parts sets nothing.
	 */
	private static Time parseDate(String s){
		Time out = new Time();
		String sections[] = s.split("-");
		int len = sections.length;
		try{
			if(1==len){
				out.year = Integer.parseInt(sections[0]);
			}else if(2==len){
				out.year = Integer.parseInt(sections[0]);
				out.month = Integer.parseInt(sections[1])-1;
			}else if(3==len){
				out.year = Integer.parseInt(sections[0]);
				out.month = Integer.parseInt(sections[1])-1;
				out.monthDay = Integer.parseInt(sections[2]);
			}
		}catch(NumberFormatException e){
			e.printStackTrace();
		}
		return out;
	}
	
	/**
	 * Forces exactly three characters: longer input is cut to its first three, shorter input is
	 * left-padded with '9', so "7" becomes "997". The constructor depends on this fixed width when
	 * it strips prefixes with substring(3).
	 */
	private static String padTo3(String s){
		String result = "";
		int n = s.length();
		if(n>3){
			result = s.substring(0, 3);
		}else if(n==3){
			result = s;
		}else{
			while(n<3){
				result += "9";
				++n;
			}
			result += s;
		}
		return result;
	}
	
	// Stores each counter in base 7 and in base 9 behind a random 3-digit prefix;
	// the constructor compares both copies to detect tampering.
	private void saveEncodedState(){
		// Each field gets a new random prefix from 0 to 999, shared by both copies, and fields are
		// joined with '#' in the order total amount, window total, recharge count, window count,
		// which is the order the constructor decodes them.
		String prefix = padTo3(""+(int)(Math.random()*Math.pow(10, 3)));
		String v7 = ""+prefix;
		String v9 = ""+prefix;
		String v7e = v7+toBaseString(totalAmountCents, 7);
		String v9e = v9+toBaseString(totalAmountCents, 9);
		v7 = v7e+'#';
		v9 = v9e+'#';
		prefix = padTo3(""+(int)(Math.random()*Math.pow(10, 3)));
		v7+=prefix;
		v9+=prefix;
		v7 = v7+toBaseString(rechargeTotal, 7);
		v9 = v9+toBaseString(rechargeTotal, 9);
		v7 = v7+'#';
		v9 = v9+'#';
		prefix = padTo3(""+(int)(Math.random()*Math.pow(10, 3)));
		v7+=prefix;
		v9+=prefix;
		v7 = v7+toBaseString(rechargeCount, 7);
		v9 = v9+toBaseString(rechargeCount, 9);
		v7 = v7+'#';
		v9 = v9+'#';
		prefix = padTo3(""+(int)(Math.random()*Math.pow(10, 3)));
		v7+=prefix;
		v9+=prefix;
		v7 = v7+toBaseString(windowRechargeCount, 7);
		v9 = v9+toBaseString(windowRechargeCount, 9);
		
		GameHub.getInstance().menu.putString(146, v7);
		GameHub.getInstance().menu.putString(147, v9);
	}
	
	/**
	 * Writes each field followed by '%', each reward by '#' and each tier by "}-{", including
	 * after the last one; parseTiers reads this back as the same table.
	 */
	private void saveTiers(){
		String buffer = "";
		for(int i=0; i<tiers.size(); ++i){
			for(int j=0; j<((ArrayList)tiers.get(i)).size(); ++j){
				for(int k=0; k<((String[])((ArrayList)tiers.get(i)).get(j)).length; ++k){
					buffer += ((String[])((ArrayList)tiers.get(i)).get(j))[k];
					if(k!=((String[])((ArrayList)tiers.get(i)).get(j)).length){
						buffer += '%';
					}
				}
				if(j!=((ArrayList)tiers.get(i)).size()){
					buffer += '#';
				}
			}
			if(i!=tiers.size()){
				buffer += "}-{";
			}
		}
		GameHub.getInstance().menu.putString(152, buffer);
	}
	
	private void saveDates(){
		GameHub.getInstance().menu.putString(148, startTime.format3339(false));
		GameHub.getInstance().menu.putString(149, endTime.format3339(false));
	}
	
	/**
	 * The amount is multiplied by 1000 and truncated, so 6.0 adds 6000. With nothing granted yet
	 * and rechargeTotal reaching 25000, tiers 0 and 1 are granted together and lastTierIndex
	 * becomes 1; a later recharge that stays below 30000 grants nothing. The counters are saved at
	 * the end whether or not the window is open.
	 */
	public final void onRecharge(float amount){
		int amtCents = (int)(1000 * amount);
		totalAmountCents += amtCents;
		++rechargeCount;
		if(isInWindow()){
			rechargeTotal += amtCents;
			++windowRechargeCount;
			final int tier = findTierIndex(rechargeTotal);
			if(tier>=0 && tier<=tiers.size() && tier>lastTierIndex){
				ArrayList rewards = new ArrayList();
				// The message shows rechargeTotal divided by 1000 with integer division, followed
				// by the merged reward names.
				String msg = "累计充值了"+rechargeTotal/1000+"元,恭喜你获得充值奖励："+'\n';
				for(int i=lastTierIndex+1; i<=tier; ++i){
					for(int j=0; j<((ArrayList)tiers.get(i)).size(); ++j){
						// Rewards whose first item id is negative are neither bought nor listed.
						if(Integer.parseInt(((String[])((ArrayList)tiers.get(i)).get(j))[1])>=0){
							GameHub.getInstance().progress.buy(Integer.parseInt(((String[])((ArrayList)tiers.get(i)).get(j))[1]), Integer.parseInt(((String[])((ArrayList)tiers.get(i)).get(j))[2]), Integer.parseInt(((String[])((ArrayList)tiers.get(i)).get(j))[3]));
							addReward(rewards, (String[])((ArrayList)tiers.get(i)).get(j));
						}
					}
				}
				lastTierIndex = tier;
				// lastTierIndex is stored under key 150, which the constructor reads back, so
				// granted tiers are not granted again after a restart.
				GameHub.getInstance().menu.putInt(150, lastTierIndex);
				for(int i=0; i<rewards.size(); ++i){
					msg += ((String[])rewards.get(i))[4];
					if(i!=rewards.size()-1){
						msg += ',';
					}
				}
				// The message is left in GameConfig.pendingMessage, and any open prompt dialog is
				// closed, before message 304 goes to the main handler.
				GameConfig.pendingMessage = msg;
				if(GameHub.getInstance().dialogs.promptDialog!=null){
					GameHub.getInstance().dialogs.promptDialog.dismiss();
					GameHub.getInstance().dialogs.promptDialog = null;
				}
				MainActivity.handler.sendEmptyMessage(304);
				
				if(GameConfig.gameMode==6){
					for(int i=0; i<11; ++i){
						WeaponSelectScreen2.getInstance().selectIndex(i);
					}
				}
				if(GameConfig.gameMode==32){
					for(int i=0; i<11; ++i){
						ShopPanel.getInstance().setWeaponTab(i);
					}
				}
				if(GameConfig.gameMode==15){
					for(int i=0; i<4; ++i){
						WeaponSelectScreen.getInstance().selectSlot(i);
					}
				}
				if(GameConfig.gameMode==32){
					for(int i=0; i<4; ++i){
						ShopPanel.getInstance().setGiftTab(i);
					}
				}
				if(EndlessScreen.getInstance().isRunning()){
					EndlessScreen.getInstance().collectBonus();
				}
			}
		}
		saveEncodedState();
	}
	
	/**
	 * When activity 33 exists, its G1, G2 and G3 strings joined replace the tiers, its dates
	 * replace the window, and both are saved. Inside the window the started flag is cleared.
	 * Outside it, the first refresh with internet posts the window total, collapses the window to
	 * the current instant, empties the tiers and resets the window counters and last tier; the
	 * started flag stops this from repeating until the window opens again.
	 */
	public final void refresh(){
		GameActivity game = CsRankingManager.getInstance().getGameActivity(33);
		if(null!=game){
			parseTiers(game.getG1()+game.getG2()+game.getG3());
			startTime.set(game.getStartDate().getTime());
			endTime.set(game.getEndDate().getTime());
			saveDates();
			saveTiers();
		}
		if(isInWindow()){
			eventStarted = false;
			GameHub.getInstance().menu.putBoolean(151, eventStarted);
			GameHub.getInstance().menu.putInt(150, lastTierIndex);
		}else if(!eventStarted && GameHub.hasInternet()){
			MessagePoster.postEvent("17", "rechargEvent_total", ""+rechargeTotal, endTime.format3339(false));
			eventStarted = true;
			startTime.setToNow();
			endTime.setToNow();
			tiers.clear();
			rechargeTotal = 0;
			windowRechargeCount = 0;
			saveEncodedState();
			GameHub.getInstance().menu.putBoolean(151, eventStarted);
			lastTierIndex = -1;
			GameHub.getInstance().menu.putInt(150, lastTierIndex);
		}
	}
	
	/**
	 * Both bounds are exclusive, so once refresh collapses the window to a single instant this is
	 * false for every later time.
	 */
	public final boolean isInWindow(){
		Time now = new Time();
		now.setToNow();
		return (now.after(startTime)) && (now.before(endTime));
	}
	
	public final int getRechargeTotal(){
		return this.rechargeTotal;
	}
	
	public final int getLastTierIndex(){
		return this.lastTierIndex;
	}
}
