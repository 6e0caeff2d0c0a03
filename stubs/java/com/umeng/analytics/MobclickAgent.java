/*
 * Stand-in for the Umeng analytics SDK (a service, not rebuilt): it prints each event it is
 * handed, with the context's class, instead of sending it.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    public static void onEventBegin(Context context, String eventId) {
        System.out.println("[Umeng] onEventBegin " + context.getClass().getSimpleName() + " " + eventId);
    }

    public static void onEventEnd(Context context, String eventId) {
        System.out.println("[Umeng] onEventEnd " + context.getClass().getSimpleName() + " " + eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        System.out.println("[Umeng] onEvent " + context.getClass().getSimpleName() + " " + eventId + " " + map);
    }
}
