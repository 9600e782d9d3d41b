/*
 * Static tables that drive the enemy units: model and texture names, per-stage settings and
 * waypoint routes. PathPoints.loadModels and AiTextureCache.loadTextures read modelNames to load
 * assets. PathPoints.init copies each routes entry into its route pool, and spawnUnits hands one
 * pooled route to each new unit. All arrays are public and mutable, so changes here affect every
 * later spawn.
 */
package com.jallatro.ai;

import com.threed.jpct.SimpleVector;

public final class AiConfig
{

	/**
	 * Each row is {model key, texture key}. The model key names Ai/<key>.ser and its cache entry,
	 * and the texture key names Ai/<key>.jpg and its TextureManager entry. spawnUnits picks a body
	 * from rows 0 to 2 at random, so those three rows share the bandit model and differ only in
	 * texture. Row 3 is always used as the child model attached to each unit.
	 */
	public static String modelNames[][] = { { "bandit", "bandit" }, { "bandit", "pirate" }, { "bandit", "robber" },{ "ak47", "ak47" } };
	/**
	 * PathPoints.init reads only row 0, taking index 1 as maxUnits and index 2 as roundLimit.
	 */
	public static int settings[][] = {
			{ 2, 8, 4, 800, 0 }
	};
	/**
	 * Each inner array is one walk. A unit is placed on the first point, heads to each following
	 * point in order and hides after the last one. The pool holds these eight routes and a batch
	 * is capped at eight units, so a full batch uses every route.
	 */
	public static SimpleVector[][] routes = {
			{
				new SimpleVector(-516.866,-41.11853,-513.0), 
				new SimpleVector(-69.4197,-41.11853,-411.916), 
				new SimpleVector(16.3697,-41.11852,-560.255), 
				new SimpleVector(273.355,-41.11852,-724.817), 
			},
			{
				new SimpleVector(652.927,-41.11853,-490.063), 
				new SimpleVector(234.527,-41.11853,-365.027), 
				new SimpleVector(-25.899,-41.11856,284.392), 
				new SimpleVector(26.0968,-41.11858,620.012), 
				new SimpleVector(-66.2281,-41.11858,643.732), 
			},
			{
				new SimpleVector(25.0597,-41.11859,901.264), 
				new SimpleVector(0.906113,-41.11858,818.126), 
				new SimpleVector(549.243,-41.11858,647.018), 
				new SimpleVector(620.066,-41.11858,733.166), 
			},
			{
				new SimpleVector(642.312,-41.11857,497.7), 
				new SimpleVector(430.946,-41.11856,297.243), 
				new SimpleVector(343.161,-41.11856,202.939), 
				new SimpleVector(40.5078,-41.11854,-185.903), 
				new SimpleVector(-328.56,-41.11853,-499.783), 
				new SimpleVector(-479.463,-41.11853,-504.89), 
				new SimpleVector(-497.225,-41.11853,-536.56), 
				
			},
			{
				new SimpleVector(-88.6006,-41.11858,659.483), 
				new SimpleVector(51.2796,-41.11857,576.201), 
				new SimpleVector(176.255,-41.11856,244.292), 
				new SimpleVector(143.312,-41.11853,-369.468), 
				new SimpleVector(317.072,-41.11852,-689.328), 
			},
			{
				new SimpleVector(-513.461,-41.11853,-523.271), 
				new SimpleVector(-267.626,-41.11853,-365.261), 
				new SimpleVector(3.20592,-41.11858,613.403), 
				new SimpleVector(-69.2109,-41.11858,641.928), 
			},
			{
				new SimpleVector(-66.5117,-41.11858,653.741), 
				new SimpleVector(-1.93454,-41.11858,616.123), 
				new SimpleVector(-142.023,-41.11855,110.563), 
				new SimpleVector(234.782,-41.11853,-354.941), 
				new SimpleVector(299.088,-41.11852,-716.815), 
			},				
			{
				new SimpleVector(659.068,-41.11857,467.354), 
				new SimpleVector(291.955,-41.11856,163.931), 
				new SimpleVector(207.254,-41.11854,-147.752), 
				new SimpleVector(-345.566,-41.11853,-438.094), 
				new SimpleVector(-504.112,-41.11853,-530.833), 
			},				

	};

	/**
	 * Four identical seven-point routes, set at a different height from those in routes.
	 */
	public static SimpleVector[][] fallbackRoutes = { 
			{
					new SimpleVector(-626.502,-2.68481,-554.527), 
					new SimpleVector(-444.829,-2.68481,-417.473), 
					new SimpleVector(-195.245,-2.68481,-418.94), 
					new SimpleVector(84.5253,-2.68482,-276.131), 
					new SimpleVector(169.818,-2.68483,1.73926), 
					new SimpleVector(357.085,-2.68484,292.253), 
					new SimpleVector(760.969,-2.68484,232.553), 
			},
			{
					new SimpleVector(-626.502,-2.68481,-554.527), 
					new SimpleVector(-444.829,-2.68481,-417.473), 
					new SimpleVector(-195.245,-2.68481,-418.94), 
					new SimpleVector(84.5253,-2.68482,-276.131), 
					new SimpleVector(169.818,-2.68483,1.73926), 
					new SimpleVector(357.085,-2.68484,292.253), 
					new SimpleVector(760.969,-2.68484,232.553), 
			},
			{
					new SimpleVector(-626.502,-2.68481,-554.527), 
					new SimpleVector(-444.829,-2.68481,-417.473), 
					new SimpleVector(-195.245,-2.68481,-418.94), 
					new SimpleVector(84.5253,-2.68482,-276.131), 
					new SimpleVector(169.818,-2.68483,1.73926), 
					new SimpleVector(357.085,-2.68484,292.253), 
					new SimpleVector(760.969,-2.68484,232.553), 
			},
			{
					new SimpleVector(-626.502,-2.68481,-554.527), 
					new SimpleVector(-444.829,-2.68481,-417.473), 
					new SimpleVector(-195.245,-2.68481,-418.94), 
					new SimpleVector(84.5253,-2.68482,-276.131), 
					new SimpleVector(169.818,-2.68483,1.73926), 
					new SimpleVector(357.085,-2.68484,292.253), 
					new SimpleVector(760.969,-2.68484,232.553), 
			},
	};
}
