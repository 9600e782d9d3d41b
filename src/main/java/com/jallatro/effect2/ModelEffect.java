/*
 * Loads a serialized 3D model, textures it, hides it and adds it to the world. show stores a
 * position, translates the model there, makes it visible, then calls onShow and onPlace. update
 * calls onUpdate and then onAim only while the model is visible and non-null. A load failure is
 * logged and leaves model null.
 */
package com.jallatro.effect2;

import com.threed.jpct.Loader;
import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;
import com.jallatro.riskSnipe.assets.AssetLoader;
import com.jallatro.tools.Logger2;

public abstract class ModelEffect {

	protected World world;
	protected Object3D model;
	protected boolean visible;
	protected SimpleVector position;

	public ModelEffect(final World world, final String modelPath, final String textureName) {
		this.world = null;
		this.model = null;
		this.visible = false;
		this.position = null;
		this.world = world;
		try {
			this.model = Loader.loadSerializedObject(AssetLoader.openAsset(modelPath));
			this.model.setTexture(textureName);
			this.visible = false;
			this.model.setVisibility(false);
			this.model.setTransparency(255);
			this.model.setAdditionalColor(255, 255, 255);
			world.addObject(this.model);
		} catch (Exception e) {
			Logger2.log("CL", "\u65e0\u6cd5\u8bfb\u53d6\u6587\u4ef6" + modelPath);
		}
	}

	public void update() {
		// Both hooks run on every update, and their boolean results are ignored.
		if (this.visible && this.model != null) {
			onUpdate();
			onAim();
		}
	}

	public void show(final SimpleVector position) {
		// Keeps the caller's vector by reference, so applyPosition reads its coordinates at the
		// time of the call.
		this.position = position;
		final float x = this.position.x;
		final float y = this.position.y;
		final float z = this.position.z;
		this.applyPosition();
		this.visible = true;
		this.model.setVisibility(true);
		onShow();
		onPlace();
	}

	protected abstract void onShow();

	protected abstract boolean onUpdate();

	protected abstract void onPlace();

	protected abstract boolean onAim();

	/**
	 * Clears any earlier translation, so the model sits exactly at the stored position instead of
	 * moving by it.
	 */
	public final void applyPosition() {
		this.model.clearTranslation();
		this.model.translate(this.position.x, this.position.y, this.position.z);
	}
}
