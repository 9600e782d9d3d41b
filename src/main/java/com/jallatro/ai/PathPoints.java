/*
 * Spawns and runs waves of enemy units over a pool of routes. loadModels has to run before init so
 * that spawnUnits finds cached models. init clears old units, refills the pool with copies of
 * every AiConfig route and spawns the first batch plus the sign. update runs each frame: it steps
 * every unit, removes hidden ones and returns their routes to the pool. Once no units remain, it
 * spawns the next, larger batch.
 */
package com.jallatro.ai;

import com.threed.jpct.Loader;
import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;
import com.jallatro.app.GameHub;
import com.jallatro.riskSnipe.assets.AssetLoader;

import java.util.ArrayList;
import java.util.Random;

public final class PathPoints
{
	private final HitListener hitListener = new HitListener();
	ArrayList units = null;
	World world = null;
	boolean timerEnabled = true;
	public int frame = 1;
	public boolean paused = false;
	ArrayList routes = null;
	private int maxUnits = 0;
	private int batchSize = 4;
	private int wave = 0;
	private int cycles = 0;
	private int roundLimit = 0;
	AiTextureCache cache = null;
	int spawnIndex = 0;
	int stage = 0;
	ClickableSign sign = null;

	public PathPoints(World world)
	{
		units = new ArrayList();
		routes = new ArrayList();
		cache = new AiTextureCache();
		this.world = world;
	}

	/**
	 * Returns the same head midpoint that HitListener.isHeadHit uses, followed by the model's
	 * center.
	 */
	public static SimpleVector[] getEndpoints(Object3D model)
	{
		SimpleVector[] endpoints = new SimpleVector[2];
		SimpleVector vec1 = model.getPolygonManager().getTransformedVertex(319, 2);
		SimpleVector vec2 = model.getPolygonManager().getTransformedVertex(541, 2);
		SimpleVector vec3 = new SimpleVector();
		vec3.x = (vec1.x + vec2.x) / 2.0F;
		vec3.y = (vec1.y + vec2.y) / 2.0F;
		vec3.z = (vec1.z + vec2.z) / 2.0F;
		endpoints[0] = new SimpleVector(vec3);
		endpoints[1] = model.getTransformedCenter();
		return endpoints;
	}

	private void spawnUnits()
	{
		for (int i = 0; i < batchSize; i++)
		{
			// The body row is picked at random from rows 0 to 2. Health grows by 20 per wave, so
			// wave 0 gives 20 and wave 2 gives 60.
			int idx = 0 + new Random().nextInt(3);
			int health = 20 + wave * 20;
			String modelkey = AiConfig.modelNames[idx][0];
			String textKey = AiConfig.modelNames[idx][1];
			String textKey2 = AiConfig.modelNames[3][0];
			Object3D model = null;
			if (cache.models != null && cache.models.containsKey(modelkey))
				model = (Object3D) cache.models.get(modelkey);
			Object3D child = null;
			if (cache.models != null && cache.models.containsKey(textKey2))
				child = (Object3D) cache.models.get(textKey2);
			// The texture is set on the shared cached model just before AiUnit's constructor
			// copies it.
			if (model != null)
				model.setTexture(textKey);
			if (child != null)
				child.setTexture(textKey2);
			AiUnit unit = new AiUnit(model, child, idx, health);
			unit.addTo(world);
			int ridx = new Random().nextInt(10);
			SimpleVector vec[] = null;
			if (routes.size() > 0)
			{
				int size = routes.size() - 1;
				// A random pooled route is copied and removed from the pool, so no other unit gets
				// it until this unit is removed in update.
				int index = 0 + (new Random()).nextInt((0 + size) - 0 + 1);
				PathRoute pr = (PathRoute) routes.get(index);
				SimpleVector points[] = pr.points;
				vec = new SimpleVector[points.length];
				for (int m = 0; m < vec.length; m++)
					vec[m] = new SimpleVector(points[m]);

				routes.remove(index);
			}
			unit.setPath(vec);
			unit.setHitListener(hitListener);
			units.add(unit);
		}

		// Batches grow by one per wave, from 4 through 7, and then stay at 8.
		wave++;
		batchSize++;
		if (batchSize >= 8)
			batchSize = 8;
	}

