package com.jallatro.riskSnipe.assets;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.jallatro.app.GameHub;
import com.jallatro.app.GameRenderer;
import com.jallatro.tools.GameConfig;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Plays the device's part for MainActivity under Robolectric: the GL surface's callbacks at
 * 800x480, frames at about 60 a second, touches, the back key and screenshots.
 */
public final class Device {
	public final MainActivity activity;
	public final GameRenderer renderer;
	private long time = 0;

	private Device() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		renderer = new GameRenderer(activity);
		renderer.onSurfaceCreated(null, null);
		renderer.onSurfaceChanged(null, 800, 480);
	}

	public static Device start() {
		return new Device();
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			renderer.onDrawFrame(null);
			ShadowLooper.idleMainLooper();
			try {
				Thread.sleep(16);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	/** Runs frames until the condition holds; false if it still doesn't after max frames. */
	public boolean until(BooleanSupplier condition, int max) {
		for (int i = 0; i < max; i++) {
			if (condition.getAsBoolean()) {
				return true;
			}
			frames(1);
		}
		return condition.getAsBoolean();
	}

	public boolean reachScene(int scene, int max) {
		return until(() -> GameConfig.gameMode == scene, max);
	}

	private void touch(int action, float x, float y) {
		time += 20;
		MotionEvent event = MotionEvent.obtain(0, time, action, x, y, 0);
		activity.onTouchEvent(event);
		event.recycle();
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(2);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(2);
	}

	public void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frames(1);
		for (int i = 1; i <= 8; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 8, y1 + (y2 - y1) * i / 8);
			frames(1);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frames(2);
	}

	public void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(2);
	}

	public void save(String path) throws Exception {
		int w = GameRenderer.frameBuffer.getWidth();
		int h = GameRenderer.frameBuffer.getHeight();
		BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		image.setRGB(0, 0, w, h, GameRenderer.frameBuffer.getPixels(), 0, w);
		ImageIO.write(image, "png", new File(path));
	}

	/** The Android dialog showing now, or null. */
	public static Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** The 2D screen on top of the game surface, or null. */
	public static Object screen() {
		try {
			Field field = game.ui.SceneManager.class.getDeclaredField("stack");
			field.setAccessible(true);
			List<?> stack = (List<?>) field.get(game.ui.SceneManager.getInstance());
			return stack.isEmpty() ? null : stack.get(stack.size() - 1);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public String status() {
		Dialog dialog = dialog();
		Object screen = screen();
		return "scene " + GameConfig.gameMode + ", money " + GameHub.getInstance().progress.getMoney()
				+ ", dialog " + (dialog == null ? "none" : dialog.getClass().getSimpleName())
				+ ", screen " + (screen == null ? "none" : screen.getClass().getSimpleName());
	}

	/** One typed command: tap x y, drag x1 y1 x2 y2, back, wait n, save file.png. */
	public void run(String line) throws Exception {
		String[] w = line.trim().split("\\s+");
		switch (w[0]) {
			case "tap": tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
			case "drag": drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4])); break;
			case "back": back(); break;
			case "wait": frames(Integer.parseInt(w[1])); break;
			case "save": save(w[1]); break;
			default: throw new IllegalArgumentException("unknown command: " + line);
		}
	}
}
