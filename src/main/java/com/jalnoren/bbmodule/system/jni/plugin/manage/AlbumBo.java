/*
 * Passes an open-album request to the album plugin by reflection, handing over the success and
 * failure callback ids unchanged. If the plugin is absent, nothing happens and neither callback is
 * called from here. Errors are only printed.
 */
package com.jalnoren.bbmodule.system.jni.plugin.manage;

import com.jalnoren.bbmodule.plugin.base.Plugin;
import com.jalnoren.bbmodule.system.jni.constant.ConstPlugin;
import com.jalnoren.bbmodule.utils.ReflectUtil;

/**
 * 相册插件管理类(对jni中暴露给lua的方法进行反射调用处理)
 *
 */
public class AlbumBo extends BaseBo {

	/**
	 * 打开相册
	 * 
	 * @param successFnId
	 *            成功回调函数的Id
	 * @param failFnId
	 *            失败回调函数的Id
	 */
	public static void openAlbum(int successFnId, int failFnId) {
		try {
			Plugin albumPlugin = plugins.get(ConstPlugin.NAME_ALBUM);
			if (albumPlugin != null) {
				try {
					albumPlugin.setActivity(activity);
					ReflectUtil.invokeMethod(
							albumPlugin,
							"openAlbum",
							new Object[] { successFnId,
									failFnId });// 打开相册
				} catch (Exception e1) {
					e1.printStackTrace();
					System.err.println("[PluginAlbum]openAlbum() fail!");
				}
			}
		} catch (Exception e) {
			System.err.println("[PluginAlbum] instance class fail!");
			e.printStackTrace();
		}
	}
}
