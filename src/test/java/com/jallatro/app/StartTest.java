package com.jallatro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jallatro.riskSnipe.assets.Device;
import com.jallatro.tools.GameConfig;
import com.jallatro.ui.dialog.MainMenuScreen;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start as a player sees it: logo, main loading, main menu, whose buttons then answer. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startLoadsAndReachesALiveMainMenu() {
        Device device = Device.start();
        assertEquals(1, GameConfig.gameMode);
        assertTrue(device.reachScene(18, 300));
        assertTrue(device.reachScene(2, 900));
        // the preload and main-load stages ran: main, missions, base, in-game media
        GameLoader loader = GameHub.getInstance().gameLoader;
        assertTrue(loader.tryStage(2) && loader.tryStage(4) && loader.tryStage(8) && loader.tryStage(16));
        assertEquals(100, GameConfig.currentStage);
        // first start of the day: the daily counters were reset and the day saved
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, GameHub.getInstance().menu.getString(70, ""));
        assertTrue(device.until(() -> MainMenuScreen.instance.isEnabled(), 300));
        device.frames(60); // the last buttons slide in

        device.tap(40, 440); // About
        assertTrue(device.reachScene(11, 300));
        device.back();
        assertTrue(device.reachScene(2, 300));
    }
}
