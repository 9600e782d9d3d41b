/*
 * Keeps a list of enemies spawned on paths from a PathPool and advances each one's state on every
 * update. Code 1 leads to 5, and 5 rolls a one-in-two hit for the enemy's attack value before
 * moving to 3. Both 3 and 9 lead back to 1. Code 8 removes the enemy and returns its path to the
 * pool, and enemies whose body is gone are dropped after the pass.
 */
package com.jallatro.aim;

import android.util.Log;

import com.threed.jpct.SimpleVector;
import com.jallatro.app.GameHub;
import com.jallatro.app.GameRenderer;

import java.util.ArrayList;
import java.util.Random;

public final class MonsterSpawnerB
{

	public ArrayList monsters = null;
	ArrayList finished = null;
	public PathPool route = null;
	private long timer = 0;

	public MonsterSpawnerB()
	{
		finished = new ArrayList();
		monsters = new ArrayList();
	}
	public final void update()
	{
		finished.clear();

		for(Enemy e:(ArrayList<Enemy>)monsters)
		{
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
					case 9:
						e.setState(1);
						break;
				}
			}
			else
				finished.add(e);
		}

		// Removal runs after the loop, because changing monsters during the for-each would throw
		// ConcurrentModificationException.
		for(Object e:finished)
			monsters.remove(e);
	}

	public final boolean spawn(MonsterAttribute attribute)
	{		
		boolean result = true;
		// A null path means none is free; then no enemy is created and false is returned.
		SimpleVector[] path = route.pollRandomPath();
		if(path==null)
		{
			Log.v("CL","没有足够的路径用于生成新的站着的匪徒");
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

			monsters.add(enemy);
		}
		return result;
	}
}
