/*
 * Grants a random reward when a bullet hits a falling box, acting as a jPCT collision listener.
 * Once the game scene is ready, collision() takes the drop queue of the endless aim. It looks up
 * the hit mesh in that queue by name, fades the matching box out and reads its box type. Box type
 * and the effects' difficulty then pick one of nine weighted reward tables. Every table uses the
 * same cumulative-weight roll, shows its prize text in the overlay and credits it through
 * progress.addReward, after which the bullet that caused the event is deactivated.
 */
package com.jallatro.effect2;

import com.threed.jpct.CollisionEvent;
import com.threed.jpct.CollisionListener;
import com.threed.jpct.Object3D;
import com.jallatro.aim.AimEndless;
import com.jallatro.app.GameHub;
import com.jallatro.core.Bullet;
import com.jallatro.floattext.Rect2;
import com.jallatro.obstacle.FallingBox;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

// 奖励分级机
public final class PrizeRoller implements CollisionListener {

	// 碰撞
	@Override
	public final void collision(CollisionEvent event) {
		// Hits that arrive before the scene is ready are ignored entirely, so no box fades and the
		// bullet stays active.
		if (!GameHub.getInstance().gameScene.isReady()) {
			return;
		}
		Object3D box = event.getObject();
		ArrayList set = null;
		AimEndless endlessAim = null;
		// The drop queue is taken only when the current aim reports itself as AimEndless; the
		// lookup below iterates that queue.
		if (GameHub.getInstance().gameScene.aimManager.currentAim.toString() == "AimEndless") {
			endlessAim = (AimEndless) GameHub.getInstance().gameScene.aimManager.currentAim;
			set = endlessAim.dropQueue;
		}

		Iterator it = set.iterator();
		// Stays 0 when no queued box matches, so an unmatched hit is paid from the type-0 tables.
		int boxType = 0;
		while (it.hasNext()) {
			FallingBox fb = (FallingBox) it.next();
			// Matching is by mesh name, so each queued box with the hit object's name is faded,
			// and the last match decides boxType.
			if (fb.boxMesh.getName().equals(box.getName())) {
				// A matching box already in state 2 ends the handler at once, with no reward and
				// without deactivating the bullet.
				if (fb.state == 2) {
					return;
				}
				boxType = fb.boxType;
				fb.beginFadeOut();
			}
		}

		// Box types 0, 1 and 2 each have one table per difficulty 0 to 2. Any other box type or
		// difficulty grants nothing but still deactivates the bullet.
		switch (boxType) {
		case 0:
			switch (GameHub.getInstance().effects.difficulty) {
			case 0: {
				// 单次奖励获得概率
				int[] chances = { 20, 20, 20, 20, 20, 10, 10, 5 };
				// These weights sum to 125, so randomPoint ranges from 0 to 124.
				int totalChance = 0;
				for (int c : chances) {
					totalChance += c;
				}

				// 通过随机数划分概率
				int treshhold = 0;
				// A new Random is created for each roll; nextInt returns a value from 0 to
				// totalChance - 1.
				int randomPoint = new Random().nextInt(totalChance);
				int group = 0;
				// Walks the cumulative thresholds 20, 40, 60, 80, 100, 110, 120 and 125, stopping
				// at the first one above randomPoint. For example, 104 passes 100 but is below
				// 110, so it gives group 5.
				for (int index = 0; index < chances.length; ++index) {
					treshhold = treshhold + chances[index];
					if (randomPoint < treshhold) {
						group = index;
						break;
					}
				}
				String texText = "";
				int bulletNum = 0;
				int scoreNum = 0;
				// Groups 0 to 6 pay 1000 to 1700 score and no bullets. Group 7, weighted 5 of 125
				// (4%), pays 10 bullets and no score.
				switch (group) {
				case 0:
					texText = "1000钞票";
					scoreNum = 1000;
					bulletNum = 0;
					break;
				case 1:
					texText = "1100钞票 ";
					scoreNum = 1100;
					bulletNum = 0;
					break;
				case 2:
					texText = "1200钞票 ";
					scoreNum = 1200;
					bulletNum = 0;
					break;
				case 3:
					texText = "1300钞票";
					scoreNum = 1300;
					bulletNum = 0;
					break;
				case 4:
					texText = "1500钞票";
					scoreNum = 1500;
					bulletNum = 0;
					break;
				case 5:
					texText = "1600钞票";
					scoreNum = 1600;
					bulletNum = 0;
					break;
				case 6:
					texText = "1700钞票";
					scoreNum = 1700;
					bulletNum = 0;
					break;
				case 7:
					texText = "子弹*10";
					scoreNum = 0;
					bulletNum = 10;
					break;
				}
				GameHub.getInstance().overlay.addAlignedEntry("", texText, 3f, 50f, 0,
						new Rect2(400, 250, 400, 250), 8);
				// The score goes in addReward's first argument and the bullet count in the fourth;
				// the two -1 values and the trailing 0 are the same in every table.
				GameHub.getInstance().progress.addReward(scoreNum, -1, -1,
						bulletNum, 0);
				break;
			}
			case 1:
				rollBigCoinOrBulletPrize();
				break;
			case 2:
				rollHighCoinPrize();
				break;
			default:
				break;
			}
			break;
		case 1:
			switch (GameHub.getInstance().effects.difficulty) {
			case 0:
				rollCoinOrBulletPrize();
				break;
			case 1:
				rollLargeCoinPrize();
				break;
			case 2:
				rollMidCoinPrize();
				break;
			default:
				break;
			}
			break;
		case 2:
			switch (GameHub.getInstance().effects.difficulty) {
			case 0:
				rollLowCoinPrize();
				break;
			case 1:
				rollSmallCoinPrize();
				break;
			case 2:
				rollMixedPrize();
				break;
			default:
				break;
			}
			break;
		}

		// The event source is cast to Bullet, so a source of any other type would throw
		// ClassCastException here.
		Bullet b = (Bullet) event.getSource();
		b.deactivate();
	}

