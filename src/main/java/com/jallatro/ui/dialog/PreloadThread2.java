/*
 * Background thread that resets the game loader's scene once, sleeps a millisecond and prints any
 * exception.
 */
package com.jallatro.ui.dialog;

import com.jallatro.app.GameHub;

final class PreloadThread2 extends Thread {
	final LoadingScene owner;

	PreloadThread2(LoadingScene instance) {
		owner = instance;
	}

	@Override
	public final void run() {
		try {
			GameHub.getInstance().gameLoader.resetScene();
			sleep(1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
