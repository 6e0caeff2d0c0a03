/*
 * Wraps an Apache HttpClient response and turns its body into text. Subclasses supply the raw
 * bytes through getContentAsByteArry, and getContentAsString decodes them with the charset named
 * in the entity's Content-Type, falling back to the caller's default or UTF-8.
 */
package com.qq.e.v2.net;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

public abstract class GDTADNetResponse {

    private HttpResponse response;

    public GDTADNetResponse(HttpResponse response) {
        super();
        this.response = response;
    }

    protected final HttpResponse getResponse() {
        return response;
    }

    /**
     * 关闭response的,inputstream stream，可以用来选择性关闭不需要的时候,否则getContent方法后是要关闭inputstream的
     * @throws IOException
     * @throws IllegalStateException
     */
    public void close () throws IllegalStateException, IOException{
        // Closes only the entity's content stream; a response with no entity throws
        // NullPointerException here.
        response.getEntity().getContent().close();
    }

    public abstract byte[] getContentAsByteArry() throws IOException;

    public String getContentAsString() throws IOException {
        return getContentAsString("UTF-8");
    }

    public String getContentAsString(String defaultEncoding) throws IOException {
        byte[] content = getContentAsByteArry();

        // Null bytes give null and empty bytes give an empty string, both before any charset
        // lookup.
        if (content == null) {
            return null;
        }

        if (content.length == 0) {
            return "";
        }

        String encoding = defaultEncoding ;
        // 字符集取自Content-Type(Content-Encoding是压缩方式，不是字符集)
        String charset = EntityUtils.getContentCharSet(response.getEntity());
        if (charset != null) {
            encoding = charset;
        }

        // An encoding name the JVM does not know raises UnsupportedEncodingException, which is an
        // IOException.
        return new String(content, encoding);
    }

    public int getStatusCode() {
        return response.getStatusLine().getStatusCode();
    }
}
