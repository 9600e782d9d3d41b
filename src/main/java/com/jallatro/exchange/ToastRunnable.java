/*
 * Shows a short toast with the stored message through RiskSnipeReporter's static app context, on
 * whatever thread runs it.
 */
package com.jallatro.exchange;

import android.widget.Toast;

final class ToastRunnable implements Runnable
{

	final RiskSnipeReporter owner;
	final String message;
	
	
	ToastRunnable(RiskSnipeReporter riskreport,String message)
	{
		owner = riskreport;
		this.message = message;
	}

	public final void run() {
		
			Toast.makeText(RiskSnipeReporter.appContext, message, Toast.LENGTH_SHORT).show();
	}


}
