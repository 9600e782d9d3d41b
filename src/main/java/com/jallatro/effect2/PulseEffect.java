/*
 * Each update flips state between 1 and -1, plays sound 4 if state is 10 or sound 3 if it is 0,
 * and then updates the game scene's flags.
 */
package com.jallatro.effect2;

import com.threed.jpct.FrameBuffer;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.app.GameHub;

public final class PulseEffect extends BaseEffect {

	private int state;
	private final float pulseStep;
	private final float pulseLevel;
	private int interval;
	private int counter;

	public PulseEffect(FrameBuffer fb) {
		super(fb);
		this.interval = 5;
		this.counter = 0;
		this.pulseStep = 0.075f;
		this.pulseLevel = 0.25f;
		this.state = 0;
	}

	public void update() {
		if (this.state == 1) {
			this.state = -1;
		} else if (this.state == -1) {
			this.state = 1;
		}
		// Checked after the flip, so a call starting at 0 plays sound 3 and leaves state at 1; the
		// next call only flips it to -1.
		if (this.state == 10) {
			MusicPlayer.playEffect(4);
			this.state = -1;
		} else if (this.state == 0) {
			MusicPlayer.playEffect(3);
			this.state = 1;
		}
		GameHub.getInstance().gameScene.flags.updateFlags();
	}
}
