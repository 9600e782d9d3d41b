/*
 * Holds the active flag, start position and timing counters of a screen effect; start arms it at a
 * position and stop clears only the active flag.
 */
package com.jallatro.effect2;

import com.threed.jpct.FrameBuffer;
import com.threed.jpct.SimpleVector;

public final class AshEffect extends BaseEffect {
	
	private boolean active;
	private SimpleVector position;
	private float elapsed;
	private float fallOffset;
	private int delay;
	private static String[] textureNames = { "texHuiXue0", "texHuiXue1", "texHuiXue2", "texHuiXue3", "texHuiXue4", "texHuiXue5", "texHuiXue6", "texHuiXue7", "texHuiXue8", "texHuiXue9" };

	public AshEffect(FrameBuffer fb) {
		super(fb);
		this.active = false;
		this.position = (SimpleVector) null;
		this.elapsed = 0.0f;
		this.fallOffset = 250.0f;
		this.delay = -80;
	}

	public void stop() {
		this.active = false;
	}

	/**
	 * The caller's vector is kept by reference, not copied; fallOffset goes from its constructor
	 * value 250 to 0, and delay goes from -80 to -50.
	 */
	public void start(SimpleVector position) {
		this.active = true;
		this.elapsed = 0.0f;
		this.fallOffset = 0.0f;
		this.position = position;
		this.delay = -50;
	}
}
