/*
 * Handles the confirm button of a redeem-code dialog. If the code is empty or there is no network,
 * it shows a toast and uses reflection on the dialog's mShowing field to try to keep the dialog
 * open. Otherwise it gives the shared RiskSnipeReporter a fresh HTTP client, records the request
 * time and starts an ExchangeRequestTask on a new thread. The task reads httpClient and
 * lastRequestTime, so both must be set before the thread starts.
 */
package com.jallatro.exchange;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.jallatro.pay.util.PubUtils;

import java.lang.reflect.Field;

import org.apache.http.impl.client.DefaultHttpClient;

final class ExchangeClickListener  implements android.content.DialogInterface.OnClickListener
{

	final RiskSnipeReporter owner;
	final EditText codeInput;
	final Context context;
	
	
	ExchangeClickListener(RiskSnipeReporter riskreport, EditText code, Context context)
	{
		owner = riskreport;
		codeInput = code;
		this.context = context;
	}

	public final void onClick(DialogInterface dialogInterface, int arg1) {
		
		// Only non-empty text goes on to the network check; empty text falls to the else branch.
		if(!codeInput.getText().toString().equals("")&&codeInput.getText().toString()!=null)
		{
			if (PubUtils.IsHaveInternet(context)) {
				try{
					// mShowing is looked up on the superclass of the dialog's runtime class. While
					// it is false, the dismissal that follows the click does nothing, so the user
					// can edit the code. Any lookup failure is only printed.
					Field field=dialogInterface.getClass().getSuperclass().getDeclaredField("mShowing" );
					field.setAccessible(true);
					//      改为false,不关闭对话框
					field.set(dialogInterface, false );
				}catch(Exception e){ e.printStackTrace();}
				
				try{
					Field field=dialogInterface.getClass().getSuperclass().getDeclaredField("mShowing" );
					field.setAccessible(true);
					//      这里才让对话框关闭
					field.set(dialogInterface, true );
				}catch(Exception e){ e.printStackTrace();}
				
				
				// Both timeouts use owner.timeoutMillis; the task compares elapsed time against
				// the same value to choose its failure toast.
				owner.httpClient = new DefaultHttpClient();
				owner.httpClient.getParams().setParameter("http.connection.timeout", owner.timeoutMillis);
				owner.httpClient.getParams().setParameter("http.socket.timeout", owner.timeoutMillis);
				owner.lastRequestTime = System.currentTimeMillis();
				try{
					new Thread(new ExchangeRequestTask(owner, codeInput.getText().toString(), context)).start();
				}catch(Exception e){ e.printStackTrace();}
			}
			
			else
			{
				try{
					Field field=dialogInterface.getClass().getSuperclass().getDeclaredField("mShowing" );
					field.setAccessible(true);
					//      改为false,不关闭对话框
					field.set(dialogInterface, false );
				}catch(Exception e){ e.printStackTrace();}
				
				Toast.makeText(context, "网络连接错误,请检查网络重新提交.", Toast.LENGTH_SHORT).show();
			}
			
		}else
		{
			try{
				Field field=dialogInterface.getClass().getSuperclass().getDeclaredField("mShowing" );
				field.setAccessible(true);
				//      改为false,不关闭对话框
				field.set(dialogInterface, false );
			}catch(Exception e){ e.printStackTrace();}
			
			Toast.makeText(context, "兑换码无效或为空,请填写正确的激活码.", Toast.LENGTH_SHORT).show();
		}
	
	}

}
