/*
 * Stand-in for the TalkingData analytics SDK (a service, not rebuilt): it prints each event it
 * is handed, with the context's class, instead of sending it.
 */
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.Map;

public class TCAgent {

    public static void onPageStart(Context context, String pageName) {
        System.out.println("[TalkingData] onPageStart " + context.getClass().getSimpleName() + " " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        System.out.println("[TalkingData] onPageEnd " + context.getClass().getSimpleName() + " " + pageName);
    }

    public static void onEvent(Context context, String eventId, String label, Map<String, Object> map) {
        System.out.println("[TalkingData] onEvent " + context.getClass().getSimpleName() + " " + eventId + " " + map);
    }
}
