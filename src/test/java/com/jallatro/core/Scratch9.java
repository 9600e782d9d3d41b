package com.jallatro.core;

import com.jallatro.app.GameHub;
import com.jallatro.riskSnipe.assets.Device;
import com.jallatro.tools.GameConfig;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Scratch for issue 9 (to be deleted). */
@RunWith(RobolectricTestRunner.class)
public class Scratch9 {
	@Test
	public void play() throws Exception {
		Device device = Device.start();
		device.frames(1);
		GameHub.getInstance().menu.putInt(107, 20000);
		System.out.println("started: " + device.status());
		for (String line : Files.readAllLines(Paths.get(System.getProperty("commands")))) {
			if (line.isBlank() || line.startsWith("#")) continue;
			device.run(line);
			System.out.println(line + " -> " + device.status());
		}
	}
}
