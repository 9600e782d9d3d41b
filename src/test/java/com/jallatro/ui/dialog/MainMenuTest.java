package com.jallatro.ui.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.AlertDialog;

import com.jallatro.app.GameRenderer;
import com.jallatro.dialog.MessageDialog;
import com.jallatro.dialog.WebDialog;
import com.jallatro.riskSnipe.assets.Device;
import com.jallatro.riskSnipe.assets.R;
import com.jallatro.sound.MusicPlayer;
import com.jallatro.tools.GameConfig;

import java.security.Permission;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The main menu's buttons and back key, tapped as a player does once its intro has ended. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    @Test
    public void menuJobs() {
        Device device = Device.start();
        assertTrue(device.reachScene(2, 900));
        assertTrue(device.until(() -> MainMenuScreen.instance.isEnabled(), 300));
        device.frames(60);

        // music off and on again: the player and the button's label follow
        assertTrue(MusicPlayer.getPlayer().isPlaying());
        int[] onLabel = musicLabel();
        device.tap(120, 440);
        assertFalse(GameConfig.musicOn);
        assertFalse(MusicPlayer.getPlayer().isPlaying());
        assertFalse(Arrays.equals(onLabel, musicLabel()));
        device.tap(120, 440);
        assertTrue(MusicPlayer.getPlayer().isPlaying());
        assertArrayEquals(onLabel, musicLabel());

        // event: the activity page; exchange: the redeem-code dialog
        device.tap(580, 355);
        assertTrue(Device.dialog() instanceof WebDialog);
        Device.dialog().dismiss();
        device.tap(170, 300);
        assertTrue(Device.dialog() instanceof AlertDialog);
        Device.dialog().dismiss();

        // back asks to exit; cancel stays in the menu
        device.back();
        assertTrue(Device.dialog() instanceof MessageDialog);
        Device.dialog().findViewById(R.id.exit_cancel).performClick();
        device.frames(2);
        assertNull(Device.dialog());
        assertEquals(2, GameConfig.gameMode);
        assertFalse(device.activity.isFinishing());

        // confirm hands on to the billing SDK's exit dialog, whose confirm finishes the activity
        device.back();
        Device.dialog().findViewById(R.id.exit_queding).performClick();
        AlertDialog sdk = (AlertDialog) Device.dialog();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            sdk.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            fail("the process should exit");
        } catch (SecurityException exit) {
            assertTrue(device.activity.isFinishing());
        } finally {
            System.setSecurityManager(null);
        }
    }

    /** The middle of the music button (its label) in the last frame. */
    private static int[] musicLabel() {
        int[] pixels = GameRenderer.frameBuffer.getPixels();
        int[] label = new int[60 * 30];
        for (int y = 0; y < 30; y++) {
            System.arraycopy(pixels, (433 + y) * 800 + 150, label, y * 60, 60);
        }
        return label;
    }
}
