/*
 * Writes a one-line, tab-separated server data file, points the "serverdata" property at it and
 * starts the app. The menu should then offer version 1.1, and "update" should close the dialog,
 * toast the name and size, and start a VIEW activity.
 */
package com.jallatro.pay.util.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jallatro.dialog.SureCancelDialog;
import com.jallatro.riskSnipe.assets.Device;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A newer version on the server: the main menu offers it, and "update" hands on to UpdateGame. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePromptTest {
	@Test
	public void newerVersionIsOfferedAndUpdateOpensTheStore() throws Exception {
		File data = File.createTempFile("server", ".txt");
		data.deleteOnExit();
		Files.write(data.toPath(), "version\t1.1\tRisk Snipe 1.1\t12M\t0\n".getBytes(StandardCharsets.UTF_8));
		// Set before Device.start(), so the new version is already in place when the menu comes
		// up.
		System.setProperty("serverdata", data.getPath());
		Device device = Device.start();
		assertTrue(device.reachScene(2, 900));
		assertTrue(device.until(() -> Device.dialog() instanceof SureCancelDialog, 900));
		assertTrue(device.status().contains("发现新版本1.1"));
		device.press("sure_cancel_update");
		assertNull(Device.dialog());
		// The toast joins the line's third and fourth fields as "name (size)", giving "Risk Snipe
		// 1.1 (12M)".
		assertTrue(ShadowToast.getTextOfLatestToast().contains("Risk Snipe 1.1 (12M)"));
		assertEquals(Intent.ACTION_VIEW, shadowOf(device.activity).getNextStartedActivity().getAction());
	}
}
