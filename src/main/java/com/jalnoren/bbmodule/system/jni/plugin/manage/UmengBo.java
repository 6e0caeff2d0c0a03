/*
 * Forwards analytics and feedback calls to the plugin registered under ConstPlugin.NAME_UMENG by
 * reflected method name. The three tracking methods run only while the framework constant
 * ENABLE_UMENG reads true, and it is checked on every call. feedback has no such check. Every call
 * gives the plugin the current activity first, and failures are only logged.
 */
package com.jalnoren.bbmodule.system.jni.plugin.manage;

import com.jalnoren.bbmodule.plugin.base.Plugin;
import com.jalnoren.bbmodule.system.jni.constant.ConstPlugin;
import com.jalnoren.bbmodule.utils.ReflectUtil;
import com.jalnoren.bbmodule.utils.frameworkutils.ReflectFrameworkConstUtil;

/**
 * 同步调用
 */
public class UmengBo extends BaseBo {

    public static void trackBeginUMeng(String eventID) {
        // When ENABLE_UMENG is false the method returns at once without touching the plugin map.
        boolean isEnable = ReflectFrameworkConstUtil.getStaticPropertyB_S("ENABLE_UMENG");
        if (isEnable) {
            try {
                Plugin plugin = plugins.get(ConstPlugin.NAME_UMENG);
                if (plugin != null) {
                    try {
                        plugin.setActivity(activity);
                        // The name passed here must match the plugin's method exactly; a mismatch
                        // shows up only as the logged message below.
                        ReflectUtil.invokeMethod(plugin, "trackBeginUMeng", eventID);
                    } catch (Exception e) {
                        System.err.println("[PluginUmeng]trackBeginUMeng() fail!");
                        e.printStackTrace();
                    }
                }
            } catch (Exception e1) {
                System.err.println("[PluginUmeng] instance class fail!");
                e1.printStackTrace();
            }
        }
    }

    public static void trackEndUMeng(String eventID) {
        boolean isEnable = ReflectFrameworkConstUtil.getStaticPropertyB_S("ENABLE_UMENG");
        if (isEnable) {
            try {
                Plugin plugin = plugins.get(ConstPlugin.NAME_UMENG);
                if (plugin != null) {
                    try {
                        plugin.setActivity(activity);
                        // Uses the same eventID string as trackBeginUMeng.
                        ReflectUtil.invokeMethod(plugin, "trackEndUMeng", eventID);
                    } catch (Exception e) {
                        System.err.println("[PluginUmeng]trackEndUMeng() fail!");
                        e.printStackTrace();
                    }
                }
            } catch (Exception e1) {
                System.err.println("[PluginUmeng] instance class fail!");
                e1.printStackTrace();
            }
        }
    }

    public static void sendEventUMeng(String eventID, String map) {
        boolean isEnable = ReflectFrameworkConstUtil.getStaticPropertyB_S("ENABLE_UMENG");
        if (isEnable) {
            try {
                Plugin plugin = plugins.get(ConstPlugin.NAME_UMENG);
                if (plugin != null) {
                    try {
                        plugin.setActivity(activity);
                        // map is passed on unparsed, as a single String.
                        ReflectUtil.invokeMethod(plugin, "sendEventUMeng", eventID, map);
                    } catch (Exception e) {
                        System.err.println("[PluginUmeng]sendEventUMeng() fail!");
                        e.printStackTrace();
                    }
                }
            } catch (Exception e1) {
                System.err.println("[PluginUmeng] instance class fail!");
                e1.printStackTrace();
            }
        }
    }

    /**
     * Unlike the tracking methods, this one is not gated by ENABLE_UMENG, so it runs even while
     * tracking is switched off.
     */
    public static void feedback() {
        try {
            Plugin plugin = plugins.get(ConstPlugin.NAME_UMENG);
            if (plugin != null) {
                try {
                    plugin.setActivity(activity);
                    // The plugin method is named openFeedBack, not feedback, so searching for the
                    // Java name will not find the target.
                    ReflectUtil.invokeMethod(plugin, "openFeedBack");
                } catch (Exception e) {
                    System.err.println("[PluginUmeng]openFeedBack() fail!");
                    e.printStackTrace();
                }
            }
        } catch (Exception e1) {
            System.err.println("[PluginUmeng] instance class fail!");
            e1.printStackTrace();
        }
    }

}
