/*
 * Draws a five-frame overlay sequence once per start call. Each start adds a progress value to a
 * list shared by all instances. render draws every entry, advances it by 0.08, and once it passes
 * the last frame index plays sound effect 41 and removes it.
 */
package com.jallatro.effect2;

import com.threed.jpct.FrameBuffer;
import com.threed.jpct.SimpleVector;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.app.GameRenderer;
import com.jallatro.tools.SpriteDrawer;

import java.util.ArrayList;

public final class DanKeEffect extends BaseEffect {

	private boolean playing = false;
	private SimpleVector position = null;
	private float elapsed = 0.0f;

	private static String[] frameNames = { "texDanKe0", "texDanKe1", "texDanKe2", "texDanKe3", "texDanKe4" };
	/**
	 * Static, so every instance advances the same list; each instance's playing flag still gates
	 * its own render.
	 */
	private static ArrayList activeProgress = new ArrayList();

	public DanKeEffect(FrameBuffer fb) {
		super(fb);
	}

	public void start(SimpleVector position) {
		this.playing = true;
		this.elapsed = 0.0f;
		this.position = position;
		activeProgress.add(new Float(0.0f));
	}

	public void render() {
		if (this.playing) {
			for (int i = 0; i < activeProgress.size(); i++) {
				float frame = ((Float) activeProgress.get(i)).floatValue();
				String tex = frameNames[(int) frame];

				SpriteDrawer.drawSized(GameRenderer.frameBuffer, tex, 480, 288, 0, 0, 255);

				float next = frame + 0.08f;
				// From 0 in steps of 0.08, an entry passes 4 after about 51 renders.
				if (next > frameNames.length - 1) {
					MusicPlayer.playEffect(41);
					activeProgress.remove(i);
					// Moves i back so the entry shifted into the removed slot is not skipped.
					i--;
				} else {
					activeProgress.set(i, next);
				}
			}
		}
	}
}
