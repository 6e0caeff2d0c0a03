/*
 * Forwards openLink to the plugin registered under ConstPlugin.NAME_WEBVIEW by reflected method
 * name, after giving it the current activity.
 */
package com.jalnoren.bbmodule.system.jni.plugin.manage;

import com.jalnoren.bbmodule.plugin.base.Plugin;
import com.jalnoren.bbmodule.system.jni.constant.ConstPlugin;
import com.jalnoren.bbmodule.utils.ReflectUtil;

/**
 * 同步调用
 */
public class WebViewBo extends BaseBo {

    /**
     * @param url 要打开网页的链接
     */
    public static void openLink(String url) {
        try {
            Plugin plugin = plugins.get(ConstPlugin.NAME_WEBVIEW);
            if (plugin != null) {
                try {
                    plugin.setActivity(activity);
                    // The url is passed on as received, without checks. A missing plugin does
                    // nothing, and a failed call is only logged.
                    ReflectUtil.invokeMethod(plugin, "openLink", url);
                } catch (Exception e) {
                    e.printStackTrace();
                    System.err.println("[PluginWebView]openLink() reflect fail!");
                }
            }
        } catch (Exception e1) {
            System.err.println("[PluginWebView] instance class fail!");
            e1.printStackTrace();
        }
    }

}
