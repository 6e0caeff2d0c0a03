/*
 * Forwards share requests to the plugin registered under ConstPlugin.NAME_SHARESDK by reflected
 * method name, after giving it the current activity. The fnSuccess and fnFail callback ids are
 * passed through unchanged. This class calls fnFail itself only when the reflective call fails.
 */
package com.jalnoren.bbmodule.system.jni.plugin.manage;

import com.jalnoren.bbmodule.plugin.base.Plugin;
import com.jalnoren.bbmodule.system.jni.constant.ConstPlugin;
import com.jalnoren.bbmodule.utils.ReflectUtil;
import com.jalnoren.bbmodule.utils.frameworkutils.ReflectLuaCallerUtil;

/**
 * 同步调用
 */
public class ShareSDKBo extends BaseBo {

    /**
     * @param fnSuccess      回调分享成功
     * @param fnFail         回调分享失败
     */
    public static void shareOne(int platform, String title, String text, String imagePath, String imageUrl, final int fnSuccess, final int fnFail) {
        try {
            // With no registered plugin the method returns without a word, and neither callback
            // runs.
            Plugin plugin = plugins.get(ConstPlugin.NAME_SHARESDK);
            if (plugin != null) {
                try {
                    plugin.setActivity(activity);
                    // Arguments are passed by position, so their order must match the parameters
                    // of the plugin's shareOne, with the platform int first.
                    ReflectUtil.invokeMethod(plugin, "shareOne", platform, title, text, imagePath, imageUrl, fnSuccess, fnFail);
                } catch (Exception e) {
                    e.printStackTrace();
                    System.err.println("[ShareSDK]shareOne() reflect fail!");
                    ReflectLuaCallerUtil.callLuaFunctionV_I(fnFail);
                }
            }
        } catch (Exception e1) {
            System.err.println("[ShareSDK] instance class fail!");
            e1.printStackTrace();
        }
    }

    /**
     * @param fnSuccess      回调分享成功
     * @param fnFail         回调分享失败
     */
    public static void shareAll(String title, String text, String imagePath, String imageUrl, final int fnSuccess, final int fnFail) {
        try {
            Plugin plugin = plugins.get(ConstPlugin.NAME_SHARESDK);
            if (plugin != null) {
                try {
                    plugin.setActivity(activity);
                    // Same as shareOne but without a platform argument, so the plugin chooses
                    // where to share.
                    ReflectUtil.invokeMethod(plugin, "shareAll", title, text, imagePath, imageUrl, fnSuccess, fnFail);
                } catch (Exception e) {
                    e.printStackTrace();
                    System.err.println("[ShareSDK]shareAll() reflect fail!");
                    ReflectLuaCallerUtil.callLuaFunctionV_I(fnFail);
                }
            }
        } catch (Exception e1) {
            System.err.println("[ShareSDK] instance class fail!");
            e1.printStackTrace();
        }
    }
}
