/*
 * Stand-in for the GDT ad SDK's network request (an ad service, not rebuilt): a request with
 * its url, method and body; send() performs it over HttpURLConnection and hands the answer, as
 * an Apache HttpResponse, to onResponse, or the failure to onError.
 */
package com.qq.e.v2.net;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHttpResponse;

public abstract class GDTADNetRequest {

    public enum Method {
        GET, POST
    }

    private final String url;
    private final Method method;
    private final byte[] content;

    public GDTADNetRequest(String url, Method method, byte[] content) {
        this.url = url;
        this.method = method;
        this.content = content;
    }

    public String getUrlWithParas() {
        return url;
    }

    public abstract void onError(Exception e);

    public abstract void onResponse(HttpResponse response);

    public void send() {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(getUrlWithParas()).openConnection();
            conn.setRequestMethod(method.name());
            if (content != null) {
                conn.setDoOutput(true);
                OutputStream out = conn.getOutputStream();
                out.write(content);
                out.close();
            }
            int code = conn.getResponseCode();
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            BasicHttpEntity entity = new BasicHttpEntity();
            entity.setContent(in);
            entity.setContentLength(conn.getContentLengthLong());
            entity.setContentEncoding(conn.getContentEncoding());
            BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, code, conn.getResponseMessage());
            response.setEntity(entity);
            onResponse(response);
        } catch (Exception e) {
            onError(e);
        }
    }
}
