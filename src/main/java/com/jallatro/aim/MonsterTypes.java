/*
 * Converts between the eight monster type names and the ids 10000 to 10007, and builds the stats
 * array for a type from the loaded attributes.
 */
package com.jallatro.aim;

import com.jallatro.app.GameHub;

public final class MonsterTypes
{
	/**
	 * Ids follow the order of the checks, so the fourth name maps to 10003. An unknown name gives
	 * 0, and a null name throws NullPointerException at equals.
	 */
	public static int idForName(String monsterName)
	{
		int typeId = 0;
		if(monsterName.equals("普通站立"))
		{
			typeId = 10000;
		}
		else if(monsterName.equals("普通趴着"))
		{
			typeId = 10001;
		}
		else if(monsterName.equals("普通伞兵"))
		{
			typeId = 10002;
		}
		else if(monsterName.equals("普通绑匪"))
		{
			typeId = 10003;
		}
		else if(monsterName.equals("贫血怪"))
		{
			typeId = 10004;
		}
		else if(monsterName.equals("血厚怪"))
		{
			typeId = 10005;
		}
		else if(monsterName.equals("攻击兵"))
		{
			typeId = 10006;
		}
		else if(monsterName.equals("速度兵"))
		{
			typeId = 10007;
		}
		return typeId;
	}

	/**
	 * The inverse of idForName for 10000 to 10007; any other value, including the 0 returned for
	 * unknown names, gives null.
	 */
	public static String nameForType(int type)
	{
		String monsterName = null;
		switch(type)
		{
			case 10000:
				monsterName = "普通站立";
				break;
			case 10001:
				monsterName = "普通趴着";
				break;
			case 10002:
				monsterName = "普通伞兵";
				break;
			case 10003:
				monsterName = "普通绑匪";
				break;
			case 10004:
				monsterName = "贫血怪";
				break;
			case 10005:
				monsterName = "血厚怪";
				break;
			case 10006:
				monsterName = "攻击兵";
				break;
			case 10007:
				monsterName = "速度兵";
				break;
		}
		return monsterName;
	}

	public static float[] statsForType(int type)
	{
		MonsterAttribute aMA=GameHub.getInstance().gameScene.aimManager.config.getAttribute(
			GameHub.getInstance().progress.getLevel(),
			GameHub.getInstance().progress.getCurrentTier(),
			nameForType(type));
		// The layout is [id, hp, stay time, speed, attack, type], the order spawnFromValues reads.
		// The attribute is looked up by current level and tier, and a null result throws here.
		return new float[]{(float)aMA.getId(),(float)aMA.getHp(),(float)aMA.getStayTime(),(float)aMA.getSpeed(),aMA.getAttack(),(float)type};
	}
}
