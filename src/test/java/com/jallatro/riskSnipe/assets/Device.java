package com.jallatro.riskSnipe.assets;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jallatro.app.GameHub;
import com.jallatro.app.GameRenderer;
import com.jallatro.ai.AiUnit;
import com.jallatro.ai.PathPoints;
import com.jallatro.aim.Enemy;
import com.jallatro.aim.StageMission;
import com.jallatro.daba.AimBaChangStage;
import com.jallatro.daba.BaZiTarget;
import com.jallatro.tools.GameConfig;
import com.threed.jpct.Interact2D;
import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Plays the device's part for MainActivity under Robolectric: the GL surface's callbacks at
 * 800x480, frames at about 60 a second that move the main looper's clock, touches, the back key,
 * typing and screenshots. While an Android dialog shows, it takes the touches, the back key and
 * the typing, as on a phone.
 */
public final class Device {
	public final MainActivity activity;
	public final GameRenderer renderer;
	private long time = 0;
	private Dialog touched = null;

	private Device() {
		// The phone's screen, so that a dialog's window is laid out on the game's 800x480, and its
		// clock, which shows today's date.
		RuntimeEnvironment.setQualifiers("w800dp-h480dp-land-mdpi");
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
		// Tracks an hour long: the stand-in player schedules each loop of a looping track twice.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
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
			ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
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
		// A touch stays with the window that its press went to, as on a phone.
		if (action == MotionEvent.ACTION_DOWN) {
			touched = dialog();
		}
		// A dialog's window takes it at the tap's place in that window, placed on the screen by its
		// gravity as a phone's window manager places it.
		Rect window = new Rect();
		if (touched != null) {
			View decor = touched.getWindow().getDecorView();
			Gravity.apply(touched.getWindow().getAttributes().gravity, decor.getWidth(), decor.getHeight(), new Rect(0, 0, 800, 480), window);
		}
		MotionEvent event = MotionEvent.obtain(0, time, action, x - window.left, y - window.top, 0);
		if (touched == null) {
			activity.onTouchEvent(event);
		} else {
			touched.dispatchTouchEvent(event);
		}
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
		Dialog dialog = dialog();
		if (dialog != null) {
			dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			frames(2);
			return;
		}
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(2);
	}

	/** Clicks the showing dialog's view whose id name or text is the label. */
	public void press(String label) {
		for (View view : views(dialog())) {
			String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
			if (label.equals(id) || view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
				view.performClick();
				frames(2);
				return;
			}
		}
		throw new IllegalArgumentException("no view " + label + " in the dialog");
	}

	/** Types the text into the showing dialog's focused EditText, or its first one. */
	public void type(String text) {
		View focus = dialog().getCurrentFocus();
		if (!(focus instanceof EditText)) {
			focus = views(dialog()).stream().filter(v -> v instanceof EditText).findFirst()
					.orElseThrow(() -> new IllegalArgumentException("no text field in the dialog"));
		}
		((EditText) focus).append(text);
		frames(2);
	}

	/** The shown views of the dialog's window, outermost first; none without a dialog. */
	private static List<View> views(Dialog dialog) {
		List<View> views = new ArrayList<View>();
		if (dialog != null) {
			views.add(dialog.getWindow().getDecorView());
		}
		for (int i = 0; i < views.size(); i++) {
			if (views.get(i) instanceof ViewGroup) {
				ViewGroup group = (ViewGroup) views.get(i);
				for (int j = 0; j < group.getChildCount(); j++) {
					if (group.getChildAt(j).getVisibility() == View.VISIBLE) {
						views.add(group.getChildAt(j));
					}
				}
			}
		}
		return views;
	}

	/** Where the object's centre shows on the screen, as the camera projects it; null behind it. */
	public static SimpleVector onScreen(Object3D object) {
		return Interact2D.project3D2D(GameRenderer.camera, GameRenderer.frameBuffer, object.getTransformedCenter());
	}

	/**
	 * Screen points of what a user aims at in the battle, in view: the live enemies, in a PK battle
	 * the rival's units, in the range its shown target.
	 */
	public static List<SimpleVector> enemiesOnScreen() {
		List<Object3D> models = new ArrayList<Object3D>();
		StageMission aim = GameHub.getInstance().gameScene.aimManager.currentAim;
		if (GameConfig.gameMode != 7) {
			return new ArrayList<SimpleVector>();
		} else if (aim instanceof AimBaChangStage) {
			for (Object target : ((AimBaChangStage) aim).targets) {
				models.add(((BaZiTarget) target).getModel());
			}
		} else if (aim == null) {
			try {
				Field units = PathPoints.class.getDeclaredField("units");
				units.setAccessible(true);
				for (Object unit : (List<?>) units.get(GameHub.getInstance().pathPoints)) {
					models.add(((AiUnit) unit).getModel());
				}
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		} else {
			for (Object item : aim.getItems()) {
				if (item instanceof Enemy && ((Enemy) item).getHealth() > 0) {
					models.add(((Enemy) item).getBody());
				}
			}
		}
		List<SimpleVector> points = new ArrayList<SimpleVector>();
		for (Object3D model : models) {
			SimpleVector point = model == null || !model.getVisibility() ? null : onScreen(model);
			if (point != null && point.x >= 0 && point.x < 800 && point.y >= 0 && point.y < 480) {
				points.add(point);
			}
		}
		return points;
	}

	public void save(String path) throws Exception {
		int w = GameRenderer.frameBuffer.getWidth();
		int h = GameRenderer.frameBuffer.getHeight();
		BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		image.setRGB(0, 0, w, h, GameRenderer.frameBuffer.getPixels(), 0, w);
		ImageIO.write(image, "png", new File(path));
	}

	/** The top Android dialog showing now, or null. */
	public static Dialog dialog() {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--) {
			if (shown.get(i).isShowing()) {
				return shown.get(i);
			}
		}
		return null;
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
		StringBuilder line = new StringBuilder("scene " + GameConfig.gameMode + ", money " + GameHub.getInstance().progress.getMoney()
				+ ", dialog " + (dialog == null ? "none" : dialog.getClass().getSimpleName()));
		for (View view : views(dialog)) {
			if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
				line.append(" [").append(((TextView) view).getText()).append(']');
			}
		}
		line.append(", screen ").append(screen == null ? "none" : screen.getClass().getSimpleName());
		String enemies = ", enemies at";
		for (SimpleVector point : enemiesOnScreen()) {
			line.append(enemies).append(" ").append(Math.round(point.x)).append(",").append(Math.round(point.y));
			enemies = "";
		}
		return line.toString();
	}

	/**
	 * One typed command: tap x y, drag x1 y1 x2 y2, back, wait n, save file.png, press label (a
	 * dialog's view by its text or id name), type text (into the dialog's text field).
	 */
	public void run(String line) throws Exception {
		String[] w = line.trim().split("\\s+");
		switch (w[0]) {
			case "tap": tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
			case "drag": drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4])); break;
			case "back": back(); break;
			case "wait": frames(Integer.parseInt(w[1])); break;
			case "save": save(w[1]); break;
			case "press": press(line.trim().substring(6).trim()); break;
			case "type": type(line.trim().substring(5).trim()); break;
			default: throw new IllegalArgumentException("unknown command: " + line);
		}
	}
}
