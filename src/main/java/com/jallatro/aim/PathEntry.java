package com.jallatro.aim;

import com.threed.jpct.SimpleVector;

/**
 * 用来在数组中保存不同的路径
 *
 */
final class PathEntry {
	/**
	 * 所属的路径池
	 */
	final PathPool owner;
	/**
	 * 下标0表示路径起点.最后一下标为终点
	 */
	private SimpleVector[] points = null;
	
	/**
	 * @param boxSpawner 所属的路径池
	 * @param points 路径的点
	 */
	public PathEntry(PathPool boxSpawner, SimpleVector[] points) {
		// The owner never changes; points is the caller's array, not a copy.
		owner = boxSpawner;
		this.points = null;
		this.points = points;
	}

	/**
	 * 返回此对象的路径
	 *
	 * @return
	 */
	public final SimpleVector[] getPoints() {
		return this.points;
	}
}
