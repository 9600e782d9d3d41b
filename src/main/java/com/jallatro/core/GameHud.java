/*
 * Builds and draws the in-game HUD from three lists: widgets (the pause button) for normal play,
 * aiWidgets for PK matches, and overlays for special mode. GameScene creates one instance and
 * calls resetLevel during battle setup to load textures and reset counters. On every frame it then
 * calls render and drawOverlay. A five-second PK start countdown lives in secondsLeft: render
 * lowers it, drawOverlay prints it, and at zero render unpauses path movement and hides the start
 * images. Mode flags are read from the global GameHub progress object on each call.
 */
package com.jallatro.core;

import com.threed.jpct.FrameBuffer;
import com.jallatro.app.GameHub;
import com.jallatro.floattext.Rect2;
import com.jallatro.text.TextLayer;
import com.jallatro.texture.TextureLoader;

import java.util.ArrayList;
import java.util.Iterator;

public final class GameHud {
	GameScene scene;
	/**
	 * Normal-mode widgets. Only the pause widget is added, and render draws only the one named
	 * uiPause.
	 */
	public ArrayList widgets = null;
	public HelpWidget helpPanel = null;
	/**
	 * PK-mode widgets, which are loaded, shown and drawn only when progress.isPkMode is set.
	 */
	public ArrayList aiWidgets = null;
	public int matchTime = 0;
	public UiPanel hudLayers = null;
	/**
	 * Special-mode buttons (back, buy bullet, rule), drawn on top of hudLayers.
	 */
	public ArrayList overlays = null;
	int pending = 0;
	/**
	 * Calls left to show the event hint. drawOverlay lowers it by 3 per call.
	 */
	public int hintTimer = 0;
	public boolean dirty = false;
	/**
	 * PK start countdown in seconds. resetLevel sets it back to 5, and it can fall below zero.
	 */
	public int secondsLeft = 5;
	private long lastTickMillis = System.currentTimeMillis();
	long tick = 0L;
	private boolean showAiName = false;

	public GameHud(GameScene scene) {
		this.scene = scene;
		this.widgets = new ArrayList();
		this.widgets.add(new PauseWidget(this));
		this.hudLayers = new UiPanel();
		this.helpPanel = new HelpWidget(this);
		this.aiWidgets = new ArrayList();
		this.aiWidgets.add(new BulletWidget(this));
		this.aiWidgets.add(new Vs1Widget(this));
		this.aiWidgets.add(new Vs2Widget(this));
		this.aiWidgets.add(new PkValWidget(this));
		this.aiWidgets.add(new PkStartWidget(this));
		this.aiWidgets.add(new PkCountDownWidget(this));
		this.aiWidgets.add(new PkStartTextWidget(this));
		this.aiWidgets.add(new AiNameWidget(this));
		this.aiWidgets.add(new AiNoAimWidget(this));
		this.aiWidgets.add(new AiNameTextWidget(this));
		this.overlays = new ArrayList();
		this.overlays.add(new BackWidget(this));
		this.overlays.add(new BuyBulletWidget(this));
		this.overlays.add(new RuleWidget(this));
	}

	/**
	 * Floats the bullet price as a negative amount near the top right (a price of 50 shows "-50")
	 * and then refills the magazine.
	 */
	public static void showMoneyHint() {
		String moneyText = "-" + GameHub.getInstance().progress.getBulletPrice();
		Rect2 moneyRect = new Rect2(650, 50, 655, 50);
		GameHub.getInstance().overlay.addAlignedEntry("local_money", moneyText, 3.0F, 50.0F, 0, moneyRect, 8);
		GameHub.getInstance().gameScene.aimController.reloadMagazine();
	}

