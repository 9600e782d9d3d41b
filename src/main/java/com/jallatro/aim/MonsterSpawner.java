/*
 * Spawns enemies along paths taken from a PathPool and drives them on each update. Every spawn
 * adds an Enemy to monsters and a companion Walker to movers at the same index; the walker's
 * waypoints are the enemy's path pulled 50 units toward the camera. update advances both, maps
 * each returned code to a next state, rolls damage against the player, gives paths back to the
 * pool and counts kills. It then drops the pairs whose enemy body is gone. route must be assigned
 * before spawn or update runs.
 */
package com.jallatro.aim;

import android.util.Log;

import com.threed.jpct.SimpleVector;
import com.jallatro.app.GameHub;
import com.jallatro.app.GameRenderer;

import java.util.ArrayList;
import java.util.Random;

public final class MonsterSpawner
{
  /**
   * Parallel to movers: index i in both lists belongs to the same spawn, so every add and remove
   * must touch both lists.
   */
  ArrayList<Enemy> monsters=null;
  ArrayList<Walker> movers=null;
  
	public PathPool route = null;

	private long lastSpawnTime = 0;
	/**
	 * Indices of pairs to drop, collected during the pass and removed after it.
	 */
	ArrayList finished = null;
	public MonsterSpawner()
	{
		movers=new ArrayList<Walker>();
    		monsters=new ArrayList<Enemy>();
    		finished=new ArrayList();
	}
	// Moves each point 50 units towards the player on the horizontal plane.
	private static SimpleVector[] stepTowardPlayer( SimpleVector[] target)
	{
	  SimpleVector[] moveTarget = new SimpleVector[ target.length ];
	  for( int i = 0 ; i < target.length ; i++ )
	  {
	    moveTarget[ i ] = new SimpleVector( target[i] );
	  }
	  for( int i = 0 ; i < target.length ; i++ )
	  {
	    SimpleVector aimPos = GameRenderer.camera.getPosition( );
	    // The point keeps its height. Example: a point at (0,10,0) with the camera at (30,0,40)
	    // gives direction (0.6,0,0.8), which scales to (30,0,40), so the result is (30,10,40).
	    SimpleVector direction=new SimpleVector(aimPos.x-target[i].x , 0 , aimPos.z - target[i].z).normalize();
      direction.scalarMul( 50 );
	    moveTarget[ i ] = new SimpleVector( target[ i ].x + direction.x , target[ i ].y , target[ i ].z + direction.z);
	  }
		return moveTarget;
	}
	public final void update()
	{
	  finished.clear();
	  for(int i=0;i<monsters.size();i++)
	  {
		  Enemy e=null;
      if(monsters.get(i).getBody()!=null)
      {
        Walker w=null;
		w=movers.get(i);
        e=monsters.get(i);
        // Codes 1, 5 and 3 form a loop: 1 leads to 5, 5 rolls damage and leads to 3, and 3 returns
        // to 1. Code 8 ends the enemy.
        switch(e.update())
        {
          case 1:
          e.setState(5);
          break;
          case 3:
          e.setState(1);
          break;
          case 5:
          // One-in-two chance; the damage dealt is the enemy's attack value.
          if(new Random().nextInt(2)==0)
          {
		  	GameHub.getInstance().progress.takeDamage((float)e.attack);
		  	
          }
          e.setState(3);
          break;
          case 8:
          {
          // Code 8 removes the enemy's body and adds one to the player's kill count.
          e.remove( );
          // hand the enemy's path back to the pool
          PathPool pool = route;
          SimpleVector[] waypoints = e.waypoints;
          if(!pool.paths.contains(waypoints))
          {
            pool.paths.add(0, new PathEntry(pool, waypoints));
          }
		  GameHub.getInstance().progress.killCount++;
          break;
          }
        }
        // The walker is updated only while it still has a model. Code 2 removes it, and continue
        // moves on to the next pair.
        if(w.getModel()!=null)
        switch(w.update())
            {
              case 1:
              	w.setState(1);
              	w.setState(1);
              	break;
              case 2:
              	w.setState(1);
			  	w.remove();
			  	continue;
              case 3:
              	w.setState(1);
              	break;
            }
      }
      else
          finished.add(i);
  }
  // indices are removed from the highest down so the remaining ones stay valid
  for(int k=finished.size()-1;k>=0;k--)
  {
  	int i = ((Integer)finished.get(k)).intValue();
  	if(monsters.get(i).getBody()!=null)
  	{
  		monsters.get(i).remove();
	}
	monsters.remove(monsters.get(i));
	
	// The walker is dropped along with its enemy, even if it finished earlier, which keeps the two
	// lists the same length.
	if(movers.get(i).getModel()!=null)
	{
      movers.get( i ).remove();
	}
	movers.remove(movers.get(i));
	
  }
 }
	public final boolean spawn(MonsterAttribute attribute)
	{	
		boolean result = true;
		// A null path means the pool has none to give; then neither list grows and false is
		// returned.
		SimpleVector[] path =  route.pollRandomPath( );
		if( path == null )
		{
			Log.v( "CL" , "没有足够的路径用于生成新的站着的匪徒" );
			result = false;
		}
		else
		{
			Enemy enemy = new Enemy( MonsterTypes.idForName( attribute.getName( ) ) );

			enemy.setWaypoints( path );
			enemy.setHealth( attribute.getHp( ) );
			enemy.stayTime = attribute.getStayTime( );
			enemy.setSpeedScale( ( float ) attribute.getSpeed( ) );
			enemy.attack = attribute.getAttack ( );
			enemy.setAim( GameRenderer.camera.getPosition( ) );
			
			monsters.add( enemy );
			
			Walker walker = new Walker( );
			// The walker gets its own shifted copy of the path, so the enemy's waypoints stay
			// unchanged and can be handed back to the pool as they are.
			walker.setWaypoints( stepTowardPlayer( path ) );
			walker.setHealth( 1 );
			walker.setRunSpeed( 0.3f );
			walker.setTarget( GameRenderer.camera.getPosition( ) );
			movers.add( walker );
			
		}
		return result;
	}

	/**
	 * values follows the layout from MonsterTypes.statsForType: [1] hp, [2] stay time, [3] speed,
	 * [4] attack, [5] type id, and [0] is not read. The casts truncate, so 2.9 hp becomes 2.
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
			
			monsters.add( enemy );
			
			Walker walker = new Walker( );
			walker.setWaypoints( stepTowardPlayer( path ) );
			walker.setHealth( 1 );
			walker.setRunSpeed( 0.3f );
			walker.setTarget( GameRenderer.camera.getPosition( ) );
			movers.add( walker );
			
		}
		return result;
	}
}
