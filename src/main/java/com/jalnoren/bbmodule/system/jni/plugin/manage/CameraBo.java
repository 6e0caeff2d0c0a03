/*
 * Routes a Lua open-camera request, with its JSON parameters and two callback ids, to the camera
 * plugin by reflection after giving the plugin the shared activity. Unlike the other relays, a
 * failed reflective call here also invokes the Lua failure callback.
 */
package com.jalnoren.bbmodule.system.jni.plugin.manage;

import com.jalnoren.bbmodule.plugin.base.Plugin;
import com.jalnoren.bbmodule.system.jni.constant.ConstPlugin;
import com.jalnoren.bbmodule.utils.ReflectUtil;
import com.jalnoren.bbmodule.utils.frameworkutils.ReflectLuaCallerUtil;

/**
 * 相机插件管理类(对jni中暴露给lua的方法进行反射调用处理)
 * 
 */
public class CameraBo extends BaseBo {
	/**
	 * 开启摄像头
	 * 
	 * @param inParms
	 *            传给插件的参数(json)
	 * @param successFnId
	 *            成功回调id
	 * @param failFnId
	 *            失败回调id
	 */
	public static void openCamera(String inParms, int successFnId, int failFnId) {
		try {
			Plugin cameraPlugin = plugins.get(ConstPlugin.NAME_CAMERA);
			if (cameraPlugin != null) {
				try {
					cameraPlugin.setActivity(activity);
					ReflectUtil.invokeMethod(cameraPlugin, "openCamera",
							new Object[] { inParms,
									successFnId, failFnId });// 初始化相机
				} catch (Exception e1) {
					e1.printStackTrace();
					System.err.println("[PluginCamera]openCamera() fail!");
					// Runs the failure callback with failFnId. A missing plugin takes neither this
					// path nor any other callback path.
					ReflectLuaCallerUtil.callLuaFunctionV_I(failFnId);
				}
			}
		} catch (Exception e) {
			System.err.println("[PluginCamera] instance class fail!");
			e.printStackTrace();
		}
	}

	/**
	 * 释放摄像头
	 */
	public static void closeCamera() {

	}

	/**
	 * 拍照
	 * 
	 * @param successFnId
	 *            成功回调id
	 * @param failFnId
	 *            失败回调id
	 */
	public static void photograph(int successFnId, int failFnId) {

	}

	/**
	 * 是否有多个摄像头
	 * 
	 * @return 始终为false
	 */
	public static boolean canSwitchCamera() {
		// Fixed answer: switching is reported as unavailable whatever cameras the device has.
		return false;
	}

	/**
	 * 切换摄像头
	 */
	public static void switchCamera() {
	}
}
