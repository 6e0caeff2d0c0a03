/*
 * Asks the activity's ActivityManager for a MemoryInfo snapshot, then logs at info level the total
 * memory, available memory, the low-memory flag and the threshold.
 */
package com.jalnoren.bbmodule.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

/**
 * 内存管理工具类
 * 
 *
 */
public class BBMemoryUtil {

    private static String TAG = "[bbmemory]";

    /**
     * 显示向系统申请内存的情况
     * 
     * @param act
     */
    public static void displayBriefMemory(Activity act) {
        TAG = "[bbmemory]: ";
        ActivityManager activityManager = (ActivityManager) act.getSystemService(Context.ACTIVITY_SERVICE);

        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(info);
        // Shifting by 10 divides the byte counts by 1024 to give kilobytes, while the threshold
        // line prints raw bytes.
        Log.i(TAG, "系统总共内存:" + (info.totalMem >> 10) + "k");
        Log.i(TAG, "系统剩余内存:" + (info.availMem >> 10) + "k");
        Log.i(TAG, "系统是否处于低内存运行：" + info.lowMemory);
        Log.i(TAG, "当系统剩余内存低于" + info.threshold + "时就看成低内存运行");
    }
}
