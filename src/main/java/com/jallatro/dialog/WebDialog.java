package com.jallatro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.jallatro.riskSnipe.assets.R;

/**
 * Web page in a full-screen dialog with a close and a back button. The type is the layout type
 * that DialogManager.openPage hands on, and picks the title: 0 the activity page, 1 the award,
 * 2 the PK rules, the event page or the charge page (no word fits them all, so no title), 3 the
 * activity center or a Qingming event page.
 */
public class WebDialog extends Dialog {
	static final String[] titles = { "活动", "领奖", "", "活动" };
	String url;
	View.OnClickListener closeListener;
	View.OnClickListener cancelListener;
	int type;
	WebView webView;

	public WebDialog(Context context, String url, View.OnClickListener closeListener,
			View.OnClickListener cancelListener, int type) {
		super(context, R.style.FullScreenDialog);
		this.url = url;
		this.closeListener = closeListener;
		this.cancelListener = cancelListener;
		this.type = type;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_dialog);
		TextView titleView = (TextView) findViewById(R.id.web_title);
		titleView.setText(titles[type >= 0 && type < titles.length ? type : 0]);
		webView = (WebView) findViewById(R.id.web_view);
		webView.getSettings().setJavaScriptEnabled(true);
		// Links open inside the dialog rather than in a browser.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(url);
		findViewById(R.id.web_close).setOnClickListener(closeListener);
		findViewById(R.id.web_cancel).setOnClickListener(cancelListener);
	}
}
