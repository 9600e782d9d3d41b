package com.jallatro.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jallatro.app.GameHub;
import com.jallatro.riskSnipe.assets.Device;
import com.jallatro.riskSnipe.assets.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Saves live in the activity's SharedPreferences, which under Robolectric last for the whole
 * test: a second start in the same test is the next run of the same app.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedProgressTest {
    @Test
    public void moneySavedInOneRunIsReadByTheNext() {
        Device first = Device.start();
        assertTrue(first.reachScene(2, 900));
        PlayerState player = GameHub.getInstance().progress;
        int start = player.getMoney();
        assertTrue(player.addTickets(500, ""));

        // the next run: a new process holds a fresh player and no set-up renderer
        GameHub.getInstance().progress = new PlayerState();
        MainActivity.master = null;
        Device.start();
        player = GameHub.getInstance().progress;
        assertEquals(start + 500, player.getMoney());
        // the first change of money starts from the saved balance
        assertTrue(player.addTickets(-100, ""));
        assertEquals(start + 400, GameHub.getInstance().menu.getInt(46, 0));
    }
}
