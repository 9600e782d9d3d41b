/*
 * Runs a daily time-of-day reward: progress holds the highest score seen since the last claim, and
 * once a day the player may claim the reward for the highest threshold that progress reaches. The
 * rewards and window start from built-in defaults and are replaced by ranking activity 30 in
 * refresh, which also restores progress, the active flag and the last claim time from the menu
 * store. claimReward grants the item, resets progress and records the claim time, and startTimer
 * watches the window through RewardCheckTask.
 */
package com.jallatro.event;

import android.text.format.Time;
import android.util.Log;

import com.pxiaoao.CsRankingManager;
import com.pxiaoao.pojo.activity.GameActivity;
import com.jallatro.app.GameHub;
import com.jallatro.sdk.MessagePoster;
import com.jallatro.ui.dialog.DayEventDialog;

import java.util.ArrayList;
import java.util.Timer;

public final class TimedRewardManager {
	private static TimedRewardManager instance = null;
	private Time startTime;
	private Time endTime;
	private Time lastClaimTime;
	boolean active;
	/**
	 * Ordered from highest threshold to lowest; each entry holds threshold, two item ids, count
	 * and display text.
	 */
	private ArrayList rewards;
	private int progress;
	/**
	 * Set by startTimer, then cancelled and cleared by RewardCheckTask.
	 */
	Timer timer;
	
	private TimedRewardManager(){
		startTime = new Time();
		endTime = new Time();
		lastClaimTime = new Time();
		active = true;
		rewards = new ArrayList();
		progress = 0;
		timer = null;
		parseWindow("18:00:00#19:00:00");
		parseRewards("15000%3%6%1%黄金AWM"+'#'+"10000%3%3%1%火龙狙击枪"+'#'+"5000%2%4%5%空中支援X5"+'#'+"4000%2%2%5%时间冻结X5"+'#'+"2000%2%3%5%雷达扫描X5"+'#'+"1000%0%0%3000%3000钞票"+'#'+"500%0%0%2000%2000钞票"+'#'+"200%0%0%1000%1000钞票");
	}
	
