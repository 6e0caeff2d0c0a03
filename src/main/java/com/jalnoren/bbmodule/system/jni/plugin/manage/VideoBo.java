/*
 * Forwards video playback to the plugin registered under ConstPlugin.NAME_VIDEOVIEW by reflected
 * method name, after giving it the current activity.
 */
package com.jalnoren.bbmodule.system.jni.plugin.manage;

import com.jalnoren.bbmodule.plugin.base.Plugin;
import com.jalnoren.bbmodule.system.jni.constant.ConstPlugin;
import com.jalnoren.bbmodule.utils.ReflectUtil;

/**
 * 同步调用
 */
public class VideoBo extends BaseBo {

    /**
     * 播放本地视频
     *
     * @param fullPath 本地视频的文件路径及文件名，例如/sdcard/xxx.mp4
     * @param fnClose  关闭视频的回调
     */
    public static void playMovie(String fullPath, final int fnClose, boolean isShowCloseBtn, boolean isShowControllerBar) {
        try {
            Plugin plugin = plugins.get(ConstPlugin.NAME_VIDEOVIEW);
            if (plugin != null) {
                try {
                    plugin.setActivity(activity);
                    // fnClose and both display flags are passed through unchanged. Unlike in
                    // RecordBo and ShareSDKBo, a failed reflective call here is only logged and no
                    // callback runs, so fnClose is not called.
                    ReflectUtil.invokeMethod(plugin, "playMovie", fullPath, fnClose, isShowCloseBtn, isShowControllerBar);
                } catch (Exception e) {
                    e.printStackTrace();
                    System.err.println("[PluginVideoView]playMovie() reflect fail!");
                }
            }
        } catch (Exception e1) {
            System.err.println("[PluginVideoView] instance class fail!");
            e1.printStackTrace();
        }
    }

}
