/*
 * Shows PluginWebView.webUrl in a WebView inside this activity.
 */
package com.jalnoren.bbmodule.plugin.webview.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalnoren.bbmodule.plugin.webview.PluginWebView;
import com.jalnoren.bbmodule.plugin.webview.R;

/**
 * 自带浏览器：在WebView中打开PluginWebView.webUrl
 */
public class WebActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jalnoren_webview_activity_main);
		WebView webView = (WebView) findViewById(R.id.jalnoren_wa_webview);
		// 链接在本浏览器内打开
		webView.setWebViewClient(new WebViewClient());
		// The URL is read once, at creation, so it must be set before the activity is launched.
		webView.loadUrl(PluginWebView.webUrl);
	}
}
