/*
 * Holds eight-slot arrays, counters and a speed range for a scrolling effect; start sets the
 * playing flag and zeroes the first slot's progress.
 */
package com.jallatro.effect2;

import com.threed.jpct.FrameBuffer;

public final class DanMuEffect extends BaseEffect {

	private boolean playing;
	private int index;
	private int tick;
	private int frame;
	private int cursor;
	private int[] slotIds;
	private int[] slotKinds;
	private float[] slotProgress;
	private int drawnCount;
	private int[] offsets;
	private float scroll;

	/**
	 * Sizes offsets and all three slot arrays, so they share the index range 0 to 7.
	 */
	private final int capacity = 8;
	private final float speedMin = 48.0f;
	private final float speedMax = 144.0f;
	private String[] textureNames = { "texDanMu0", "texDanMu1", "texDanMu2", "texDanMu3", "texDanMu4", "texDanMu5", "texDanMu6" };

	public DanMuEffect(FrameBuffer fb) {
		super(fb);
		this.index = 0;
		this.tick = 0;
		this.frame = 0;
		this.playing = false;
		this.cursor = 0;
		this.scroll = 0.0f;
		this.offsets = new int[this.capacity];
		this.drawnCount = 0;
		this.slotIds = new int[this.capacity];
		this.slotKinds = new int[this.capacity];
		this.slotProgress = new float[this.capacity];
	}

	public void start() {
		this.playing = true;
		// Only slot 0 is reset; the other slots keep their earlier values.
		this.slotProgress[0] = 0.0f;
	}
}
