/*
 * Receives collision events from the 3D engine. It passes the source and the hit object first to
 * the current aim and then to the box spawner. Afterwards it may deactivate the source, which must
 * be a Bullet, under the condition described below.
 */
package com.jallatro.aim;

import com.threed.jpct.CollisionEvent;
import com.threed.jpct.CollisionListener;
import com.jallatro.app.GameHub;
import com.jallatro.core.Bullet;

public final class CollisionHandler implements CollisionListener
{
	@Override
	public final void collision(CollisionEvent event)
	{
		GameHub.getInstance().gameScene.aimManager.currentAim.onCollide(event.getSource(), event.getObject());
		GameHub.getInstance().gameScene.aimManager.boxSpawner.onBoxHit(event.getSource(), event.getObject());

		// the bullet stays active only while the mission is "AimDoubleKill"
		if( GameHub.getInstance( ).gameScene.aimManager.currentAim.toString( ) != "AimDoubleKill" )
		{
			( ( Bullet ) event.getSource( ) ).deactivate( );
		}
	}

	/**
	 * Returning false tells the engine that this listener needs no polygon IDs in its events.
	 */
	@Override
	public final boolean requiresPolygonIDs()
	{
		return false;
	}
}
