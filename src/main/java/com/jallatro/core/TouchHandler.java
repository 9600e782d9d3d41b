/*
 * Turns Android touch events into game input for the current GameScene. Downs go to handleTap,
 * which hit-tests the HUD and either claims the pointer as activePointer or toggles aiming; ups go
 * to onRelease, which frees that pointer and resets control frames. Moves compare each pointer's
 * current and previous position: while aiming, the active pointer's drag sets GameConfig.cameraX
 * and cameraY, and in help mode horizontal swipes page the help panel. Events with more than two
 * pointers are ignored.
 */
package com.jallatro.core;

import android.util.Log;
import android.view.MotionEvent;

import com.threed.jpct.Interact2D;
import com.threed.jpct.SimpleVector;

import com.jallatro.app.GameHub;
import com.jallatro.app.GameRenderer;
import com.jallatro.effect2.EffectManager;
import com.jallatro.tools.GameConfig;

import app.touch.TouchDispatcher;
import game.ui.SceneManager;

import java.util.ArrayList;

public final class TouchHandler {
	public int dragDelay;
	/**
	 * Time of the last help-swipe check; limits paging to one check per second.
	 */
	long lastCheckTime;
	/**
	 * Rows are pointer indices, [0] is x and [1] is y; only rows 0 and 1 are used, and (0,0) means
	 * no position.
	 */
	public float[][] downPosition;
	public float[][] movePosition;
	private float[][] previousPosition;
	private float[][] bufferA;
	private float[][] bufferB;
	/**
	 * Pointer index whose drags steer the camera, or -1; set when a tap hits the move control
	 * (code 6), cleared when that pointer is released.
	 */
	int activePointer;
	
	private final boolean enabled;

	public TouchHandler() {
		enabled = false;
		lastCheckTime = System.currentTimeMillis();
		activePointer = -1;
		dragDelay = 1000;
		bufferA = new float[4][4];
		downPosition = new float[4][4];
		movePosition = new float[4][4];
		previousPosition = new float[4][4];
		bufferB = new float[4][4];
	}

	/**
	 * Resets HUD controls after a release, and does nothing in help mode. In special mode the
	 * first other overlay whose touch with false returns true ends the method, skipping the widget
	 * and fire button resets. Returns -1 in every path.
	 */
	private static int dispatchRelease(float meX, float meY) {

		int tt = -1;
		if(!GameScene.helpMode) {
			if(GameHub.getInstance().progress.isSpecialMode) {
				ArrayList<UiElement> touchables = GameHub.getInstance().gameScene.hud.overlays;
				for(UiElement l : touchables) {
					if(l.toString() == "uiBuyBullet") {
						l.setFrame(0);
					} else {
						if(l.touch(meX, meY, false)) {
							return tt;
						}
					}
				}
			}
			ArrayList<UiElement> uiButtons = GameHub.getInstance().gameScene.hud.widgets;
			for(UiElement uiButton : uiButtons) {
				uiButton.setFrame(0);
			}

			UiPanel hudLayers = GameHub.getInstance().gameScene.hud.hudLayers;
			hudLayers.fireUi.setFrame(0);
		}
		return tt;
	}
	
	/**
	 * Example: at page 3 a forward step gives 4, which leaves help mode, re-enables
	 * TouchDispatcher and selects page 0.
	 */
	private static void stepCounter(boolean add) {
		if (add) {
			GameScene.helpIndex++;
		} else {
			GameScene.helpIndex--;
		}
		if (GameScene.helpIndex < 0) {
			GameScene.helpIndex = 0;
		}
		if (GameScene.helpIndex == 4) {
			GameScene.helpMode = false;
			TouchDispatcher.getInstance().setEnabled(true);
			GameScene.helpIndex = 0;
		}
		GameHub.getInstance().gameScene.hud.helpPanel.selectPage(GameScene.helpIndex);
	}

