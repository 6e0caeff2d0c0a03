/*
 * Shared ad code: a test-mode flag, a click-report task that sends a GET or POST and logs the
 * response code, and a helper that opens a link in an external browser.
 */
package com.jalnotra;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.jalnotra.util.AdUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 广告的公共部分：测试模式开关、点击上报、打开浏览器
 */
public class KyAdBaseView {

	/** 测试模式(打印广告日志) */
	public static boolean isTestMode = false;

	/**
	 * 点击上报任务
	 */
	public static class ClickUrlTask implements Runnable {
		private String content;
		private String url;
		private boolean isPost;

		/**
		 * @param content 上报的内容(参数串)
		 * @param url 上报地址
		 * @param isPost 是否以POST上报，否则以GET上报
		 */
		public ClickUrlTask(String content, String url, boolean isPost) {
			this.content = content;
			this.url = url;
			this.isPost = isPost;
		}

		@Override
		public void run() {
			HttpURLConnection conn = null;
			try {
				// GET appends content as a query string, so url "U" with content "a=1" becomes
				// "U?a=1". POST, or a null or empty content, uses the url unchanged.
				String address = isPost || content == null || "".equals(content) ? url : url + "?" + content;
				conn = (HttpURLConnection) new URL(address).openConnection();
				// Connect and read each time out after 25000 ms, that is 25 seconds.
				conn.setConnectTimeout(25000);
				conn.setReadTimeout(25000);
				if (isPost) {
					conn.setDoOutput(true);
					conn.setRequestMethod("POST");
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					OutputStream out = conn.getOutputStream();
					// For POST with null content this throws NullPointerException, which the catch
					// below logs like any other failure.
					out.write(content.getBytes("UTF-8"));
					out.close();
				}
				// getResponseCode is what sends a GET request and waits for the reply; the body is
				// never read.
				AdUtils.logInfo("click report " + address + " : " + conn.getResponseCode());
			} catch (Exception e) {
				AdUtils.logError("click report fail", e);
			} finally {
				if (conn != null) {
					// The connection is released in every case, including after an exception.
					conn.disconnect();
				}
			}
		}
	}

	/** 用系统浏览器打开链接 */
	public static void openWebBrowser(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// FLAG_ACTIVITY_NEW_TASK lets this start an activity from a Context that is not an
		// Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
