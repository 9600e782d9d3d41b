/*
 * Shows the login layout as a dialog that touching outside cannot close, with a yellow login
 * button that changes image when pressed. The login button closes the shared dialog through
 * LoginClickListener, and a cancel hands off to LoginCancelListener for exit confirmation. Back
 * opens an AlertDialog whose confirm button exits the app through ExitClickListener and whose
 * cancel button does nothing through NoOpClickListener.
 */
package com.jallatro.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;

import com.jallatro.app.GameHub;
import com.jallatro.riskSnipe.assets.R;

public final class LoginDialog extends Dialog {

  @Override protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.xa_login);
    setCanceledOnTouchOutside(false);
    // Resources and the alert's context come from GameHub's activity, not from the dialog's own
    // context.
    Context context = GameHub.getActivity();
    Button loginButton = (Button)findViewById(R.id.xa_btn_login);

    StateListDrawable listDrawable = new StateListDrawable();
    Resources res = context.getResources();
    Drawable drawable = res.getDrawable(R.drawable.xa_event_btn_yellow_pre);
    listDrawable.addState(new int[] {android.R.attr.state_pressed}, drawable);

    drawable = context.getResources().getDrawable(R.drawable.xa_event_btn_yellow);
    // The empty state set matches every state, so it must be added after the pressed entry;
    // otherwise the pressed image would never be picked.
    listDrawable.addState(new int[]{}, drawable);
    loginButton.setBackground(listDrawable);

    loginButton.setOnClickListener(new LoginClickListener(this));
    setOnCancelListener(new LoginCancelListener(this));
  }

  @Override public final boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      AlertDialog.Builder dialog = new AlertDialog.Builder(GameHub.getActivity());

      dialog.setMessage(R.string.xa_login_exit);
      dialog
          .setNegativeButton(R.string.xa_cancel, new NoOpClickListener(this))
          .setPositiveButton(R.string.xa_sure, new ExitClickListener(this))
          .show();
    }
    return super.onKeyDown(keyCode, event);
  }

  protected LoginDialog() {
    super(null);
  }
}
