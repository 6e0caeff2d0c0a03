/*
 * Stand-in for ShareSDK's data helpers: URL encoding.
 */
package m.framework.utils;

import java.net.URLEncoder;

public class Data {

    public static String urlEncode(String text, String encoding) throws Throwable {
        return URLEncoder.encode(text, encoding);
    }
}