	private boolean onRelease(float meX, float meY, int poi) {
		Log.v("touch1", "按上mex= " + meX + ":mey=" + meY);
		if(poi == activePointer) {
			activePointer = -1;
		}
		if (GameHub.getInstance().gameScene == null) {
			return true;
		}
		if (GameHub.getInstance().gameScene.isReady()) {
			dispatchRelease(meX, meY);
		}
		
		return true;
	}

	/**
	 * Order matters: an open SceneManager scene, a paused path, or paused effects outside the
	 * guide swallow the tap; help mode ignores it; then guide, overlays or widgets may consume it
	 * before the fire and move controls and the aim toggle are tried.
	 */
	private boolean handleTap(float meX, float meY, int poi) {
		if (GameHub.getInstance().gameScene == null) {
			return true;
		}
		if (GameHub.getInstance().gameScene.isReady()) {

			int uiEventCode = -1;
			
			if (SceneManager.getInstance().size() != 0) {

			}else if (GameHub.getInstance().pathPoints.paused) {

			}else if ((!GameHub.getInstance().gameScene.guide.isGuideActive())&&(GameHub.getInstance().effects.isPaused())) {

			} else {
				if (GameScene.helpMode) {
				} else {
					if(GameHub.getInstance().gameScene.guide.isGuideActive()) {
						// The guide decides first: 6 claims the pointer for dragging, -1 consumes
						// the tap, any other code falls through.
						uiEventCode = GameHub.getInstance().gameScene.guide.handleTouch(meX, meY);
						if(uiEventCode == 6) {
							activePointer = poi;
							return true;
						}
						if(uiEventCode == -1) {
							return true;
						}
					}					
					if(GameHub.getInstance().progress.isSpecialMode) {
						ArrayList<UiElement> touchables = GameHub.getInstance().gameScene.hud.overlays;
						for(UiElement l : touchables) {
							// A hit on "uiBuyBullet" only shows its pressed frame 1;
							// dispatchRelease puts it back to frame 0.
							if(l.toString() == "uiBuyBullet") {
								if(l.hitTest(meX, meY)) {
									uiEventCode = -1;
									l.setFrame(1);
									return true;
								}
								continue;
							}
							if(l.touch(meX, meY, true)) {
								return true;
							}
						}
					} else {

						ArrayList<UiElement> uiButtons = GameHub.getInstance().gameScene.hud.widgets;
						for(UiElement uiButton : uiButtons) {
							// In PK mode the loop ends at once, so the pause button is not tested.
							if(GameHub.getInstance().progress.isPkMode) {
								break;
							}
							if(uiButton.toString() == "uiPause") {
								if(uiButton.hitTest(meX, meY)) {
									return true;
								}
								continue;
							}

						}
					}

					// 0: 开火按钮, 6: 移动按钮, -1: 未命中
					UiPanel pcUi = GameHub.getInstance().gameScene.hud.hudLayers;
						int hit = -1;
						if(pcUi.fireUi.hitTest(meX, meY)) {
							hit = 0;
						} else if (pcUi.moveUi.hitTest(meX, meY)) {
							hit = 6;
						}
						// A fire hit (0) does nothing more here than keep the tap from toggling
						// aim.
						uiEventCode = hit;

					if (uiEventCode == 6) {
						activePointer = poi;
					}
					// A tap on no control toggles the aim controller: it either activates and aims at
					// the tap, or deactivates. With 1 to 5 seconds left and pauseLocked set, the
					// toggle is suppressed.
					if (uiEventCode == -1) {
						EffectManager effectM = GameHub.getInstance().config.overlay;
						if(GameHub.getInstance().gameScene.hud.secondsLeft > 0) {
							// The suppression test reads progress.isPkMode; with secondsLeft at 0
							// or less the outer else toggles without it.
							if(GameHub.getInstance().gameScene.hud.secondsLeft <= 5 && GameHub.getInstance().progress.isPkMode) {
								uiEventCode = -1;
							} else {
								if (GameHub.getInstance().gameScene.aimController.isAiming() == false) {
									GameHub.getInstance().gameScene.aimController.beginAim(meX, meY);
								} else {
									GameHub.getInstance().gameScene.aimController.endAim();
								}
							}
						} else {
							if (GameHub.getInstance().gameScene.aimController.isAiming() == false) {
								GameHub.getInstance().gameScene.aimController.beginAim(meX, meY);
							} else {
								GameHub.getInstance().gameScene.aimController.endAim();
							}
						}
					}
				}
			}

		}

		return true;
	}

