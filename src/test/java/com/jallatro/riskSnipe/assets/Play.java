package com.jallatro.riskSnipe.assets;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): starts the game and runs the commands of the file named by
 * -Dcommands, one a line, printing the state after each.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	@Test
	public void play() throws Exception {
		Device device = Device.start();
		device.frames(1);
		System.out.println("started: " + device.status());
		String file = System.getProperty("commands");
		if (file == null || file.isEmpty()) {
			return;
		}
		for (String line : Files.readAllLines(Paths.get(file))) {
			if (line.isBlank() || line.startsWith("#")) {
				continue;
			}
			device.run(line);
			System.out.println(line + " -> " + device.status());
		}
	}
}
