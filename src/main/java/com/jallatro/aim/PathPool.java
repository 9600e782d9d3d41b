/*
 * Holds the paths that are free for use, each wrapped in a PathEntry that points back to this
 * pool. pollRandomPath and removePath both take the path out of the list. BoxSpawner puts a path
 * back as a new entry at index 0 after checking contains, which here compares points arrays by
 * reference.
 */
package com.jallatro.aim;

import com.threed.jpct.SimpleVector;
import com.jallatro.app.GameHub;

import java.util.ArrayList;
import java.util.Random;

/**
 * 所有未被使用的路径,由这个类管理
 */
public final class PathPool {
	/**
	 * <b>路线池</b><br>
	 * 里面的元素是 PathEntry
	 */
	ArrayList paths = null;

	/**
	 * 传入这个数组,初始化所有需要的路径.
	 * @param orders
	 */
	public PathPool(final SimpleVector[][] orders) {
		// Because the comparison is by identity, an equal but separate array counts as absent.
		paths = new ArrayList() {
			// Callers ask with a path's points, while the pool holds PathEntry objects.
			@Override
			public boolean contains(Object points) {
				for (Object entry : this) {
					if (((PathEntry) entry).getPoints() == points) {
						return true;
					}
				}
				return false;
			}
		};
		for (SimpleVector[] order : orders) {
			PathEntry point = new PathEntry(this, order);
			paths.add(point);
		}
	}

	/**
	 * 随机取出一条路径,取出后从池中移除;池为空时返回 null
	 */
	public final SimpleVector[] pollRandomPath() {
		SimpleVector[] pool = null;
		if (paths.size() == 0) {
		} else {
			Random r = new Random();
			int where = r.nextInt(paths.size());
			// While the guide is active the front entry is taken, which is where returned paths
			// are put back.
			if (GameHub.getInstance().gameScene.guide.isGuideActive()) {
				where = 0;
			}
			PathEntry special = (PathEntry) paths.get(where);
			pool = special.getPoints();
			paths.remove(where);
		}
		return pool;
	}

	/**
	 * 取出指定下标的路径,取出后从池中移除;下标无效时返回 null
	 */
	public final SimpleVector[] removePath(int index) {
		SimpleVector[] path = null;
		if (index < paths.size() && index >= 0) {
			path = ((PathEntry) paths.get(index)).getPoints();
			paths.remove(index);
		}
		return path;
	}
}
