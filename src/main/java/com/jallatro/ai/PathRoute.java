/*
 * Holds its own copy of a waypoint list, so pooled routes don't share the caller's arrays.
 */
package com.jallatro.ai;

import com.threed.jpct.SimpleVector;

public final class PathRoute
{

	SimpleVector points[] = null;

	PathRoute(SimpleVector cubeList[])
	{
		points = new SimpleVector[cubeList.length];
		for (int i = 0; i < cubeList.length; i++)
			points[i] = new SimpleVector(cubeList[i]);

	}
}
