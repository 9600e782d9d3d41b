/*
 * Turns bullet collisions with enemy units into damage, scoring and effects. collision finds the
 * unit by matching the collided object's name against PathPoints.units. It asks isHeadHit whether
 * the shot counts as a head hit, applies head or body damage through AiUnit.applyDamage and
 * triggers overlay effects. The first branch handles AiBullet sources and credits playerStats on a
 * kill. The else branch handles the player's own Bullet and updates progress counters, streak
 * sounds and the opponent score.
 */
package com.jallatro.ai;

import android.util.Log;

import com.threed.jpct.CollisionEvent;
import com.threed.jpct.CollisionListener;
import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.jallatro.app.GameHub;
import com.jallatro.core.Bullet;
import com.jallatro.floattext.Rect2;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.tools.Logger2;
import app.ai.AiBullet;

import java.util.ArrayList;

public final class HitListener implements CollisionListener
{
	/**
	 * Uses the midpoint of two fixed vertices as the head point. The distance from the source to
	 * that point, times the sine of the angle between the source's Z axis and the head-to-source
	 * direction, gives the head point's sideways offset from the source's line of flight. A body
	 * hit is reported only when the head point's y is smaller than the source center's y and that
	 * offset exceeds 7. For example, a distance of 20 at 0.5 rad gives an offset of about 9.6,
	 * which counts as a body hit if the y test also holds.
	 */
	private static boolean isHeadHit(Object3D src, Object3D target)
	{
		boolean headHit = true;
		// Midpoint of two fixed vertices of the target model, used as its head position
		SimpleVector vec1 = target.getPolygonManager().getTransformedVertex(319, 2);
		SimpleVector vec2 = target.getPolygonManager().getTransformedVertex(541, 2);
		SimpleVector vec3 = new SimpleVector();
		vec3.x = (vec1.x + vec2.x) / 2.0F;
		vec3.y = (vec1.y + vec2.y) / 2.0F;
		vec3.z = (vec1.z + vec2.z) / 2.0F;
		SimpleVector trg = vec3;
		SimpleVector d = src.getTransformedCenter().calcSub(trg).normalize();
		float f = src.getZAxis().calcAngle(d);
		vec3 = src.getTransformedCenter();
		double distance = vec3.distance(trg);
		float delta = (float) (Math.sin(f) * distance);
		headHit = !(trg.y < (vec3 = src.getTransformedCenter()).y && delta > 7F);
		return headHit;
	}

	@Override
	public final void collision(CollisionEvent event)
	{
		if (event.getSource().toString() != "Player")
		{
			Log.e("CL", "对手击中了AI");
			AiBullet dui = (AiBullet) event.getSource();
			Object3D obj3d = event.getObject();
			String collidedWith = obj3d.getName();
			PathPoints pp = GameHub.getInstance().pathPoints;
			ArrayList al = pp.units;
			// Only the first unit whose name matches is damaged, because the loop breaks after it.
			for (int i = 0; i < al.size(); i++)
			{
				AiUnit unit = (AiUnit) al.get(i);
				if (collidedWith.equals(unit.getName()))
				{
					boolean hitHead = isHeadHit(event.getSource(), event.getObject());
					int newHealth = hitHead ? unit.applyDamage(GameHub.getInstance().progress.headDamage(GameHub.getInstance().ai.gunsId)) : unit.applyDamage(GameHub.getInstance().progress.bodyDamage(GameHub.getInstance().ai.gunsId));
					// Only a result of zero or below is recorded.
					if (newHealth <= 0)
					{
						GameHub.getInstance().ai.playerStats.recordShot(unit.getIndex(), hitHead);
					}
					if (hitHead)
					{
						Log.e("CL", "对手击中了头");
						GameHub.getInstance().config.overlay.trigger(4, obj3d.getTransformedCenter());

					} else
					{
						Log.e("CL", "对手击中了身体");
						GameHub.getInstance().config.overlay.trigger(6, obj3d.getTransformedCenter());
					}
					break;

				}
			}

			// The opponent bullet is hidden and deactivated even when no unit matched.
			dui.setVisibility(false);
			dui.deactivate();
		
		} else
		{
			Log.e("CL", "自己击中了AI");
			PathPoints ps = GameHub.getInstance().pathPoints;
			Logger2.b("ACT", "至少打中检测到了。。。。:");
			Object3D collidedTo = event.getObject();
			Bullet bullet = (Bullet) event.getSource();
			String collidedWith = collidedTo.getName();
			ArrayList al = ps.units;
			for (int i = 0; i < al.size(); i++)
			{
				AiUnit unit = (AiUnit) al.get(i);
				if (collidedWith.equals(unit.getName()))
				{
					boolean hitHead = isHeadHit(event.getSource(), event.getObject());
					int newHealth = hitHead ? unit.applyDamage(GameHub.getInstance().progress.getDamage(true)) : unit.applyDamage(GameHub.getInstance().progress.getDamage(false));
					if (hitHead)
					{
						GameHub.getInstance().progress.headshots++;
						GameHub.getInstance().config.overlay.trigger(4, bullet.getTransformedCenter());
					} else
					{
						GameHub.getInstance().progress.hitCount++;
						GameHub.getInstance().config.overlay.trigger(6, bullet.getTransformedCenter());
					}
					if (newHealth <= 0)
					{
						GameHub.getInstance().progress.kills++;
						// The score gain is measured as the difference before and after
						// recordShot, then shown as floating "+N" text.
						int oldScore = GameHub.getInstance().ai.opponentStats.score;
						GameHub.getInstance().ai.opponentStats.recordShot(unit.getIndex(), hitHead);
						int diffScore = GameHub.getInstance().ai.opponentStats.score - oldScore;
						String StringTest = "+" + diffScore;
						GameHub.getInstance().overlay.addAlignedEntry(null,
								StringTest, 3.0F, 50.0F, 0,
								new Rect2(450, 240, 450, 240),
								8);
						// Streaks above 8 are capped at 8, so they share the last sound, and a
						// streak of 0 or below plays none.
						int streakLevel = GameHub.getInstance().progress.currentStreak;
						if (streakLevel > 8)
							streakLevel = 8;
						switch (streakLevel)
						{
						default:
							break;

						case 1:
							MusicPlayer.playEffect(12);
							break;

						case 2:
							MusicPlayer.playEffect(13);
							break;

						case 3:
							MusicPlayer.playEffect(14);
							break;

						case 4:
							MusicPlayer.playEffect(15);
							break;

						case 5:
							MusicPlayer.playEffect(16);
							break;

						case 6:
							MusicPlayer.playEffect(17);
							break;

						case 7:
							MusicPlayer.playEffect(18);
							break;

						case 8:
							MusicPlayer.playEffect(19);
							break;
						}
						// Endless mode adds a flat 20 to bonusScore for each kill.
						if (GameHub.getInstance().progress.endlessMode)
							GameHub.getInstance().progress.bonusScore += 20;
						if (hitHead)
							GameHub.getInstance().config.overlay.trigger(7, bullet.getTransformedCenter());
						else
							GameHub.getInstance().config.overlay.trigger(8, bullet.getTransformedCenter());
					}
					break;

				}
			}

			// As in the opponent branch, the bullet is deactivated whether or not a unit matched.
			bullet.deactivate();
		}
	}

	/**
	 * The event carries no polygon IDs, so the hit location is worked out from model vertices in
	 * isHeadHit.
	 */
	@Override
	public final boolean requiresPolygonIDs()
	{
		return false;
	}
}