	@SuppressWarnings("unused")
	public final boolean onTouchEvent(MotionEvent event) {
		// getAction keeps the pointer index bits, so 261 and 262 are pointer-down and pointer-up
		// for index 1, while 5 and 6 carry index 0; 0, 1 and 2 are down, final up and move.
		int pointerCount = event.getPointerCount();
		int action = event.getAction();
		if (pointerCount <= 2) {
			boolean evtMove = false;
			int pointerIndex, i;
			switch(action) {
			case 0:
				pointerIndex = event.findPointerIndex(event.getPointerId(0));
				downPosition[pointerIndex][0] = event.getX(pointerIndex);
				downPosition[pointerIndex][1] = event.getY(pointerIndex);
				handleTap(downPosition[pointerIndex][0], downPosition[pointerIndex][1], pointerIndex);
				Log.v("touch1", "action按下");
				break;
			case 5:
				pointerIndex = event.findPointerIndex(event.getPointerId(0));
				downPosition[pointerIndex][0] = event.getX(pointerIndex);
				downPosition[pointerIndex][1] = event.getY(pointerIndex);
				previousPosition[pointerIndex][1] = downPosition[pointerIndex][1];
				previousPosition[pointerIndex][0] = downPosition[pointerIndex][0];
				handleTap(downPosition[pointerIndex][0], downPosition[pointerIndex][1], pointerIndex);
				break;
			case 261:
				pointerIndex = event.findPointerIndex(event.getPointerId(1));
				downPosition[pointerIndex][0] = event.getX(pointerIndex);
				downPosition[pointerIndex][1] = event.getY(pointerIndex);
				previousPosition[pointerIndex][0] = downPosition[pointerIndex][0];
				previousPosition[pointerIndex][1] = downPosition[pointerIndex][1];
				handleTap(downPosition[pointerIndex][0], downPosition[pointerIndex][1], pointerIndex);
				break;
			// The release is dispatched once; both slots are cleared on the final up, so the
			// next gesture starts from "no position".
			case 1:
				// Reports pointer 0 at the event's own coordinates, unlike cases 6 and 262.
				onRelease(event.getX(0), event.getY(0), 0);
				i = 0;
				while (i < 2) {
					downPosition[i][1] = 0;downPosition[i][0] = 0;
					movePosition[i][1] = 0;movePosition[i][0] = 0;
					
					previousPosition[i][0] = 0;
					previousPosition[i][1] = 0;
					Log.v("touch1", "action按上");
					i = i + 1;
				}
				break;
			case 6:
				pointerIndex = event.findPointerIndex(event.getPointerId(0));
				// Reports where the pointer went down, not where it lifted; downPosition is left
				// in place.
				onRelease(downPosition[pointerIndex][0], downPosition[pointerIndex][1], pointerIndex);
				movePosition[pointerIndex][1] = 0;movePosition[pointerIndex][0] = 0;
				previousPosition[pointerIndex][1] = 0;previousPosition[pointerIndex][0] = 0;
				break;
			case 262:
				pointerIndex = event.findPointerIndex(event.getPointerId(1));
				onRelease(downPosition[pointerIndex][0], downPosition[pointerIndex][1], pointerIndex);
				movePosition[pointerIndex][1] = 0;movePosition[pointerIndex][0] = 0;
				previousPosition[pointerIndex][0] = 0;previousPosition[pointerIndex][1] = 0;
				break;
			case 2:
				evtMove = true;
				for (i = 0; i < pointerCount; i = i + 1) {
					pointerIndex = event.findPointerIndex(event.getPointerId(i));
					movePosition[pointerIndex][0] = event.getX(pointerIndex);
					movePosition[pointerIndex][1] = event.getY(pointerIndex);
					Log.v("touch1", "action移动");
				}
				break;
			}
			for (i = 0; i < 2; i = i + 1) {
				if (evtMove) {
					// A pointer with no previous position is only seeded, so its first move gives
					// no camera step; a point at exactly (0,0) counts as none.
					if (previousPosition[i][0] == 0 && previousPosition[i][1] == 0) {
						previousPosition[i][0] = movePosition[i][0];
						previousPosition[i][1] = movePosition[i][1];
						
					} else if (movePosition[i][0] == 0 && movePosition[i][1] == 0) {
						// Reached when this pointer sent no move data, such as the second slot in
						// a one-finger drag; copying gives it a zero delta.
						movePosition[i][0] = previousPosition[i][0];
						movePosition[i][1] = previousPosition[i][1];
						
					} else {
						// 帮助模式下横向滑动切换帮助页
						if (GameScene.helpMode) {
							// A check resets the clock even when the swipe is 5 px or less and
							// pages nothing; a finger moving left steps forward.
							if (System.currentTimeMillis() - lastCheckTime > 1000) {
								if (Math.abs(previousPosition[i][0] - movePosition[i][0]) > 5) {
									if (previousPosition[i][0] > movePosition[i][0]) {
										stepCounter(true);
									}
									if (previousPosition[i][0] < movePosition[i][0]) {
										stepCounter(false);
									}
								}
								lastCheckTime = System.currentTimeMillis();
							}
						}

						if ((GameHub.getInstance().gameScene.aimController.isAiming()) && (activePointer != -1)) {
							if (activePointer != -1 && i == activePointer) {
								// Example: a 20 px drag right gives 20 × 0.15 × 0.004363323 / 2 ≈
								// 0.00654. The value is assigned, not added, and previousPosition
								// then moves to the current point, so each event carries only its
								// own step.
								GameConfig.cameraX = (movePosition[i][0] - previousPosition[i][0]) * 0.15f * 0.004363323F / 2;
								GameConfig.cameraY = (movePosition[i][1] - previousPosition[i][1]) * 0.15f * 0.004363323F / 2;
								
								previousPosition[i][0] = movePosition[i][0];
								previousPosition[i][1] = movePosition[i][1];
								
								// In mode 2 a fixed world point is projected to the screen. Near
								// an edge, the camera step becomes a ±0.001 nudge. The x bounds
								// scale with GameConfig.scaleX and the y bounds with
								// GameConfig.scaleY. If the point does not project, the
								// event ends before these checks.
								if(GameHub.getInstance().gameScene.guide.step / 100 == 2) {
									// guide.step / 100 == 2 holds for steps 200 to 299 by integer
									// division.
									SimpleVector screenPos = Interact2D.project3D2D(GameRenderer.world.getCamera(),
											GameRenderer.frameBuffer,	new SimpleVector(-38.4997, -61.35426, -420.703));
									// Returning here ends the whole event, so pointer index 1 is
									// not handled for this move.
									if (screenPos == null) {
										return true;
									}
									
									// Example: with scaleX 1.5 the left bound is 150, so a
									// projected x of 140 replaces the drag step with -0.001.
									if ((100.0f * GameConfig.scaleX) >= screenPos.x)
										GameConfig.cameraX = -0.001f;
									if ((700.0f * GameConfig.scaleX) <= screenPos.x)
										GameConfig.cameraX = 0.001f;
									if ((400.0f * GameConfig.scaleY) <= screenPos.y)
										GameConfig.cameraY = 0.001f;
									if ((10.0f * GameConfig.scaleY) >= screenPos.y) 
										GameConfig.cameraY = -0.001f;
								}							
							}
						}
					}
				}
			}
		}

		return true;
	}
}