	public final void init()
	{
		clearUnits();
		for (int i = 0; i < AiConfig.routes.length; i++)
		{
			PathRoute pr = new PathRoute(AiConfig.routes[i]);
			routes.add(pr);
		}

		stage = 0;
		maxUnits = AiConfig.settings[stage][1];
		roundLimit = AiConfig.settings[stage][2];
		wave = 0;
		batchSize = 4;
		spawnUnits();
		String modelkey = AiConfig.modelNames[0][0];
		String textKey = AiConfig.modelNames[0][1];
		String textKey2 = AiConfig.modelNames[3][0];
		Object3D model = null;
		if (cache.models != null && cache.models.containsKey(modelkey))
			model = (Object3D) cache.models.get(modelkey);
		Object3D child = null;
		if (cache.models != null && cache.models.containsKey(textKey2))
			child = (Object3D) cache.models.get(textKey2);
		if (model != null)
			model.setTexture(textKey);
		if (child != null)
			child.setTexture(textKey2);
		sign = new ClickableSign(model);
		sign.attachTo(child, world);
		world.addObject(sign);
		sign.setPosition(new SimpleVector(306.218F, -230.32F, 807.545F), new SimpleVector(-52.3436, -1.04572, -403.642));
	}

	public final void setPaused(boolean b)
	{
		paused = b;
		GameHub.getInstance().gameScene.setPaused(b);
	}

	public final void update()
	{
		if (!paused)
		{
			if (timerEnabled)
			{
				frame++;
				// Fires every 44 frames, because frame restarts at 1. Each tick raises killStreak,
				// and reaching 5 clears both killStreak and currentStreak.
				if (frame % 45 == 0)
				{
					frame = 1;
					cycles++;
					GameHub.getInstance().progress.killStreak++;
					if (GameHub.getInstance().progress.killStreak >= 5)
					{
						GameHub.getInstance().progress.currentStreak = 0;
						GameHub.getInstance().progress.killStreak = 0;
					}
				}
				
			}
			if (sign != null)
				sign.update();
			for (int i = 0; i < units.size(); i++)
			{
				AiUnit unit = (AiUnit) units.get(i);
				unit.update();
				// A hidden unit has finished its path or its death animation. Its originalPath
				// becomes a fresh route in the pool, and i is stepped back so the unit that shifts
				// into slot i is not skipped.
				if (!unit.isVisible())
				{
					unit.removeFrom(world);
					unit.getIndex();
					SimpleVector vec[] = new SimpleVector[unit.originalPath.size()];
					for (int j = 0; j < unit.originalPath.size(); j++)
						vec[j] = (SimpleVector) unit.originalPath.get(j);

					PathRoute pr = new PathRoute(vec);
					routes.add(pr);
					units.remove(unit);
					i--;
				}
			}

			// A new batch spawns only when the list is empty, so every route is back in the pool
			// at that point.
			if (units.size() <= 0)
				spawnUnits();
		}
	}

	public final void loadModels()
	{
		int count = AiConfig.modelNames.length;
		for (int i = 0; i < count; i++)
		{
			// The first three rows share the bandit key, so the containsKey check loads each
			// distinct model only once.
			String filename = AiConfig.modelNames[i][0] + ".ser";
			String modelKey = AiConfig.modelNames[i][0];
			if (cache.models.isEmpty())
			{
				Object3D model = Loader.loadSerializedObject(AssetLoader.openAsset("Ai/" + filename));
				cache.models.put(modelKey, model);
			} else if (!cache.models.containsKey(modelKey))
			{
				Object3D model = Loader.loadSerializedObject(AssetLoader.openAsset("Ai/" + filename));
				cache.models.put(modelKey, model);
			}
		}
		AiTextureCache.loadTextures();
	}

	public final void clearUnits()
	{
		if (!units.isEmpty())
		{
			for (int i = 0; i < units.size(); i++)
			{
				((AiUnit) units.get(i)).removeFrom(world);
			}

			units.clear();
		}
		if (!routes.isEmpty())
			routes.clear();
	}

	/**
	 * Needs at least one unit, because with an empty list nextInt(0) throws.
	 */
	public final Object3D randomModel()
	{
		int size = units.size() - 1;
		int index = 0 + (new Random()).nextInt((0 + size) - 0 + 1);
		return ((AiUnit) units.get(index)).getModel();
	}
}
