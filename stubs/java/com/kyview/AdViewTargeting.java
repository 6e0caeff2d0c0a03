/*
 * Stand-in for the AdView SDK's targeting settings (an ad service, not rebuilt).
 */
package com.kyview;

public class AdViewTargeting {

    public enum RunMode {
        NORMAL, TEST
    }

    private static RunMode runMode = RunMode.NORMAL;

    public static void setRunMode(RunMode mode) {
        runMode = mode;
    }
}
