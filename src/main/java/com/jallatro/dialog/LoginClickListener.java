package com.jallatro.dialog;

import android.view.View;


final class LoginClickListener implements android.view.View.OnClickListener{
  final LoginDialog dialog;

  LoginClickListener(LoginDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * Closes the shared dialog through DialogManager's static method; the dialog field is not
   * used.
   */
  @Override public final void onClick(View v) {
    DialogManager.dismissSharedDialog();
  }
  
}
