/*
 * Stand-in for the GDT ad SDK's logger: prints errors.
 */
package com.qq.e.v2.util;

public class GDTLogger {

    public static void e(String msg) {
        System.err.println("[GDT] " + msg);
    }

    public static void e(String msg, Throwable t) {
        System.err.println("[GDT] " + msg);
        t.printStackTrace();
    }
}
