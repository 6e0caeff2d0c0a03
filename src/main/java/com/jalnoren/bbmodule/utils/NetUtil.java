/*
 * Static network helpers: a WiFi connectivity check and a blocking HTTP GET that returns the
 * response body.
 */
package com.jalnoren.bbmodule.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * 网络工具类
 */
public class NetUtil {

    /** WiFi是否已连接 */
    public static boolean isWiFiActive(Activity act) {
        ConnectivityManager manager = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when no network is active, and the check below then
        // returns false.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 发送GET请求
     *
     * @return 响应的内容(UTF-8)
     */
    public static String sendGetRequest(String url) throws ClientProtocolException, IOException {
        // A new client is built for each request and closed in the finally block, including when
        // execute or reading the body throws.
        CloseableHttpClient client = HttpClients.createDefault();
        try {
            HttpResponse response = client.execute(new HttpGet(url));
            // The body is returned for any status code, so a 404 page comes back as text; UTF-8 is
            // used only when the response declares no charset.
            return EntityUtils.toString(response.getEntity(), "UTF-8");
        } finally {
            client.close();
        }
    }
}
