/*
 * Forwards recording requests to the plugin registered under ConstPlugin.NAME_RECORDER, calling
 * its methods by name through ReflectUtil. Each call first gives the plugin the current activity.
 * Errors are logged rather than thrown, and playback goes through SoundBo instead of the recorder
 * plugin.
 */
package com.jalnoren.bbmodule.system.jni.plugin.manage;

import com.jalnoren.bbmodule.plugin.base.Plugin;
import com.jalnoren.bbmodule.system.jni.constant.ConstPlugin;
import com.jalnoren.bbmodule.utils.ReflectUtil;
import com.jalnoren.bbmodule.utils.frameworkutils.ReflectLuaCallerUtil;

/**
 * 同步调用
 */
public class RecordBo extends BaseBo {

    /**
     * @param fullPath 录音的文件路径及文件名，例如/sdcard/xxx.amr
     */
    public static void startRecord(String fullPath, final int fnSuccess, final int fnFail, float tempo, float pitch, float rate) {
        try {
            // A null plugin means no recorder is registered; the method then does nothing and does
            // not call fnFail.
            Plugin plugin = plugins.get(ConstPlugin.NAME_RECORDER);
            if (plugin != null) {
                try {
                    plugin.setActivity(activity);
                    // The method is found by its string name, so if it is renamed in the plugin
                    // the call fails only at run time, in the catch below.
                    ReflectUtil.invokeMethod(plugin, "startRecord", fullPath, fnSuccess, fnFail, tempo, pitch, rate);
                } catch (Exception e) {
                    e.printStackTrace();
                    System.err.println("[Recorder]startRecord() reflect fail!");
                    // Reports the failure through the fnFail callback, so the caller still gets a
                    // result when the reflective call fails.
                    ReflectLuaCallerUtil.callLuaFunctionV_I(fnFail);
                }
            }
        } catch (Exception e1) {
            System.err.println("[Recorder] instance class fail!");
            e1.printStackTrace();
        }
    }

    public static void stopRecord() {
        try {
            Plugin plugin = plugins.get(ConstPlugin.NAME_RECORDER);
            if (plugin != null) {
                try {
                    plugin.setActivity(activity);
                    ReflectUtil.invokeMethod(plugin, "stopRecord");
                } catch (Exception e) {
                    e.printStackTrace();
                    System.err.println("[Recorder]stopRecord() reflect fail!");
                }
            }
        } catch (Exception e1) {
            System.err.println("[Recorder] instance class fail!");
            e1.printStackTrace();
        }
    }

    public static void playRecord(String fullPath) {
        // Loop is off. The index that playSound returns is dropped, so this playback cannot later
        // be paused or stopped by index.
        SoundBo.playSound(fullPath, false);
    }

    /**
     * 获取音频的时长
     *
     * @param fullPath 完整的文件路径及文件名
     */
    public static float getEasyRecordSoundDuration(String fullPath) {
        // Stays -1 when the plugin is missing, the call throws, or it returns null; a non-Long
        // result throws inside the inner try and also leaves -1. Otherwise the long is widened to
        // float, e.g. 1500L becomes 1500.0f.
        long ret = -1;
        try {
            Plugin plugin = plugins.get(ConstPlugin.NAME_RECORDER);
            if (plugin != null) {
                try {
                    plugin.setActivity(activity);
                    Object obj = ReflectUtil.invokeMethod(plugin, "getEasyRecordSoundDuration", fullPath);
                    if (obj != null) ret = (Long) obj;
                } catch (Exception e) {
                    e.printStackTrace();
                    System.err.println("[Recorder]getEasyRecordSoundDuration() reflect fail!");
                }
            }
        } catch (Exception e1) {
            System.err.println("[Recorder] instance class fail!");
            e1.printStackTrace();
        }
        return ret;
    }

}
