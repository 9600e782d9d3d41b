/*
 * Spawns enemies on paths from a PathPool and steps them on each update, using one list and no
 * companion walkers. Its state codes differ from the other spawners: 2 leads to 4, 4 rolls damage
 * and returns to 2, and 7 removes the enemy and gives its path back. Unlike MonsterSpawner, it
 * does not count kills. route is package-private and must be set before spawn.
 */
package com.jallatro.aim;

import android.util.Log;

import com.threed.jpct.SimpleVector;
import com.jallatro.app.GameHub;
import com.jallatro.app.GameRenderer;
import com.jallatro.sound.MusicPlayer;

import java.util.ArrayList;
import java.util.Random;

public final class MonsterSpawnerA
{
	public ArrayList monsters = null;
	PathPool route = null;
	private long timerA = 0;
	private long timerB = 0;
	
	ArrayList finished = null;
	public MonsterSpawnerA ( )
	{		
	  finished = new ArrayList( );
	  monsters = new ArrayList( );
	}
	public final void update ( )
	{
		finished.clear ( );
		
		for ( Enemy e : ( ArrayList<Enemy> ) monsters )
		{
			if ( e.getBody ( ) != null)
			{
				switch ( e.update ( ) )
				{
					case 2:
						e.setState ( 4 );
						break;
					case 4:
						Random random  = new Random ( );
						if ( random.nextInt ( 2 ) == 0 )
						{
							GameHub.getInstance( ).progress.takeDamage( ( float ) e.attack );
							// The sound plays on values 0 to 3 out of 10, which is 40% of hits and
							// 20% of all code-4 rolls.
							if ( random.nextInt ( 10 ) <= 3 )
							{
								MusicPlayer.playEffect ( 38 );
							}
						}
						e.setState ( 2 );
						break;
					case 7:
                    	e.remove( );
						// hand the enemy's path back to the pool
						PathPool pool = route;
						SimpleVector[] waypoints = e.waypoints;
						if ( !pool.paths.contains ( waypoints ) )
						{
							pool.paths.add ( 0 , new PathEntry ( pool , waypoints ) );
						}
						break;
				}
			}
			else
			{
				// Enemies without a body are collected here and removed after the loop, because
				// removing them inside the for-each would throw ConcurrentModificationException.
				finished.add ( e );
			}
		}
		for ( Object e : finished )
		{
			monsters.remove ( e );
		}
	}
	public final boolean spawn ( MonsterAttribute attribute )
	{
		boolean result = true;
		SimpleVector[] path = route.pollRandomPath ( );
		if ( path == null )
		{
			Log.v ( "CL" , "没有足够的路径用于生成新的站着的匪徒" );
			result = false;
		}
		else
		{
			Enemy enemy = new Enemy ( MonsterTypes.idForName ( attribute.getName ( ) ) );

			enemy.setWaypoints ( path );
			enemy.setHealth ( attribute.getHp ( ) );
			enemy.stayTime = attribute.getStayTime ( );
			enemy.setSpeedScale ( ( float )attribute.getSpeed ( ) );
			enemy.attack = attribute.getAttack ( );
			enemy.setAim ( GameRenderer.camera.getPosition ( ) );

			monsters.add ( enemy );
		}
		return result;
	}
}
