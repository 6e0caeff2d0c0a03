/*
 * Opens a URL in the in-app WebActivity. openLink stores a non-empty URL in the static webUrl and
 * starts the activity on the UI thread with an Intent that carries no extras, so the URL is passed
 * only through that field. load and unload do nothing.
 */
package com.jalnoren.bbmodule.plugin.webview;

import android.app.Activity;
import android.content.Intent;

import com.jalnoren.bbmodule.plugin.base.Plugin;
import com.jalnoren.bbmodule.plugin.webview.activity.WebActivity;

/**
 * 自帶WebView瀏覽
 * 
 * 
 */
public class PluginWebView extends Plugin {
    /**
     * 网页的URL
     */
    public static String webUrl;

    public PluginWebView() {
    }

    public PluginWebView(Activity activity) {
        super(activity);
    }

    /**
     * 加载模块
     */
    public void load() {
    }

    /**
     * 卸载模块
     */
    public void unload() {
    }

    /**
     * 在自带浏览器打开网页
     * 
     * 
     * @param url
     */
    public void openLink(String url) {
        // Null or empty URLs are ignored without any message.
        if (url != null && !"".equals(url)) {
            // Set before the Intent is sent; each call overwrites the previous URL.
            webUrl = url;
            try {
                // runOnUiThread runs the task at once when already on the UI thread and otherwise
                // posts it; exceptions thrown by a posted run() are not caught here.
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        Intent intent = new Intent(activity, WebActivity.class);
                        activity.startActivity(intent);

                    }
                });
            } catch (Exception e) {
                System.out.println("===============================");
                System.out.println("[PluginWebView] openLink error!");
                System.out.println("===============================");
                e.printStackTrace();
            }
        }
    }

}
