/*
 * Runs off the UI thread. It sends the code, the ids and the package name as a GET to
 * owner.payCodeUrl, then reads a JSON array under "paycode". Each result is reported by posting a
 * ToastRunnable to the main looper. On success it credits the product named by the array's fourth
 * element through RechargeManager. The finally block always shuts down the client's connection
 * manager, so every request needs the fresh client that ExchangeClickListener creates.
 */
package com.jallatro.exchange;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jallatro.pay.util.PubUtils;
import com.jallatro.recharge.RechargeManager;
import com.jallatro.riskSnipe.assets.MainActivity;

import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

final class ExchangeRequestTask implements Runnable {

	final RiskSnipeReporter owner;
	final String code;
	final Context context;

	ExchangeRequestTask(RiskSnipeReporter riskreport, String code,
			Context context) {
		owner = riskreport;
		this.code = code;
		this.context = context;
	}

	public final void run() {

		boolean redeemed = false;

		try {

			String result = null;

			// 请求兑换服务器
			try {
				// Only the code is URL-encoded as UTF-8; the ids and package name are appended
				// raw.
				owner.httpGet = new HttpGet(owner.payCodeUrl + "?appid="
								+ PubUtils.getGameID(MainActivity.appContext)
								+ "&gameid="
								+ PubUtils.getAppID(MainActivity.appContext)
								+ "&paycode=" + URLEncoder.encode(code, "UTF-8") + "&gamename="
								+ context.getPackageName());

				HttpResponse response = owner.httpClient.execute(owner.httpGet);
				HttpEntity entity = response.getEntity();

				if (entity == null) {
					return;
				}

				result = EntityUtils.toString(entity);
			} catch (Exception e) {
				// The connection-error toast appears only within the timeout; later failures are
				// left to the finally block, so just one toast shows. For example, with
				// timeoutMillis 10000, an error after 12000 ms shows only the timeout toast.
				if ((System.currentTimeMillis() - owner.lastRequestTime) < owner.timeoutMillis) {
					try {
						new Handler(Looper.getMainLooper()).post(new ToastRunnable(owner, "连接兑换服务器失败,请检查您的网络或稍候再试."));
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
				e.printStackTrace();
				return;
			}

			String feeContent = null;

			String mount = null;

			String type = null;

			String mountName = null;

			// 解析返回结果
			try {
				JSONObject jsonObject = null;

				jsonObject = new JSONObject(result);

				JSONArray jsonArray = jsonObject.getJSONArray("paycode");

				if (jsonArray.length() <= 0) {
					return;
				}

				// Expected order is message, amount, type, product name. Fewer than four elements
				// throws and shows the access-error toast; an empty array returns with no toast.
				feeContent = jsonArray.getString(0);

				mount = jsonArray.getString(1);
				// The parsed value is discarded; the parse only makes a non-numeric amount fail
				// here.
				Integer.parseInt(mount);

				type = jsonArray.getString(2);

				mountName = jsonArray.getString(3);
			} catch (Exception e) {
				try {
					new Handler(Looper.getMainLooper()).post(new ToastRunnable(owner, "兑换访问出错,请稍候再试或与客服联系."));
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				e.printStackTrace();
				return;
			}

			try {
				// Success is read from the message text: any message without 失败 or 无效 counts as
				// redeemed.
				if (feeContent.contains("失败") || feeContent.contains("无效")) {
					try {
						new Handler(Looper.getMainLooper()).post(new ToastRunnable(owner, "兑换码无效！"));
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					return;
				}

				try {
					new Handler(Looper.getMainLooper()).post(new ToastRunnable(owner, "兑换码使用成功!"));
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				// Set before onPayResult, so an exception from the payment callback still
				// suppresses the timeout toast.
				redeemed = true;
				RechargeManager
						.onPayResult(RechargeManager.getProductIndex(mountName),
								true, 0);
			} catch (Exception e) {
				e.printStackTrace();
			}

		} finally {
			if (!redeemed && (System.currentTimeMillis() - owner.lastRequestTime) >= owner.timeoutMillis) {
				try {
					new Handler(Looper.getMainLooper()).post(new ToastRunnable(owner, "连接服务器超时,请检查您的网络或稍候再试."));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			owner.httpClient.getConnectionManager().shutdown();

		}
	}
}
