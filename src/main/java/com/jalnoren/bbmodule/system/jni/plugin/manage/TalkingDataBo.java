/*
 * Forwards analytics calls to the plugin registered under ConstPlugin.NAME_TALKINGDATA, but only
 * while the framework constant ENABLE_TALKINGDATA reads true. The flag is read through
 * ReflectFrameworkConstUtil on every call, and each method does nothing while it is false. The
 * begin and end calls take the same eventID, and sendEventTD passes its parameters as one string.
 */
package com.jalnoren.bbmodule.system.jni.plugin.manage;

import com.jalnoren.bbmodule.plugin.base.Plugin;
import com.jalnoren.bbmodule.system.jni.constant.ConstPlugin;
import com.jalnoren.bbmodule.utils.ReflectUtil;
import com.jalnoren.bbmodule.utils.frameworkutils.ReflectFrameworkConstUtil;

/**
 * 同步调用
 */
public class TalkingDataBo extends BaseBo {

    /**
     * 开始统计 eventID 的持续时间（需开启 ENABLE_TALKINGDATA）
     */
    public static void trackBeginTD(String eventID) {
        // Read before the plugin lookup, so a disabled flag also skips the lookup and setActivity.
        boolean isEnable = ReflectFrameworkConstUtil.getStaticPropertyB_S("ENABLE_TALKINGDATA");
        if (isEnable) {
            try {
                Plugin plugin = plugins.get(ConstPlugin.NAME_TALKINGDATA);
                if (plugin != null) {
                    try {
                        plugin.setActivity(activity);
                        // Invoked by name through ReflectUtil. A failure is only logged and never
                        // reported back, since these methods return nothing.
                        ReflectUtil.invokeMethod(plugin, "trackBeginTD", eventID);
                    } catch (Exception e) {
                        System.err.println("[PluginTalkingData]trackBeginTD() fail!");
                        e.printStackTrace();
                    }
                }
            } catch (Exception e1) {
                System.err.println("[PluginTalkingData] instance class fail!");
                e1.printStackTrace();
            }
        }
    }

    /**
     * 结束统计 eventID 的持续时间（需开启 ENABLE_TALKINGDATA）
     */
    public static void trackEndTD(String eventID) {
        boolean isEnable = ReflectFrameworkConstUtil.getStaticPropertyB_S("ENABLE_TALKINGDATA");
        if (isEnable) {
            try {
                Plugin plugin = plugins.get(ConstPlugin.NAME_TALKINGDATA);
                if (plugin != null) {
                    try {
                        plugin.setActivity(activity);
                        // Pairs with trackBeginTD through the same eventID string.
                        ReflectUtil.invokeMethod(plugin, "trackEndTD", eventID);
                    } catch (Exception e) {
                        System.err.println("[PluginTalkingData]trackEndTD() fail!");
                        e.printStackTrace();
                    }
                }
            } catch (Exception e1) {
                System.err.println("[PluginTalkingData] instance class fail!");
                e1.printStackTrace();
            }
        }
    }

    /**
     * 发送自定义事件 eventID 及其参数 map（需开启 ENABLE_TALKINGDATA）
     */
    public static void sendEventTD(String eventID, String map) {
        boolean isEnable = ReflectFrameworkConstUtil.getStaticPropertyB_S("ENABLE_TALKINGDATA");
        if (isEnable) {
            try {
                Plugin plugin = plugins.get(ConstPlugin.NAME_TALKINGDATA);
                if (plugin != null) {
                    try {
                        plugin.setActivity(activity);
                        // map is passed on as a String exactly as received. It is not parsed or
                        // checked here, so its format is whatever the plugin expects.
                        ReflectUtil.invokeMethod(plugin, "sendEventTD", eventID, map);
                    } catch (Exception e) {
                        System.err.println("[PluginTalkingData]sendEventTD() fail!");
                        e.printStackTrace();
                    }
                }
            } catch (Exception e1) {
                System.err.println("[PluginTalkingData] instance class fail!");
                e1.printStackTrace();
            }
        }
    }

}
