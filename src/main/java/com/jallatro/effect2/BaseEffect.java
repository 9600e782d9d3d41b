/*
 * Base for effects; keeps the frame buffer given to each subclass constructor.
 */
package com.jallatro.effect2;

import com.threed.jpct.FrameBuffer;

public abstract class BaseEffect {

	protected FrameBuffer frameBuffer;

	public BaseEffect(FrameBuffer fb) {
		this.frameBuffer = null;
		this.frameBuffer = fb;
	}
}
