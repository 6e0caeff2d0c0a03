/*
 * Sends the current interstitial ad's adExt address as a GET click report.
 */
package com.jalnotra;

import android.app.Activity;

/**
 * 第三方点击上报：以GET请求当前插屏广告的上报地址(adExt)
 */
public class ClickReportTask implements Runnable {
	private Activity activity;

	public ClickReportTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// run() is called directly, so the request blocks whichever thread runs this task; with
		// content null and isPost false, the address is used unchanged as a GET.
		new KyAdBaseView.ClickUrlTask(null, AdViewInstlActivity.adsBean.getAdExt(), false).run();
	}
}