	@Override
	public final boolean requiresPolygonIDs() {
		// Polygon IDs are not requested because the handler reads only the hit object and the
		// event source.
		return false;
	}

	/**
	 * Table for box type 1 at difficulty 0. It uses the same 125-weight layout as the inline
	 * type-0 table, paying 500 to 1100 score in groups 0 to 6, or 5 bullets in group 7 (4%).
	 */
	private static void rollCoinOrBulletPrize() {
		// 单次奖励获得概率
		int[] chances = { 20, 20, 20, 20, 20, 10, 10, 5 };
		int totalChance = 0;
		for (int c : chances) {
			totalChance += c;
		}

		// 通过随机数划分概率
		int treshhold = 0;
		int randomPoint = new Random().nextInt(totalChance);
		int group = 0;
		for (int index = 0; index < chances.length; ++index) {
			treshhold = treshhold + chances[index];
			if (randomPoint < treshhold) {
				group = index;
				break;
			}
		}
		String texText = "";
		int bulletNum = 0;
		int scoreNum = 0;
		switch (group) {
		case 0:
			texText = "500钞票";
			scoreNum = 500;
			bulletNum = 0;
			break;
		case 1:
			texText = "600钞票 ";
			scoreNum = 600;
			bulletNum = 0;
			break;
		case 2:
			texText = "700钞票 ";
			scoreNum = 700;
			bulletNum = 0;
			break;
		case 3:
			texText = "800钞票";
			scoreNum = 800;
			bulletNum = 0;
			break;
		case 4:
			texText = "900钞票";
			scoreNum = 900;
			bulletNum = 0;
			break;
		case 5:
			texText = "1000钞票";
			scoreNum = 1000;
			bulletNum = 0;
			break;
		case 6:
			texText = "1100钞票";
			scoreNum = 1100;
			bulletNum = 0;
			break;
		case 7:
			texText = "子弹*5";
			scoreNum = 0;
			bulletNum = 5;
			break;
		}
		GameHub.getInstance().overlay.addAlignedEntry("", texText, 3f, 50f, 0, new Rect2(400,
				250, 400, 250), 8);
		GameHub.getInstance().progress.addReward(scoreNum, -1, -1, bulletNum, 0);
	}

