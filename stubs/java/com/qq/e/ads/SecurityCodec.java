/*
 * Stand-in for the GDT ad SDK's request codec (an ad service, not rebuilt): a plain reversible
 * Base64 coding in place of the SDK's own.
 */
package com.qq.e.ads;

import android.util.Base64;

public class SecurityCodec {

    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }

    public static byte[] decode(byte[] data) {
        return Base64.decode(data, Base64.NO_WRAP);
    }
}
