/*
 * Picks and starts the mission for a stage, then may pad its spawn list. chooseAim checks the
 * cases in order: stage index 100, ranking mode, endless mode, an active guide, and otherwise the
 * stage type from PlayerState. Each branch stores its mission in currentAim and calls onUpdate.
 * Only the stage-type branch loads the stage attributes, configures boxSpawner and, while an event
 * activity runs, inserts boxSpawner.count extra 20000 entries into currentAim.items.
 */
package com.jallatro.aim;

import android.util.Log;

import com.jallatro.app.GameHub;
import com.jallatro.daba.AimBaChangStage;
import com.jallatro.newyear.EventConfig;

import java.util.Random;

import org.json.JSONException;

/**
 * Builds the StageMission for the current stage and starts it. Normal stages may also get extra
 * 20000 entries, with the count taken from the box spawner.
 */
public final class AimManager {
	/**
	 * Replaced on every chooseAim call; other code reads it through
	 * gameScene.aimManager.currentAim.
	 */
	public StageMission currentAim = null;
	public AiPlanLoader config = null;
	public BoxSpawner boxSpawner = null;

	public AimManager() {
		this.config = new AiPlanLoader();
		this.boxSpawner = new BoxSpawner();
	}

	public final void chooseAim(int stageIndex) {
		if (stageIndex == 100) {
			this.currentAim = new AimBaChangStage();
			this.currentAim.onUpdate();
			} else if (GameHub.getInstance().progress.rankingMode){
				GameHub.getInstance().progress.setGameMode(1);
				 try {
					GameHub.getInstance().progress.getStartWave();
					this.config.loadEndlessAttributes();
				} catch (JSONException e) {
					Log.e("json","错误的json文件配置");
					e.printStackTrace();
				}
				 this.currentAim = new AimTournament();
			      this.currentAim.onUpdate();
			}
			else if (GameHub.getInstance().progress.endlessMode) {
				GameHub.getInstance().progress.setGameMode(1);
				try {
					GameHub.getInstance().progress.getStartWave();
					this.config.loadEndlessAttributes();
				} catch (JSONException e) {
					Log.e("json","错误的json文件配置");
					e.printStackTrace();
				}
				this.currentAim = new AimEndless();
				this.currentAim.onUpdate();
			} else if (GameHub.getInstance().gameScene.guide.isGuideActive()) {
				this.currentAim = new AimNewGuide();
				this.currentAim.onUpdate();
				((AimNewGuide) GameHub.getInstance().gameScene.aimManager.currentAim)
						.spawnGuideUnit(10000, 0);
			} 

		else {
	
				GameHub.getInstance().progress.getLevel();
				try {
					config.loadAttributes();
				} catch (JSONException e) {
					Log.e("json","错误的json文件配置");
					e.printStackTrace();
				}
				currentAim = null;
				byte type = GameHub.getInstance().progress.getStageType();
				switch (type) {
				case 0:
					currentAim = new AimNewNormal();
					break;
				case 1:
					currentAim = new AimStopLand();
					break;
				case 2:
					currentAim = new AimProtectedProp();
					break;
				case 3:
					currentAim = new AimTowerDefense();
					break;
				case 4:
					currentAim = new AimSaveGirl();
					break;
				default:
					break;
				}
				this.currentAim.onUpdate();
				// boxSpawner.count is read only after configure, so it matches this stage's data.
				this.boxSpawner.configure(GameHub.getInstance().assets.getWrapperA());
				Random random = new Random();
				// With no activity running, the stage keeps only its configured entries.
				if (!EventConfig.getInstance().isActivityActive()) {
					return;
				}
				if (this.currentAim.toString() == "AimEndless"
						|| this.currentAim.toString() == "AimBaChang"
						|| this.currentAim.toString() == "AimTournament"
						|| GameHub.getInstance().gameScene.guide.isGuideActive()) {
					return;
				}
		
	// Extra 20000 entries: stage types 2 and 3 get one inserted into a random item, the others a new item near the end
	if (3 == type || 2 == type) {
		for (int n = 0; n < this.boxSpawner.count; n++) {
			int index = random.nextInt(this.currentAim.items.size());
			// Picks an insert position from 3 to length-1, so the first three values of an item
			// never move. For a length-6 item, nextInt(3)+3 gives 3, 4 or 5. An item must be
			// longer than 3, because nextInt needs a positive bound.
			int insertAt = random
					.nextInt(((long[]) this.currentAim.items
							.get(index)).length - 3) + 3;
			long[] newItem = new long[(((long[]) this.currentAim.items
					.get(index)).length + 1)];
			// Copies the values before the gap, then the rest shifted by one. Inserting at 3 turns
			// [a,b,c,d,e] into [a,b,c,20000,d,e].
			for (int i = 0; i < insertAt; i++) {
				newItem[i] = ((long[]) this.currentAim.items
						.get(index))[i];
			}
			for (int i = insertAt + 1; i < newItem.length; i++) {
				newItem[i] = ((long[]) this.currentAim.items
						.get(index))[i - 1];
			}
			newItem[insertAt] = 20000;
			this.currentAim.items.set(index, newItem);
			Log.v("INIT", new StringBuilder(String.valueOf(insertAt))
					.toString());
		}
	} else {
		for (int n = 0; n < this.boxSpawner.count; n++) {
			int size = this.currentAim.items.size();
			// Puts the entry in the back half, before the last item. For size 10, half is 5,
			// offset is 0..4 and insertAt is 9..5. The list needs at least 2 items, and each
			// insert enlarges it for the next pass.
			int half = size / 2;
			int offset = random.nextInt(half);
			int insertAt = (size - 1) - offset;
			this.currentAim.items.add(insertAt,
					new long[] { 20000, 0 });
			Log.v("INIT", new StringBuilder(String.valueOf(insertAt))
					.toString());
		}
	}
}
}
}
