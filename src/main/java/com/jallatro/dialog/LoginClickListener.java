package com.jallatro.dialog;

import android.view.View;

import com.jallatro.app.GameHub;

final class LoginClickListener implements android.view.View.OnClickListener{
  final LoginDialog dialog;

  LoginClickListener(LoginDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * Closes the shared dialog through DialogManager's static method; neither field nor local is
   * used.
   */
  @Override public final void onClick(View v) {
    DialogManager manager = GameHub.getInstance().dialogs;
    DialogManager.dismissSharedDialog();
  }
  
}