	/**
	 * Table for box type 2 at difficulty 1, with six equal weights of 20 (total 120), so each of
	 * the amounts 200 to 700 has a 1 in 6 chance.
	 */
	private static void rollSmallCoinPrize() {
		// 单次奖励获得概率
		int[] chances = { 20, 20, 20, 20, 20, 20 };
		int totalChance = 0;
		for (int c : chances) {
			totalChance += c;
		}

		// 通过随机数划分概率
		int treshhold = 0;
		int randomPoint = new Random().nextInt(totalChance);
		int group = 0;
		for (int index = 0; index < chances.length; ++index) {
			treshhold = treshhold + chances[index];
			if (randomPoint < treshhold) {
				group = index;
				break;
			}
		}
		String texText = "";
		int bulletNum = 0;
		switch (group) {
		case 0:
			texText = "200钞票";
			bulletNum = 200;
			break;
		case 1:
			texText = "300钞票 ";
			bulletNum = 300;
			break;
		case 2:
			texText = "400钞票 ";
			bulletNum = 400;
			break;
		case 3:
			texText = "500钞票";
			bulletNum = 500;
			break;
		case 4:
			texText = "600钞票";
			bulletNum = 600;
			break;
		case 5:
			texText = "700钞票";
			bulletNum = 700;
			break;
		}
		GameHub.getInstance().overlay.addAlignedEntry("", texText, 3f, 50f, 0, new Rect2(400,
				250, 400, 250), 8);
		// The amount held in bulletNum is passed as addReward's first argument, the slot the other
		// tables fill with scoreNum.
		GameHub.getInstance().progress.addReward(bulletNum, -1, -1, 0, 0);
	}

	/**
	 * Table for box type 1 at difficulty 2, with the 125-weight layout. It pays 800 to 1800
	 * through addReward's first argument; the top amount of 1800 comes up 5 times in 125.
	 */
	private static void rollMidCoinPrize() {
		// 单次奖励获得概率
		int[] chances = { 20, 20, 20, 20, 20, 10, 10, 5 };
		int totalChance = 0;
		for (int c : chances) {
			totalChance += c;
		}

		// 通过随机数划分概率
		int treshhold = 0;
		int randomPoint = new Random().nextInt(totalChance);
		int group = 0;
		for (int index = 0; index < chances.length; ++index) {
			treshhold = treshhold + chances[index];
			if (randomPoint < treshhold) {
				group = index;
				break;
			}
		}
		String texText = "";
		int bulletNum = 0;
		switch (group) {
		case 0:
			texText = "800钞票";
			bulletNum = 800;
			break;
		case 1:
			texText = "1000钞票 ";
			bulletNum = 1000;
			break;
		case 2:
			texText = "1200钞票 ";
			bulletNum = 1200;
			break;
		case 3:
			texText = "1400钞票";
			bulletNum = 1400;
			break;
		case 4:
			texText = "1500钞票";
			bulletNum = 1500;
			break;
		case 5:
			texText = "1600钞票";
			bulletNum = 1600;
			break;
		case 6:
			texText = "1700钞票";
			bulletNum = 1700;
			break;
		case 7:
			texText = "1800钞票";
			bulletNum = 1800;
			break;
		}
		GameHub.getInstance().overlay.addAlignedEntry("", texText, 3f, 50f, 0, new Rect2(400,
				250, 400, 250), 8);
		GameHub.getInstance().progress.addReward(bulletNum, -1, -1, 0, 0);
	}

	/**
	 * Table for box type 2 at difficulty 2, with weights totalling 95 and cumulative thresholds
	 * 20, 40, 60, 80, 90 and 95. For example, randomPoint 85 gives group 4, which pays 800.
	 */
	private static void rollMixedPrize() {
		// 单次奖励获得概率
		int[] chances = { 20, 20, 20, 20, 10, 5 };
		int totalChance = 0;
		for (int c : chances) {
			totalChance += c;
		}

		// 通过随机数划分概率
		int treshhold = 0;
		int randomPoint = new Random().nextInt(totalChance);
		int group = 0;
		for (int index = 0; index < chances.length; ++index) {
			treshhold = treshhold + chances[index];
			if (randomPoint < treshhold) {
				group = index;
				break;
			}
		}
		String texText = "";
		int bulletNum = 0;
		switch (group) {
		case 0:
			texText = "400钞票";
			bulletNum = 400;
			break;
		case 1:
			texText = "500钞票 ";
			bulletNum = 500;
			break;
		case 2:
			texText = "600钞票 ";
			bulletNum = 600;
			break;
		case 3:
			texText = "700钞票";
			bulletNum = 700;
			break;
		case 4:
			texText = "800钞票";
			bulletNum = 800;
			break;
		case 5:
			texText = "900钞票";
			bulletNum = 900;
			break;
		}
		GameHub.getInstance().overlay.addAlignedEntry("", texText, 3f, 50f, 0, new Rect2(400,
				250, 400, 250), 8);
		// Like the other coin-only tables, this passes the amount as addReward's first argument
		// and 0 bullets.
		GameHub.getInstance().progress.addReward(bulletNum, -1, -1, 0, 0);
	}

