/*
 * Confirmation dialog built on MessageDialog that sets its own layout and renders the message as
 * HTML. It wires the confirm and cancel buttons from inherited text and listener fields. onCreate
 * sets shown to true and dismiss sets it to false. In game mode 7, dismiss also hands the
 * manager's saved pause state back to the effects player.
 */
package com.jallatro.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallatro.app.GameHub;
import com.jallatro.riskSnipe.assets.R;
import com.jallatro.tools.GameConfig;

final class GiveUpDialog extends MessageDialog
{

    GiveUpDialog(DialogManager dialogmanager, Context context, String s, String s1, String s2, android.view.View.OnClickListener onclicklistener, String s3, android.view.View.OnClickListener onclicklistener1)
    {
        super(context, s, s1, s2, onclicklistener, s3, onclicklistener1);
        owner = dialogmanager;
    }

    @Override
    public final void dismiss()
    {
        super.dismiss();

        shown = false;

        // In mode 7, dismissing restores the sound setting saved in owner.wasPaused.
        if (GameConfig.gameMode == 7)
        {
            GameHub.getInstance().effects.setPaused(owner.wasPaused);
        }
    }

    @Override
    protected final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.l_alart_buy_dialog);
        messageView = (TextView)findViewById(R.id.l_alart_buy_dialog_text);
        // Html.fromHtml treats a newline as plain whitespace, so each \n becomes <br>; "A\nB" then
        // renders on two lines. The field itself is rewritten, so later reads of message get the
        // <br> form.
        message = message.replace("\n", "<br>");
        messageView.setTextSize(17F);
        messageView.setText(Html.fromHtml(message));
        confirmButton = (Button)findViewById(R.id.exit_queding);
        confirmButton.setText(confirmText);
        confirmButton.setOnClickListener(confirmListener);
        // confirmText must be non-null here. When it is empty, the button becomes INVISIBLE (4),
        // which still keeps its space in the layout.
        if(confirmText.equals("")){
            confirmButton.setVisibility(4);
		}
        shown = true;

        cancelButton = (Button)findViewById(R.id.exit_cancel);
        cancelButton.setText(cancelText);
        cancelButton.setOnClickListener(cancelListener);

    	LinearLayout titleView = (LinearLayout)findViewById(R.id.l_alert_dialog_title);
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.tittle_tip);
        // The title bar is styled only when the layout has a view with this id.
        if(titleView!=null){
        	titleView.setBackgroundDrawable(drawable);
        }
		
    }

    final DialogManager owner;
}
