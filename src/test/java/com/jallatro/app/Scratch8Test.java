package com.jallatro.app;

import com.jallatro.riskSnipe.assets.Device;
import com.jallatro.tools.GameConfig;
import com.jallatro.ui.dialog.MainMenuScreen;
import app.touch.TouchDispatcher;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Scratch8Test {
    static Object f(Object o, String n) throws Exception {
        Class<?> c = o.getClass();
        while (c != null) {
            try { Field fl = c.getDeclaredField(n); fl.setAccessible(true); return fl.get(o); } catch (NoSuchFieldException e) { c = c.getSuperclass(); }
        }
        return null;
    }
    void dump(Device d, String tag) throws Exception {
        GameLoader l = GameHub.getInstance().spawner;
        System.out.println(tag + ": " + d.status() + " stage=" + GameConfig.currentStage + " loaded=" + f(l, "loadedStages")
            + " td.enabled=" + f(TouchDispatcher.getInstance(), "enabled") + " prio=" + TouchDispatcher.getInstance().getPriority()
            + " listeners=" + ((java.util.List) f(TouchDispatcher.getInstance(), "listeners")).size()
            + " mmEnabled=" + (MainMenuScreen.instance == null ? null : MainMenuScreen.instance.isEnabled())
            + " pending=" + f(game.ui.SceneManager.getInstance(), "pending") + " cur=" + f(game.ui.SceneManager.getInstance(), "current"));
    }
    @Test
    public void probe() throws Exception {
        Device d = Device.start();
        for (int i = 0; i < 12; i++) { d.frames(40); dump(d, "f" + (i * 40)); }
        d.save("/tmp/i8c.png");
        MainMenuScreen m = MainMenuScreen.instance;
        for (String n : new String[]{"aboutButton", "musicButton", "playButton", "exchangeButton", "rightButton1", "rightButton2"}) {
            Object b = f(m, n);
            System.out.println(n + " " + b.getClass().getSimpleName() + " wb=" + f(b, "worldBounds") + " vis=" + ((game.ui.Widget) b).isVisible() + " hit=" + f(b, "hitArea"));
        }
    }
}
