/*
 * Spawns falling boxes along paths drawn from a PathPool and follows them until they vanish.
 * configure must run first each round: it stores the pool, clears the active list and rolls a box
 * count of 1 to 3 from the current level's row of spawnTable. Each spawnBox call takes a random
 * free path and uses up one of that count. update ticks every box each frame: it starts a fade-out
 * when tick returns 1, hands the path back to the pool when tick returns 2, and drops boxes whose
 * mesh is gone. onBoxHit fades out the box whose mesh name matches the object that was hit.
 */
package com.jallatro.aim;

import android.util.Log;

import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.jallatro.app.GameHub;
import com.jallatro.obstacle.FallingBox;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

/**
 * 箱子生成器
 */
public final class BoxSpawner {
	/**
	 * 当前场景中活跃的箱子
	 */
	private ArrayList boxes = null;
	/**
	 * 路径池,箱子从这里取得路径,箱子消失后再把路径归还
	 */
	private PathPool pathPool = null;
	/**
	 * 箱子权重表
	 */
	private final int[] boxWeights = { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 };
	/**
	 * 每关箱子数量的概率表,100相当于100%
	 * <p/>
	 * 每行依次为本轮生成 1 个、2 个、3 个箱子的几率<br>
	 * [索引0]为 第一关的设定<br>
	 * [索引1]为 第二关的设定<br>
	 * ...
	 */
	private final int[][] spawnTable = { 
			{ 50, 50, 0 }, 
			{ 50, 50, 0 }, 
			{ 50, 50, 0 }, 
			{ 50, 50, 0 }, 
			{ 50, 50, 0 }, 
			{ 65, 25, 10 }, 
			{ 65, 25, 10 }, 
			{ 65, 25, 10 }, 
			{ 65, 25, 10 }, 
			{ 65, 25, 10 }, 
			{ 65, 25, 10 }, 
			{ 65, 25, 10 }, 
			{ 65, 25, 10 }, 
			{ 65, 25, 10 }, 
			{ 65, 25, 10 }, 
			{ 65, 25, 10 }, 
			{ 65, 25, 10 }, 
			{ 65, 25, 10 }, 
			{ 65, 25, 10 }, 
			{ 65, 25, 10 }, };
	/**
	 * 本轮中箱子剩余量,如果为0,将不会再产生箱子
	 */
	public int count = 0;

	/**
	 * 生成器初始化
	 */
	public BoxSpawner() {
		boxes = new ArrayList();
	}

	/**
	 * 当对象被击中时,这个函数会被调用
	 *
	 * @param hit  - hit 弹药
	 * @param body - body 被中弹的 箱子模型
	 */
	public final void onBoxHit(Object3D hit, Object3D body) {
		// Boxes are matched by mesh name, not by reference, and boxes whose state is 2 are
		// skipped, so they get no second fade-out or overlay trigger.
		for (int i = 0; i < boxes.size(); i++) {
			FallingBox iterator = (FallingBox) boxes.get(i);
			if (iterator.boxMesh != null && iterator.state != 2) {
				if (iterator.boxMesh.getName().equals(body.getName())) {
					iterator.beginFadeOut();
					SimpleVector center = hit.getTransformedCenter();
					GameHub.getInstance().config.overlay.trigger(15, center);
				}
			}
		}
	}

	/**
	 * 回合初始化,会清除所有箱子,并按本关的几率决定本轮的箱子数量
	 *
	 * @param paths
	 */
	public final void configure(PathPool paths) {
		pathPool = paths;
		boxes.clear();
		int amountWeight = 0;
		Random r = new Random();
		// Levels start at 1 and rows start at 0, so getLevel() has to return 1 to 20 to stay
		// inside the table.
		int level = GameHub.getInstance().progress.getLevel() - 1;
		// The roll is cumulative: with row {65, 25, 10}, rolls 0–64 give 1 box, 65–89 give 2 and
		// 90–99 give 3. Every row sums to 100, so some count is always picked.
		int rooll = r.nextInt(100);
		for (int i = 0; i < spawnTable[level].length; i++) {
			amountWeight += spawnTable[level][i];
			if (rooll < amountWeight) {
				count = i + 1;
				break;
			}
		}
	}

	/**
	 * [生成箱子]
	 * 从路径池中随机取一条路径生成箱子<br>
	 * 如果没有剩余的箱子或没有空闲的路径,则不生成
	 */
	public final boolean spawnBox() {
		boolean b = false;
		if (count > 0) {
			// The path leaves the pool, so two live boxes never share it; update gives it back
			// once the box's tick returns 2.
			SimpleVector[] path = pathPool.pollRandomPath();
			if (path != null) {
				FallingBox box = new FallingBox(path, 3);
				boxes.add(box);
				count--;
				b = true;
			} else {
				Log.e("CLBOX", "没有路径");
			}
		} else {
			Log.e("CLBOX", "没有要生成的箱子" + count);
		}
		return b;
	}

	/**
	 * 每帧更新箱子移动的位置等.
	 */
	public final void update() {
		for (Iterator iter = boxes.iterator(); iter.hasNext(); ) {
			FallingBox iterator = (FallingBox) iter.next();
			// A box with a null mesh is dropped through the iterator, so the loop can keep going
			// over the same list.
			if (iterator.boxMesh != null) {
				switch (iterator.tick()) {
					case 1:
						iterator.beginFadeOut();
						break;
					case 2: {
						// 将箱子的路径归还给路径池
						PathPool pool = pathPool;
						SimpleVector[] positions = iterator.positions;
						// PathPool's contains compares each entry's points array by reference, so
						// a path already back in the pool is not added twice; index 0 puts it at
						// the front.
						if (!pool.paths.contains(positions)) {
							pool.paths.add(0, new PathEntry(pool, positions));
						}
						break;
					}
					default:
						break;
				}
			} else {
				// 箱子已经被移除了,将他从箱子列表中也删除掉
				iter.remove();
			}
		}
	}
}
