/*
 * Stand-in for the AdView SDK's ad page screen (an ad service, not rebuilt): shows the page of
 * the "adviewurl" extra in a WebView.
 */
package com.kyview;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class AdviewWebView extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("adviewurl"));
    }
}
