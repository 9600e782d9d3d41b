/*
 * Builds the current 3D scene. A numeric index picks a SceneConfig subclass, which is stored in
 * GameHub as assets; its textures are loaded under derived keys, its model files are merged into
 * one collidable object named MyScene, and the camera is placed from the config. loadScene always
 * uses DaBaMapData and the global GameRenderer world. Both load paths remove any earlier scene
 * object first and end with a fresh EffectManager, while drawExplosion runs per frame to play a
 * sprite explosion and update the hub's overlay.
 */
package com.jallatro.track;

import android.util.Log;

import java.util.Locale;

import com.threed.jpct.Config;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Interact2D;
import com.threed.jpct.Loader;
import com.threed.jpct.Object3D;
import com.threed.jpct.RGBColor;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;
import com.jallatro.app.GameHub;
import com.jallatro.app.GameRenderer;
import com.jallatro.daba.DaBaMapData;
import com.jallatro.effect2.EffectManager;
import com.jallatro.riskSnipe.assets.AssetLoader;
import com.jallatro.texture.TextureLoader;
import com.jallatro.tools.SpriteDrawer;

/**
 * Scene manager that handles loading and managing 3D game scenes.
 * Uses SceneConfig for data-driven scene configuration.
 */
public final class SceneManager {

	/**
	 * The merged scene mesh, kept so the next load can remove it from the world before building a
	 * new one.
	 */
	protected Object3D sceneObject = null;

	// ---------------------------------------------------------------------------
	// Runtime state
	// ---------------------------------------------------------------------------

	public EffectManager overlay = null;
	/**
	 * Holds the texture file paths of the current config, set by each load.
	 */
	private String[] modelNames = null;
	private World world = null;

	private final float minScale = 0.1f;
	private final float maxScale = 0.7f;

	/**
	 * Explosion playback position; it advances by 0.5 per drawExplosion call and is truncated to
	 * pick the sprite frame.
	 */
	private float explosionFrame = 0.0f;
	/**
	 * Set to true to start the explosion; drawExplosion clears it after the last frame.
	 */
	public boolean explosionActive = false;

	/**
	 * Merges each serialized model into the running result in array order, starting from the
	 * object passed in; an empty list returns that object unchanged.
	 */
	private static Object3D loadModels(String[] fileNames, Object3D result) {
		for (int i = 0; i < fileNames.length; i++)
			result = Object3D.mergeObjects(result,
					Loader.loadSerializedObject(AssetLoader.openAsset(fileNames[i])));
		return result;
	}

	/** Number of slots iterated on each draw. */
	private final int slotCount = 24;

	/** Per-slot ids. */
	private int[] slotIds = new int[slotCount];

	/** Per-slot times. */
	private float[] slotTimes = new float[slotCount];

	/** Next slot index. */
	private int slotIndex = 0;
	/**
	 * From 0 the sprite index runs 0,0,1,1,...,10,10,11. After drawing 11 the position reaches
	 * 11.5, exceeds 11 and resets, so one explosion lasts 23 calls. The overlay updated here is
	 * the hub config's, not this class's overlay field.
	 */
	public void drawExplosion() {
		FrameBuffer buffer = GameRenderer.frameBuffer;
		SimpleVector vector = new SimpleVector(31.2359, -129.764, 0);
		Interact2D.project3D2D(GameRenderer.world.getCamera(), buffer, vector);

		if (explosionActive) {
			SpriteDrawer.drawSized(GameRenderer.frameBuffer,
					"texBaoZha" + Integer.toString((int) explosionFrame), -200, -360, 1200, 1200, 255);
			explosionFrame += 0.5;
			if (explosionFrame > 11) {
				explosionFrame = 0;
				explosionActive = false;
			}
		}
		for (int i = 0; i < slotCount; i++) {
			EffectManager effects = GameHub.getInstance().config.overlay;
		}
		GameHub.getInstance().config.overlay.update();
	}

