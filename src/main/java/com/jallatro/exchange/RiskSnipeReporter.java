package com.jallatro.exchange;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import com.jallatro.riskSnipe.assets.R;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Exchange codes: the redeem dialog sends the code to the pay_code_url setting and a valid code
 * grants its product.
 */
public final class RiskSnipeReporter {
	static Context appContext;
	DefaultHttpClient httpClient;
	HttpGet httpGet;
	String payCodeUrl;
	int timeoutMillis = 10000;
	long lastRequestTime;

	public RiskSnipeReporter(Activity activity) {
		appContext = activity;
		payCodeUrl = activity.getString(R.string.pay_code_url);
	}

	/**
	 * Asks for a code, prefilled with the given text; the exchange runs on a worker thread.
	 */
	public static void showRedeemDialog(Activity activity, String code) {
		RiskSnipeReporter reporter = new RiskSnipeReporter(activity);
		EditText codeInput = new EditText(activity);
		codeInput.setText(code);
		new AlertDialog.Builder(activity).setTitle("兑换码").setView(codeInput)
				.setPositiveButton("兑换", new ExchangeClickListener(reporter, codeInput, activity))
				.setNegativeButton("取消", null).show();
	}
}
