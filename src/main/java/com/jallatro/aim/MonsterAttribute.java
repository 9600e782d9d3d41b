/*
 * Plain holder for one monster's stats as AiPlanLoader reads them: id, hit points, stay time,
 * speed, attack and name.
 */
package com.jallatro.aim;

public final class MonsterAttribute
{
	/**
	 * The key under which AiPlanLoader stores this record; it encodes the type prefix, part and
	 * stage.
	 */
	private long id = 0;	
	private int hp = 0;			
	private long stayTime = 0;	
	private double speed = 0;		
	private int attack = 0;
	private String name = null;
	public MonsterAttribute ( )
	{
	}	
	public final long getId( )
	{
		return id;
	}
	public final void setSpeed ( double speed )
	{
		this.speed = speed;
	}
	public final void setHp ( int hp )
	{
		this.hp = hp;
	}
	public final void setId ( long id )
	{
		this.id = id;
	}
	public final void setName ( String name )
	{
		this.name = name;
	}
	public final int getHp ( )
	{
		return hp;
	}
	/**
	 * Takes an int but stores it widened to long, which is the type getStayTime returns.
	 */
	public final void setStayTime ( int stayTime )
	{
		this.stayTime = stayTime;
	}
	public final long getStayTime ( )
	{
		return stayTime;
	}
	public final void setAttack ( int attack )
	{
		this.attack = attack;
	}
	public final double getSpeed ( )
	{
		return speed;
	}
	public final int getAttack ( )
	{
		return attack;
	}
	public final String getName ( )
	{
		return name;
	}
}
