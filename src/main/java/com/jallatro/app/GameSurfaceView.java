/*
 * A GL surface view that keeps the screen on and handles only the back key (key code 4, Android's
 * KEYCODE_BACK) when releasing it. Key-down and sensor callbacks do nothing. In game mode 7, back
 * first leaves help mode. Otherwise, when no tips are showing and no scene, camera move or
 * progress dialog is open, it ends any aiming and either passes the press to the dialogs in
 * special mode or pauses effects and opens PauseDialog. Every path returns false.
 */
package com.jallatro.app;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.opengl.GLSurfaceView;
import android.view.KeyEvent;
import android.view.SurfaceHolder;

import com.jallatro.ui.dialog.PauseDialog;
import com.jallatro.core.GameScene;
import com.jallatro.core.TouchHandler;
import com.jallatro.daba.AimBaChangStage;
import com.jallatro.tools.GameConfig;
import app.touch.TouchDispatcher;
import game.ui.SceneManager;

public final class GameSurfaceView extends GLSurfaceView
    implements SensorEventListener, SurfaceHolder.Callback
{

    /**
     * Each construction stores its Context in the static field context.
     */
    public GameSurfaceView(Context context1)
    {
        super(context1);
        context = context1;
        setKeepScreenOn(true);
    }

    public final void onAccuracyChanged(Sensor sensor, int i)
    {
    }

    public final boolean onKeyDown(int i, KeyEvent keyevent)
    {
        return false;
    }

    /**
     * SceneManager is refreshed only when the game mode is not 7, or in mode 7 when no tips are
     * showing but a scene is stacked, the camera is active or a progress dialog is open. Every
     * other back path returns earlier.
     */
    public final boolean onKeyUp(int i, KeyEvent keyevent)
    {
        switch(i)
        {
        default:
            break;

        case 4: // '\004'
            switch(GameConfig.gameMode)
            {
            case 7: // '\007'
                // Leaving help mode turns touch dispatch back on and resets helpIndex to 0,
                // without pausing.
                if(GameScene.helpMode)
                {
                    GameScene.helpMode = false;
                    TouchDispatcher.getInstance().setEnabled(true);
                    GameScene.helpIndex = 0;
                    return false;
                } else
                if(GameHub.getInstance().gameScene.aimManager.currentAim == null || !GameHub.getInstance().gameScene.aimManager.currentAim.shouldShowTips())
                {
                    if(SceneManager.getInstance().size() == 0 && !GameHub.getInstance().cameraController.active && !GameHub.getInstance().progress.dialogOpen)
                    {
                    	TouchHandler handler = GameConfig.touchHandler;
                        if(GameHub.getInstance().gameScene.isReady())
                        {
                            // Aiming is ended and the HUD is set to mode 0 before the special-mode
                            // or pause handling.
                            if(GameHub.getInstance().gameScene.aimController.isAiming())
                            {
                                GameHub.getInstance().gameScene.aimController.endAim();
                                GameHub.getInstance().gameScene.hud.setHudMode(0);
                            }
                            if(GameHub.getInstance().progress.isSpecialMode)
                            {
                                if(GameHub.getInstance().progress.isSpecialMode)
                                {
                                    // In special mode, the current aim is cast to AimBaChangStage,
                                    // and onBackPressed gets true only when phase4 is 0.
                                    int j = ((AimBaChangStage)GameHub.getInstance().gameScene.aimManager.currentAim).phase4;
                                    if(j == 0)
                                        GameHub.getInstance().dialogs.onBackPressed(true);
                                    else
                                        GameHub.getInstance().dialogs.onBackPressed(false);
                                }
                            } else
                            {
                                // Effects are paused before the pause dialog starts.
                                GameHub.getInstance().effects.setPaused(true);
                                PauseDialog.getInstance().start();
                            }
                        }
                        return false;
                    }
                } else
                {
                    return false;
                }
                break;
            }
            SceneManager.getInstance().refresh();
            break;
        }
        return false;
    }

    public final void onSensorChanged(SensorEvent sensorevent)
    {
    }

    public static Context context = null;

}
