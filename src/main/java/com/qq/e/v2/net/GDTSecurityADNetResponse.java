/*
 * Reads the body of a response to a GDTSecurityADNetRequest and returns it decoded by
 * SecurityCodec.decode. Only status 200 yields content; any other status is logged with the
 * request URL and gives null.
 */
package com.qq.e.v2.net;

import com.qq.e.ads.SecurityCodec;
import com.qq.e.v2.util.GDTLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;

public class GDTSecurityADNetResponse extends GDTADNetResponse {

    private GDTSecurityADNetRequest request;

    public GDTSecurityADNetResponse(HttpResponse response, GDTSecurityADNetRequest request) {
        super(response);
        this.request = request;
    }

    @Override
    public byte[] getContentAsByteArry() throws IOException {
        if (HttpStatus.SC_OK == getStatusCode()) {
            InputStream in = getResponse().getEntity().getContent();
            // 校验读取到的内容长度是否与ContentLength一致
            long contentLength = getResponse().getEntity().getContentLength();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            // Loops until read returns 0 or -1, collecting every chunk in memory before checking
            // and decoding.
            while ((len = in.read(buffer)) > 0) {
                baos.write(buffer, 0, len);
            }
            // A declared length of 0 or less, such as -1 for unknown, skips the check; for
            // example, 500 bytes read against a declared 512 throws here instead of decoding a
            // truncated body.
            if (contentLength > 0 && baos.size() != contentLength) {
                throw new IOException(String.format(Locale.US, "ContentLength not match (%d,%d)", baos.size(),
                        contentLength));
            }
            return SecurityCodec.decode(baos.toByteArray());

        } else {
            GDTLogger.e("HTTPStatus Error for PlainRequst to URL" + request.getUrlWithParas() + " ;statusCode="
                    + getStatusCode());

            return null;
        }

    }

}
