/*
 * When the login dialog is cancelled, asks GameHub's dialog holder to show the exit confirmation
 * instead of just closing; the stored dialog is unused.
 */
package com.jallatro.dialog;

import android.content.DialogInterface;

import com.jallatro.app.GameHub;

final class LoginCancelListener implements DialogInterface.OnCancelListener {
  final LoginDialog dialog;

  LoginCancelListener(LoginDialog dialog) {
    this.dialog = dialog;
  }

  @Override public final void onCancel(DialogInterface dialog) {
    GameHub.getInstance().dialogs.showExitConfirm();
  }
}
