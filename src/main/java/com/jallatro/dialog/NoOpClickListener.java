/*
 * Cancel handler for the Back prompt that does nothing, so the alert closes and login continues.
 */
package com.jallatro.dialog;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
  final LoginDialog dialog;

  NoOpClickListener(LoginDialog dialog) {
    this.dialog = dialog;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {}
}