	/**
	 * Reads the config in GameHub assets, so it must run after a load has set that field. The
	 * position is set before lookAt so the view turns toward index 1 from the new position.
	 */
	public static void setupCamera() {
		Config.farPlane = 900000.0f;

		GameRenderer.world.getCamera().setFOVLimits(0.0001f, 3.14f);
		GameRenderer.world.getCamera().setFOV(GameHub.getInstance().assets.getFieldOfView());

		GameRenderer.world.getCamera().setPosition(GameHub.getInstance().assets.getCameraVectors()[0]);
		GameRenderer.world.getCamera().lookAt(GameHub.getInstance().assets.getCameraVectors()[1]);
	}
	public final void loadScene() {
		// Remove the previous scene object from the world if present.
		if (sceneObject != null) {
			// Removes the object only if the world still holds one with that name, then drops the
			// reference either way.
			if (GameRenderer.world.getObjectByName(sceneObject.getName()) != null)
				GameRenderer.world.removeObject(sceneObject);
			sceneObject = null;
		}

		GameHub.getInstance().assets = new DaBaMapData();

		// Scene models
		String[] modelFiles = GameHub.getInstance().assets.getModelFiles();

		// Collect texture file names
		modelNames = GameHub.getInstance().assets.getTextureFiles();
		TextureLoader.loadTextureWithMode("BACHANG.PNG","DaBa/bachang.png", false);
		TextureLoader.loadTextureWithMode("BCDI.PNG","DaBa/bcdi.png", false);
		TextureLoader.loadTextureWithMode("BCSHAN.PNG","DaBa/bcshan.png", false);
		sceneObject = new Object3D(0);
		sceneObject = loadModels(modelFiles, sceneObject);
		sceneObject.setName("MyScene");
		// Makes the scene a target for other objects' collision checks; CollisionHandler then
		// receives the moving object as the event source and deactivates it when it is a bullet.
		sceneObject.setCollisionMode(Object3D.COLLISION_CHECK_OTHERS);
		sceneObject.addCollisionListener(new CollisionHandler());
		sceneObject.setAdditionalColor(new RGBColor(255, 255, 255));
		GameRenderer.world.addObject(sceneObject);

		setupCamera();

		overlay = new EffectManager();
	}
	public final void loadSceneIntoWorld(World w, int g) {
		this.world = w;

		if (sceneObject != null) {
			if (w.getObjectByName(sceneObject.getName()) != null)
				w.removeObject(sceneObject);
			sceneObject = null;
		}

		// Any of these modes forces the first scene.
		if (GameHub.getInstance().progress.firstSceneOnly || GameHub.getInstance().progress.firstSceneLocked || GameHub.getInstance().progress.isPkMode)
			g=1;
		// yOffset is static and read inside config constructors, so it must be set before the
		// config is built; PK mode always gets -40 and TrackFour.
		if (GameHub.getInstance().progress.isPkMode) {

			SceneConfig.yOffset = -40.0f;
			GameHub.getInstance().assets = new TrackFour();
		} else {
			SceneConfig.yOffset = 0.0f;
			// Maps the index to a config, and several indices share one: 9 and 18 both give
			// TrackThree, and 6, 11 and 16 give TrackCourseFive. Any index not listed leaves
			// assets null.
			switch (g) {

				case 0:
				case 1:
					GameHub.getInstance().assets = new TrackFour();
					break;


				case 2:
					GameHub.getInstance().assets = new ShaMoScene();
					break;

				case 5:
					GameHub.getInstance().assets = new TrackTwo();
					break;
				case 10:
					GameHub.getInstance().assets = new TrackCourseTwo();
					break;
				case 18:
				case 9:
					GameHub.getInstance().assets = new TrackThree();
					break;
				case 100:

					GameHub.getInstance().assets = new DaBaMapData();
					break;
				case 19:
					GameHub.getInstance().assets = new TrackCourseThree();
					break;
				case 8:
				case 14:
					GameHub.getInstance().assets = new TrackCourseFour();
					break;
				case 7:
					GameHub.getInstance().assets = new TrackCourseOne();
					break;
				case 17:
					GameHub.getInstance().assets = new TrackCourseSeven();
					break;
				case 16:
				case 6:
				case 11:

					GameHub.getInstance().assets = new TrackCourseFive();
					break;
				case 3:
					GameHub.getInstance().assets = new TrackCourseSix();
					break;

				case 4:

					GameHub.getInstance().assets = new TrackFive();
					break;

				case 20:


					GameHub.getInstance().assets = new LevelLayout();
					break;

				case 13:
					GameHub.getInstance().assets = new ChuanScene();
					break;

				case 15:
					GameHub.getInstance().assets = new TrackOne();
					break;

				case 12:
					GameHub.getInstance().assets = new TrackSix();
					break;

				default:
					GameHub.getInstance().assets = null;
					break;

			}
		}

		// Scene models
		String[] modelFiles = GameHub.getInstance().assets.getModelFiles();

		// Collect texture file names
		modelNames = GameHub.getInstance().assets.getTextureFiles();

		String[] textureFiles  = modelNames;
		// These keys are shared by files in day and night folders; for example,
		// Scene/Chuan/LC_H.jpg and Scene/Chuan_Night/LC_H.jpg both become LC_H.PNG. They are
		// unloaded before the new list is loaded.
		TextureLoader.unloadTexture("LC_TK2.PNG");
		TextureLoader.unloadTexture("LC_H.PNG");
		TextureLoader.unloadTexture("LC_D124.PNG");
		TextureLoader.unloadTexture("SM1_D2.PNG");
		TextureLoader.unloadTexture("SM2_D1.PNG");
		TextureLoader.unloadTexture("SHAMTK1.PNG");
		TextureLoader.unloadTexture("SM3TK2.PNG");
		TextureLoader.unloadTexture("SM3_D1.PNG");

		for (int i = 0; i < textureFiles .length; i++) {
			String[] sa = textureFiles [i].split("/");
			// Scene/XiaoZhen/xiaoz01.jpg splits to xiaoz01.jpg, upper-cases to XIAOZ01.JPG and
			// becomes XIAOZ01.PNG. Locale.ROOT keeps the i from turning into a dotted capital
			// under a Turkish locale.
			String pa = sa[sa.length - 1].toUpperCase(Locale.ROOT).replace(".JPG", ".PNG");
Log.e("CLLL",pa+"--"+textureFiles [i]);
			TextureLoader.loadTextureWithMode(pa, textureFiles [i], true);
		}

		// Load and merge scene models
		sceneObject = new Object3D(0);
		sceneObject = loadModels(modelFiles, sceneObject);
		sceneObject.setName("MyScene");
		sceneObject.setCollisionMode(Object3D.COLLISION_CHECK_OTHERS);
		sceneObject.addCollisionListener(new CollisionHandler());
		sceneObject.setAdditionalColor(new RGBColor(255, 255, 255));

		// Add to the world
		w.addObject(sceneObject);


		setupCamera();


		// Unlike loadScene, this call gives the effect manager the target world.
		overlay = new EffectManager(w);
	}

}