	/**
	 * Special mode reloads only the back button among the overlays, plus the fire, move and first
	 * bullet layers. Other modes also load the help pages, the score and blood images, and every
	 * normal widget.
	 */
	final void resetLevel() {
		Iterator iterator = null;
		if (GameHub.getInstance().progress.isSpecialMode) {
			iterator = this.overlays.iterator();

			while (iterator.hasNext()) {
				UiElement overlay = (UiElement) iterator.next();
				if (overlay.toString() == "uiBack") {
					overlay.loadTextures();
				}
			}

			this.hudLayers.fireUi.loadTextures();
			this.hudLayers.moveUi.loadTextures();
			this.hudLayers.bulletUis[0].loadTextures();
		} else {
			this.hudLayers.fireUi.loadTextures();
			this.hudLayers.moveUi.loadTextures();
			this.hudLayers.bulletUis[0].loadTextures();
			// Only the first image of each help page is loaded, which is the one HelpWidget.draw
			// uses.
			TextureLoader.loadTextureWithMode("help_0_1", "InGame/Help_1.jpg", true);
			TextureLoader.loadTextureWithMode("help_1_1", "InGame/Help_2.jpg", true);
			TextureLoader.loadTextureWithMode("help_2_1", "InGame/Help_3.jpg", true);
			TextureLoader.loadTextureWithMode("help_3_1", "InGame/Help_4.jpg", true);
			TextureLoader.loadTextureWithMode("BestEndless", "InGame/BestEndless.png", true);
			TextureLoader.loadTextureWithMode("EndlessCur1", "InGame/EndlessCur1.png", true);
			TextureLoader.loadTextureWithMode("matchScoreCur", "InGame/matchScoreCur.png", true);
			TextureLoader.loadTexture("bloodBlack", "bloodBlack.png");
			TextureLoader.loadTexture("bloodWhite", "bloodWhite.png");
			iterator = this.widgets.iterator();

			while (iterator.hasNext()) {
				UiElement widget = (UiElement) iterator.next();
				widget.loadTextures();
			}
		}

		if (GameHub.getInstance().progress.isPkMode) {
			iterator = this.aiWidgets.iterator();

			while (iterator.hasNext()) {
				UiElement aiWidget = (UiElement) iterator.next();
				aiWidget.loadTextures();
			}
		}

		// Clears any event hint left over from the previous level.
		GameHub.getInstance().gameScene.hud.hintTimer = 0;
		if (GameHub.getInstance().progress.isPkMode) {
			this.matchTime = 90;
			// AI path movement stays paused until render sees the countdown reach zero.
			GameHub.getInstance().pathPoints.setPaused(true);

			UiElement aiWidget;
			// Shows every PK widget. setAiNameVisible then hides the three name widgets again.
			for (iterator = this.aiWidgets.iterator(); iterator.hasNext(); aiWidget.setVisible(true)) {
				aiWidget = (UiElement) iterator.next();
			}

			this.setAiNameVisible(false);
		}

		this.secondsLeft = 5;
		UiPanel panel = this.hudLayers;
		int stageMode = GameHub.getInstance().progress.getStageType();
		// The aim layer's frame follows the stage type reported by progress.
		panel.aimUi.setFrame(stageMode);
		// hudLayers starts hidden. Only setHudMode(1) shows it again.
		this.setHudMode(0);
		this.helpPanel.selectPage(0);
	}

	/**
	 * Mode 0 hides the layer panel and mode 1 shows it. Any other value changes nothing.
	 */
	public final void setHudMode(int mode) {
		switch (mode) {
			case 0:
				this.hudLayers.setVisible(false);
				break;
			case 1:
				this.hudLayers.setVisible(true);
				break;
			default:
		}

	}

	/**
	 * Special mode draws the layers and overlays. Help mode draws only the help page and freezes
	 * the countdown. Otherwise the layers, the item HUD and the PK or pause widgets are drawn.
	 */
	final void render(FrameBuffer buffer) {
		Iterator iterator = null;
		if (GameHub.getInstance().progress.isSpecialMode) {
			this.hudLayers.draw(buffer);
			iterator = this.overlays.iterator();

			while (iterator.hasNext()) {
				UiElement overlay = (UiElement) iterator.next();
				overlay.draw(buffer);
			}
		} else if (GameScene.helpMode) {
			this.helpPanel.draw(buffer);
		} else {
			this.hudLayers.draw(buffer);
			GameHub.getInstance().hud.render();
			long now = System.currentTimeMillis();
			// Lowers the countdown once more than a second has passed since the last step. Because
			// it keeps falling past zero, the checks below use <= 0.
			if (now - this.lastTickMillis > 1000L) {
				--this.secondsLeft;
				this.lastTickMillis = now;
			}

			if (GameHub.getInstance().progress.isPkMode) {
				iterator = this.aiWidgets.iterator();

				while (iterator.hasNext()) {
					UiElement aiWidget = (UiElement) iterator.next();
					// Once the countdown is over, every frame unpauses path movement and hides the
					// start image, start text and countdown widgets. The other PK widgets keep
					// drawing.
					if (this.secondsLeft <= 0) {
						GameHub.getInstance().pathPoints.setPaused(false);
						if (aiWidget.toString() == "uiPKStart" || aiWidget.toString() == "uiPKStartText" || aiWidget.toString() == "PKCountDown") {
							aiWidget.setVisible(false);
						}
					}

					aiWidget.draw(buffer);
				}
			} else {
				iterator = this.widgets.iterator();

				while (iterator.hasNext()) {
					UiElement widget = (UiElement) iterator.next();
					if (widget.toString() == "uiPause") {
						widget.draw(buffer);
					}
				}
			}

		}
	}

