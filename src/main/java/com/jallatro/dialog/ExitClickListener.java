/*
 * Handles the confirm button of the Back-press exit prompt built by LoginDialog: it finishes the
 * current activity, logs out through RankingManager, then ends the process with System.exit.
 */
package com.jallatro.dialog;

import android.content.DialogInterface;

import com.jallatro.riskSnipe.assets.MainActivity;
import com.jallatro.ui.util.RankingManager;

final class ExitClickListener implements DialogInterface.OnClickListener {
  final LoginDialog dialog;

  ExitClickListener(LoginDialog dialog) {
    this.dialog = dialog;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
	  MainActivity.getCurrent().finish();
	  RankingManager.getInstance();
	  RankingManager.logOut();
	  System.exit(0);
  }
}