	/**
	 * Table for box type 2 at difficulty 0, with the same 95-weight layout as the mixed table but
	 * paying 100 to 600. The top amount of 600 has a 5 in 95 chance, about 5.3%.
	 */
	private static void rollLowCoinPrize() {
		// 单次奖励获得概率
		int[] chances = { 20, 20, 20, 20, 10, 5 };
		int totalChance = 0;
		for (int c : chances) {
			totalChance += c;
		}

		// 通过随机数划分概率
		int treshhold = 0;
		int randomPoint = new Random().nextInt(totalChance);
		int group = 0;
		for (int index = 0; index < chances.length; ++index) {
			treshhold = treshhold + chances[index];
			if (randomPoint < treshhold) {
				group = index;
				break;
			}
		}
		String texText = "";
		int bulletNum = 0;
		switch (group) {
		case 0:
			texText = "100钞票";
			bulletNum = 100;
			break;
		case 1:
			texText = "200钞票 ";
			bulletNum = 200;
			break;
		case 2:
			texText = "300钞票 ";
			bulletNum = 300;
			break;
		case 3:
			texText = "400钞票";
			bulletNum = 400;
			break;
		case 4:
			texText = "500钞票";
			bulletNum = 500;
			break;
		case 5:
			texText = "600钞票";
			bulletNum = 600;
			break;
		}
		GameHub.getInstance().overlay.addAlignedEntry("", texText, 3f, 50f, 0, new Rect2(400,
				250, 400, 250), 8);
		GameHub.getInstance().progress.addReward(bulletNum, -1, -1, 0, 0);
	}

	/**
	 * Table for box type 0 at difficulty 2, with the 125-weight layout. Groups 0 to 6 pay 2000 to
	 * 5000 score, and group 7 pays 10 bullets.
	 */
	private static void rollHighCoinPrize() {
		// 单次奖励获得概率
		int[] chances = { 20, 20, 20, 20, 20, 10, 10, 5 };
		int totalChance = 0;
		for (int c : chances) {
			totalChance += c;
		}

		// 通过随机数划分概率
		int treshhold = 0;
		int randomPoint = new Random().nextInt(totalChance);
		int group = 0;
		for (int index = 0; index < chances.length; ++index) {
			treshhold = treshhold + chances[index];
			if (randomPoint < treshhold) {
				group = index;
				break;
			}
		}
		String texText = "";
		int bulletNum = 0;
		int scoreNum = 0;
		switch (group) {
		case 0:
			texText = "2000钞票";
			scoreNum = 2000;
			bulletNum = 0;
			break;
		case 1:
			texText = "2500钞票 ";
			scoreNum = 2500;
			bulletNum = 0;
			break;
		case 2:
			texText = "3000钞票 ";
			scoreNum = 3000;
			bulletNum = 0;
			break;
		case 3:
			texText = "3500钞票";
			scoreNum = 3500;
			bulletNum = 0;
			break;
		case 4:
			texText = "4000钞票";
			scoreNum = 4000;
			bulletNum = 0;
			break;
		case 5:
			texText = "4500钞票";
			scoreNum = 4500;
			bulletNum = 0;
			break;
		case 6:
			texText = "5000钞票";
			scoreNum = 5000;
			bulletNum = 0;
			break;
		case 7:
			texText = "子弹*10";
			scoreNum = 0;
			bulletNum = 10;
			break;
		}
		GameHub.getInstance().overlay.addAlignedEntry("", texText, 3f, 50f, 0, new Rect2(400,
				250, 400, 250), 8);
		GameHub.getInstance().progress.addReward(scoreNum, -1, -1, bulletNum, 0);
	}