	/**
	 * Entries with fewer than five '%' fields throw inside the try and are skipped.
	 */
	private void parseRewards(String s){
		if(null!=s){
			if(null==rewards) rewards = new ArrayList();
			rewards.clear();
			String splits[] = s.split("#");
			
			for(int i=0; i<splits.length; ++i){
				String split[] = splits[i].split("%");
				try{
					rewards.add(new String[]{split[0], split[1], split[2], split[3], split[4]});
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
	}
	
	// Walks from the last entry towards the first while the amount reaches the threshold;
	// returns the last entry reached, or -1 if none.
	private int findTierIndex(int amount){
		int tierIndex = -1;
		if(rewards!=null && !rewards.isEmpty()){
			// With the default list, 4500 passes 200, 500, 1000, 2000 and 4000 and stops at 5000,
			// giving index 3, the 4000 entry; anything below 200 gives -1.
			int index = rewards.size()-1;
			int threshold = Integer.parseInt(((String[])rewards.get(index))[0]);
			while(index>=0 && amount>=threshold){
				tierIndex = index;
				--index;
				if(index>=0){
					try{
						threshold = Integer.parseInt(((String[])rewards.get(index))[0]);
					}catch(Exception e){
						e.printStackTrace();
						break;
					}
				}
			}
		}
		return tierIndex;
	}
	
	/**
	 * Returns the next threshold to aim for: the entry just above the reached one, the lowest
	 * threshold if nothing is reached, or the top threshold once it is reached. For 4500 the
	 * reached index 3 becomes 2, so 5000 is returned.
	 */
	public final long getThreshold(int progress){
		int tierIndex = findTierIndex(progress);
		if(tierIndex<0){
			tierIndex = rewards.size()-1;
		}else if(tierIndex!=0){
			--tierIndex;
		}
		return Integer.parseInt(((String[])rewards.get(tierIndex))[0]);
	}
	
	public static TimedRewardManager getInstance(){
		if(instance == null){
			instance = new TimedRewardManager();
		}
		return instance;
	}
	
	private void parseWindow(String line){
		if(null!=line){
			String sections[] = line.split("#");
			if(sections!=null && sections.length>=2){
				startTime = parseTime(sections[0]);
				endTime = parseTime(sections[1]);
			}
		}
	}
	/**
	 * Fills only hour, minute and second from "h", "h:m" or "h:m:s", leaving the date fields as
	 * new Time() sets them, which matches the time-only copy that isInWindow compares against.
	 */
	private static Time parseTime(String s){
		Time out = new Time();
		String sections[] = s.split(":");
		int len = sections.length;
		try{
			if(1==len){
				out.hour = Integer.parseInt(sections[0]);
			}else if(2==len){
				out.hour = Integer.parseInt(sections[0]);
				out.minute = Integer.parseInt(sections[1]);
			}else if(3==len){
				out.hour = Integer.parseInt(sections[0]);
				out.minute = Integer.parseInt(sections[1]);
				out.second = Integer.parseInt(sections[2]);
			}
		}catch(NumberFormatException e){
			e.printStackTrace();
		}
		return out;
	}
	
	/**
	 * Stored values are loaded first. If activity 30 exists, its content replaces the rewards, its
	 * G1 replaces the window and the event is marked active; without it, the event is marked
	 * inactive only when online, so starting offline keeps the stored flag.
	 */
	public final void refresh(){
		progress = GameHub.getInstance().menu.getInt(143, 0);
		active = GameHub.getInstance().menu.getBoolean(145, true);
		String claimTime = GameHub.getInstance().menu.getString(144, lastClaimTime.format3339(false));
		lastClaimTime.parse3339(claimTime);
		GameActivity game = CsRankingManager.getInstance().getGameActivity(30);
		if(null!=game){
			Log.v("KK",game.getContent());
			parseRewards(game.getContent());
			parseWindow(game.getG1());
			active = true;
			GameHub.getInstance().menu.putBoolean(145, active);
		}else if(null==game && GameHub.hasInternet()){
			active = false;
			GameHub.getInstance().menu.putBoolean(145, active);
		}
	}
	
	/**
	 * Only hour, minute and second of the current time are copied, so the same check applies every
	 * day. Both bounds are exclusive, so exactly 18:00:00 is outside the default window.
	 */
	public final boolean isInWindow(){
		Time now = new Time();
		now.setToNow();
		Time newNow = new Time();
		newNow.hour = now.hour;
		newNow.minute = now.minute;
		newNow.second = now.second;
		return (newNow.after(startTime)) && (newNow.before(endTime));
	}
	
	public final boolean isActive(){return active;}
	public final ArrayList getRewards(){return rewards;}
	
	/**
	 * Starts at most one timer, whose first check runs after one second and then every second.
	 */
	public final void startTimer(){
		if(timer == null){
			timer = new Timer();
			timer.schedule(new RewardCheckTask(this), 1000L, 1000L);
		}
	}
	
	/**
	 * Checks run in order: already claimed today, then no threshold reached. A negative first item
	 * id gives only a message, with no purchase and no event post. Either way progress drops to 0
	 * and the claim time is saved, so the next claim needs a new day and a new score.
	 */
	public final boolean claimReward(){
		int tierIndex = findTierIndex(progress);
		if(isClaimedToday()){
			GameHub.getInstance().dialogs.showToast("每天只可以领取一次奖励");
			return false;
		}
		
		if(tierIndex < 0 || tierIndex > rewards.size()){
			GameHub.getInstance().dialogs.showToast("没有奖励可以领取");
			return false;
		}
		
		String notifyMsg = "";
		if(Integer.parseInt(((String[])rewards.get(tierIndex))[1])<0){
			notifyMsg = "获得实物奖励，请联系客服领取";
		}else{
			MessagePoster.postEvent("16", "get_reward", ""+progress, ((String[])rewards.get(tierIndex))[4]);
			GameHub.getInstance().progress.buy(Integer.parseInt(((String[])rewards.get(tierIndex))[1]), Integer.parseInt(((String[])rewards.get(tierIndex))[2]), Integer.parseInt(((String[])rewards.get(tierIndex))[3]));
			notifyMsg = "恭喜你获得了" + ((String[])rewards.get(tierIndex))[4];
		}
		progress = 0;
		GameHub.getInstance().menu.putInt(143, progress);
		lastClaimTime.setToNow();
		GameHub.getInstance().menu.putString(144, lastClaimTime.format3339(false));
		
		GameHub.getInstance().dialogs.showToast(notifyMsg);
		
		if(DayEventDialog.getInstance().isRunning()){
			DayEventDialog.getInstance().refresh();
		}
		
		return true;
	}
	
	public final int getCurrentTierIndex(){
		return findTierIndex(progress);
	}
	
	/**
	 * Formats as HH:MM-HH:MM without seconds, which gives 18:00-19:00 for the default window.
	 */
	public final String getTimeWindowText(){
		return String.format("%02d", startTime.hour)+":"+String.format("%02d", startTime.minute)+"-"+String.format("%02d", endTime.hour)+":"+String.format("%02d", endTime.minute);
	}
	
	public final int getProgress(){return progress;}
	
	/**
	 * Only ever raises progress, so it holds the highest score seen since the last claim.
	 */
	public final void updateProgress(){
		if(GameHub.getInstance().progress.getScore()>progress){
			progress = GameHub.getInstance().progress.getScore();
			GameHub.getInstance().menu.putInt(143, progress);
		}
	}

	/**
	 * A current time that is not after the stored claim time counts as already claimed; otherwise
	 * a claim is blocked only when the year, month and day all match.
	 */
	public final boolean isClaimedToday(){
		Time now = new Time();
		now.setToNow();
		if(!now.after(lastClaimTime)){
			return true;
		}
		return now.year == lastClaimTime.year && now.month == lastClaimTime.month && now.monthDay == lastClaimTime.monthDay;
	}
}
