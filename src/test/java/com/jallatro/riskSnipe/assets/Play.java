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
		// -Dpaycodes=CODE=product,...: the exchange-code server's stand-in, at the setting's address
		if (System.getProperty("paycodes") != null) {
			paycode.PayCodeServer codes = paycode.PayCodeServer.start(device.activity.getString(R.string.pay_code_url));
			for (String pair : System.getProperty("paycodes").split(",")) {
				if (pair.contains("=")) {
					codes.register(pair.split("=")[0], "兑换成功", 1, "1", pair.split("=")[1]);
				}
			}
		}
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