	/**
	 * Stores the flag for drawOverlay's nickname text and changes visibility only for the widgets
	 * named uiAiName, uiAiNoAim and uiAiNameText. The nested loops skip every other widget and
	 * return when the iterator runs out.
	 */
	public final void setAiNameVisible(boolean visible) {
		this.showAiName = visible;
		Iterator iterator = this.aiWidgets.iterator();

		while (true) {
			while (true) {
				while (true) {
					UiElement aiWidget;
					do {
						if (!iterator.hasNext()) {
							return;
						}

						aiWidget = (UiElement) iterator.next();
					} while (aiWidget.toString() != "uiAiName" && aiWidget.toString() != "uiAiNoAim" && aiWidget.toString() != "uiAiNameText");

					if (visible) {
						aiWidget.setVisible(true);
					} else {
						aiWidget.setVisible(false);
					}
				}
			}
		}
	}

	/**
	 * Draws per-frame text on top of the HUD, with nothing drawn in help mode. While an aim
	 * exists, its onEnd handles this instead. Otherwise PK mode prints the countdown (only from 1
	 * to 5), the AI nickname when enabled, both scores, the round timer and the AI's remaining
	 * ticks.
	 */
	final void drawOverlay() {
		GameScene currentScene = GameHub.getInstance().gameScene;
		if (!GameScene.helpMode) {
			if (GameHub.getInstance().gameScene.aimManager.currentAim != null) {
				GameHub.getInstance().gameScene.aimManager.currentAim.onEnd();
			} else {
				int battleMode = GameHub.getInstance().progress.gameMode;
				if (GameHub.getInstance().progress.isPkMode) {
					if (this.secondsLeft <= 5 && this.secondsLeft > 0) {
						TextLayer.drawText("" + this.secondsLeft, 384, 313, 40, 8);
					}

					if (this.showAiName) {
						TextLayer.drawText(GameHub.getInstance().ai.playerStats.getNickname(), 350, 180, 28, 8);
					}

					TextLayer.drawText(GameHub.getInstance().ai.opponentStats.getNickname() + "得分：" + GameHub.getInstance().ai.opponentStats.score, 127, 17, 20, 8);
					TextLayer.drawText(GameHub.getInstance().ai.playerStats.getNickname() + "得分：" + GameHub.getInstance().ai.playerStats.score, 442, 17, 20, 8);
					TextLayer.drawText("" + GameHub.getInstance().gameScene.roundTimer.remaining(), 762, 13, 18, 8);
					TextLayer.drawText("" + GameHub.getInstance().ai.remainingTicks(), 395, 60, 20, 8);
				}

				// Only effects.eventType 2 and 5 have a message. For other types, nothing is
				// printed but the timer still runs down.
				if (this.hintTimer > 0) {
					if (GameHub.getInstance().effects.eventType == 2) {
						TextLayer.drawText("物资空降，在落地前打掉可以获得!", 200, 100, 30, 5);
					} else if (GameHub.getInstance().effects.eventType == 5) {
						TextLayer.drawText("更多敌军即将到达!", 253, 100, 40, 5);
					}

					// Example: a hintTimer of 5 becomes 2, then -1, which is clamped to -3, so the
					// hint shows for two calls.
					this.hintTimer -= 3;
					this.hintTimer = this.hintTimer <= 0 ? -3 : this.hintTimer;
				}
			}
		}
	}
}