	/**
	 * Table for box type 1 at difficulty 1, with eight equal weights (total 160), so each score
	 * from 600 to 1300 has a 1 in 8 chance.
	 */
	private static void rollLargeCoinPrize() {
		// 单次奖励获得概率
		int[] chances = { 20, 20, 20, 20, 20, 20, 20, 20 };
		int totalChance = 0;
		for (int c : chances) {
			totalChance += c;
		}

		// 通过随机数划分概率
		int treshhold = 0;
		int randomPoint = new Random().nextInt(totalChance);
		int group = 0;
		for (int index = 0; index < chances.length; ++index) {
			treshhold = treshhold + chances[index];
			if (randomPoint < treshhold) {
				group = index;
				break;
			}
		}
		String texText = "";
		int scoreNum = 0;
		switch (group) {
		case 0:
			texText = "600钞票";
			scoreNum = 600;
			break;
		case 1:
			texText = "700钞票 ";
			scoreNum = 700;
			break;
		case 2:
			texText = "800钞票 ";
			scoreNum = 800;
			break;
		case 3:
			texText = "900钞票";
			scoreNum = 900;
			break;
		case 4:
			texText = "1000钞票";
			scoreNum = 1000;
			break;
		case 5:
			texText = "1100钞票";
			scoreNum = 1100;
			break;
		case 6:
			texText = "1200钞票";
			scoreNum = 1200;
			break;
		case 7:
			texText = "1300钞票";
			scoreNum = 1300;
			break;
		}
		GameHub.getInstance().overlay.addAlignedEntry("", texText, 3f, 50f, 0, new Rect2(400,
				250, 400, 250), 8);
		GameHub.getInstance().progress.addReward(scoreNum, -1, -1, 0, 0);
	}

	/**
	 * Table for box type 0 at difficulty 1, with eight equal weights totalling 160. Groups 0 to 6
	 * pay 1500 to 2500 score, and group 7 pays 10 bullets, each at 12.5%.
	 */
	private static void rollBigCoinOrBulletPrize() {
		// 单次奖励获得概率
		int[] chances = { 20, 20, 20, 20, 20, 20, 20, 20 };
		int totalChance = 0;
		for (int c : chances) {
			totalChance += c;
		}

		// 通过随机数划分概率
		int treshhold = 0;
		int randomPoint = new Random().nextInt(totalChance);
		int group = 0;
		// With equal weights of 20, group works out to randomPoint / 20. For example, 147 gives
		// group 7, the 10-bullet prize.
		for (int index = 0; index < chances.length; ++index) {
			treshhold = treshhold + chances[index];
			if (randomPoint < treshhold) {
				group = index;
				break;
			}
		}
		String texText = "";
		int bulletNum = 0;
		int scoreNum = 0;
		switch (group) {
		case 0:
			texText = "1500钞票";
			scoreNum = 1500;
			bulletNum = 0;
			break;
		case 1:
			texText = "1700钞票 ";
			scoreNum = 1700;
			bulletNum = 0;
			break;
		case 2:
			texText = "1900钞票 ";
			scoreNum = 1900;
			bulletNum = 0;
			break;
		case 3:
			texText = "2100钞票";
			scoreNum = 2100;
			bulletNum = 0;
			break;
		case 4:
			texText = "2300钞票";
			scoreNum = 2300;
			bulletNum = 0;
			break;
		case 5:
			texText = "2400钞票";
			scoreNum = 2400;
			bulletNum = 0;
			break;
		case 6:
			texText = "2500钞票";
			scoreNum = 2500;
			bulletNum = 0;
			break;
		case 7:
			texText = "子弹*10";
			scoreNum = 0;
			bulletNum = 10;
			break;
		}
		GameHub.getInstance().overlay.addAlignedEntry("", texText, 3f, 50f, 0, new Rect2(400,
				250, 400, 250), 8);
		GameHub.getInstance().progress.addReward(scoreNum, -1, -1, bulletNum, 0);
	}
}
