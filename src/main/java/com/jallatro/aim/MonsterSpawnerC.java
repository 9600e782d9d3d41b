/*
 * Runs an enemy cycle: spawned enemies start in state 1, code 1 leads to 5, and 5 rolls a
 * one-in-two hit for the enemy's attack value before moving to 3. Code 3 returns to 1, and code 8
 * removes the enemy and gives its path back to the pool. update drops enemies whose body is gone
 * within the same pass. Enemies are built either from a MonsterAttribute or from a stats array,
 * and route must be set before either spawn method runs.
 */
package com.jallatro.aim;

import android.util.Log;

import com.threed.jpct.SimpleVector;
import com.jallatro.app.GameHub;
import com.jallatro.app.GameRenderer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public final class MonsterSpawnerC
{
	public ArrayList monsters = null;
	public PathPool route = null;
	private long timer = 0;
	ArrayList finished = null;
	public MonsterSpawnerC()
	{
		monsters = new ArrayList();
	    finished = new ArrayList();
	}

	  
	public final void update()
	{
		Enemy e;
		// An explicit Iterator lets itr.remove drop an enemy mid-loop without a
		// ConcurrentModificationException.
		for(Iterator itr=monsters.iterator();itr.hasNext();
		)
		{
			e= (Enemy)itr.next();
			if(e.getBody()!=null)
			{
				switch(e.update())
				{
				case 1:
					e.setState(5);
					break;
				case 3:
					e.setState(1);
					break;
				case 5:
					Random random  = new Random();
					if(random.nextInt(2)==0)      
					{   
						GameHub.getInstance().progress.takeDamage((float)e.attack);
					}
					e.setState(3);
					break;
				case 8:
					e.remove();
					// hand the enemy's path back to the pool
					PathPool pool = route;
					SimpleVector[] waypoints = e.waypoints;
					if(!pool.paths.contains(waypoints))
					{
						pool.paths.add(0, new PathEntry(pool, waypoints));
					}
					break;
				}
			}
			else
				itr.remove( );
		}
		
	}

	public final boolean spawn(MonsterAttribute attribute)
	{	
		boolean result = true;
		SimpleVector[] path =  route.pollRandomPath( );
		if( path == null )
		{
			Log.v( "CL" , "没有足够的路径用于生成新的站着的匪徒" );
			result = false;
		}
		else
		{
			Enemy enemy = new Enemy(MonsterTypes.idForName(attribute.getName()));
			 
			enemy.setWaypoints(path);
			enemy.setHealth(attribute.getHp()); 
			enemy.stayTime = attribute.getStayTime();
			enemy.setSpeedScale((float)attribute.getSpeed());
			enemy.attack = attribute.getAttack();    
			enemy.setAim(GameRenderer.camera.getPosition());
			// State 1 is set at spawn, so the enemy is already in that state before its first
			// update.
			enemy.setState(1);

			monsters.add( enemy );
		}
		return result;
	}
	
	/**
	 * values follows statsForType's layout: [1] hp, [2] stay time, [3] speed, [4] attack, [5] type
	 * id, with [0] ignored. The casts truncate fractions.
	 */
	public final boolean spawnFromValues( float[] values )
	{
		boolean result = true;
		SimpleVector[] path =  route.pollRandomPath( );
		if( path == null )
		{
			Log.v( "CL" , "没有足够的路径用于生成新的站着的匪徒" );
			result = false;
		}
		else
		{
			Enemy enemy = new Enemy( ( int ) values[ 5 ] );

			enemy.setWaypoints( path );
			enemy.setHealth( ( int ) values[ 1 ] );
			enemy.stayTime = ( long ) values[ 2 ];
			enemy.setSpeedScale( values[ 3 ] );
			enemy.attack = ( int ) values[ 4 ];
			enemy.setAim( GameRenderer.camera.getPosition( ) );
			enemy.setState( 1 );

			monsters.add( enemy );
		}
		return result;
	}
}
