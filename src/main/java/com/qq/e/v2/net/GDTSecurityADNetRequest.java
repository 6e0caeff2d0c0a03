/*
 * Sends a POST ad request whose body is first encoded by SecurityCodec.encode, and passes the
 * outcome to an optional CallBack. On success the raw HttpResponse is wrapped in a
 * GDTSecurityADNetResponse that keeps this request, so its body can be decoded later. On failure
 * the exception goes to the callback, or is logged when none is set.
 */
package com.qq.e.v2.net;

import com.qq.e.ads.SecurityCodec;
import com.qq.e.v2.util.GDTLogger;

import org.apache.http.HttpResponse;

public class GDTSecurityADNetRequest extends GDTADNetRequest {

    private CallBack callBack;

    public GDTSecurityADNetRequest(String url, byte[] content, CallBack callBack) {
        super(url, Method.POST, SecurityCodec.encode(content));
        this.callBack = callBack;
    }

    public GDTSecurityADNetRequest(String url, String content, CallBack callBack) {
        // A null string gives a null body rather than being encoded; getBytes uses the platform
        // default charset.
        super(url, Method.POST, content == null?null:SecurityCodec.encode(content.getBytes()));
        this.callBack = callBack;
    }

    @Override
    public void onError(Exception e) {
        if (callBack != null) {
            callBack.onErr(e);
        } else {
            GDTLogger.e("excute security ad request error", e);
        }
    }

    @Override
    public void onResponse(HttpResponse response) {
        // Without a callback a response is dropped silently, unlike errors, which are logged.
        if (callBack != null) {
            callBack.onResponse(this, new GDTSecurityADNetResponse(response, this));
        }
    }

    public interface CallBack {

        public void onErr(Exception e);

        public void onResponse(GDTSecurityADNetRequest request, GDTSecurityADNetResponse response);

    }
}
