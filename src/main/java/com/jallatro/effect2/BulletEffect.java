/*
 * Flies a 3D bullet model from the camera position toward the first vertex of the first target in
 * the effects' target list. start() loads the mesh, places it at the camera, aims it and adds it
 * to the world. Each later update() call then moves it, re-aims it at the target's current vertex
 * and spins it. Once the bullet is within 50 units of the target, update() hides it and removes it
 * from the world.
 */
package com.jallatro.effect2;

import com.threed.jpct.Loader;
import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.jallatro.app.GameHub;
import com.jallatro.app.GameRenderer;
import com.jallatro.obstacle.Target;
import com.jallatro.riskSnipe.assets.AssetLoader;

// 子弹特效
public final class BulletEffect extends OrientedEffect {
	private Object3D bullet = null;
	private SimpleVector startPosition = null;
	private SimpleVector targetPosition = null;
	private float distance = 0;
	private float angle = 0;

	@Override
	public final void start() {
		alive = true;
		bullet = Loader.loadSerializedObject(AssetLoader
				.openAsset("Effect3D/zidan.ser"));
		bullet.setAdditionalColor(255, 255, 255);
		bullet.setTexture("zidan");
		startPosition = GameRenderer.world.getCamera().getPosition();
		// Only the first vertex of the first target is used as the aim point; update re-reads it
		// each frame, so a moving target is followed.
		targetPosition = ((Target) GameHub.getInstance().effects.getTargets().get(0))
				.getVertices()[0];

		// 子弹归位
		bullet.clearTranslation();
		bullet.translate(startPosition);
		orientTowards(bullet, targetPosition);
		GameRenderer.world.addObject(bullet);
		bullet.setVisibility(true);
		distance = startPosition.distance(targetPosition);
	}

	@Override
	public final void update() {
		if (alive) {
			// 移动
			SimpleVector temp = bullet.getTransformedCenter().calcSub(
					targetPosition).normalize();
			// The vector points from the target to the bullet, so multiplying by -15 turns it into
			// a 15-unit step toward the target.
			temp.scalarMul(-15f);
			bullet.translate(temp);
			// 碰撞目标判定若已到达目标位置
			if (bullet.getTransformedCenter().distance(targetPosition) <= 50f) {
				bullet.setVisibility(false);
				alive = false;
				GameRenderer.world.removeObject(bullet);
				bullet = null;
			} else {
				targetPosition = ((Target) GameHub.getInstance().effects.getTargets()
						.get(0)).getVertices()[0];
				orientTowards(bullet, targetPosition);
				bullet.scale(10f);
				SimpleVector axis = bullet.getZAxis();
				angle = angle + 0.1f;
				// The roll step grows by 0.1 per frame and drops back to 0 once it passes PI, so
				// it stays between 0 and about 3.2 radians.
				angle = angle > Math.PI ? 0 : angle;
				bullet.rotateAxis(axis, angle);
			}
		}
	}
}
