/*
 * Relays advertisement requests to the ad plugin, looked up by class name in the inherited plugins
 * map, and calls its addAd, removeAd and getADLayoutParams methods by reflection. Each call first
 * hands the plugin the shared activity, so the plugin works against the current one. Failures are
 * printed and then swallowed, and a missing plugin makes each call do nothing.
 */
package com.jalnoren.bbmodule.system.jni.plugin.manage;

import android.widget.FrameLayout;

import com.jalnoren.bbmodule.plugin.base.Plugin;
import com.jalnoren.bbmodule.system.jni.constant.ConstPlugin;
import com.jalnoren.bbmodule.utils.ReflectUtil;

/**
 * 广告插件管理类(对jni中暴露给lua的方法进行反射调用处理)
 * 
 */
public class AdViewBo extends BaseBo {
	/**
	 * 添加广告到屏幕上
	 * 
	 * @param stage
	 *            舞台/Layer级别
	 */
	public static void addAd(int stage) {
		try {
			// A null lookup means the ad plugin is absent, and the call is skipped without any log
			// line.
			Plugin adviewPlugin = plugins.get(ConstPlugin.NAME_ADVIEW);
			if (adviewPlugin != null) {
				try {
					adviewPlugin.setActivity(activity);
					ReflectUtil.invokeMethod(adviewPlugin, "addAd",
							new Object[] { stage });// 添加广告
				} catch (Exception e1) {
					e1.printStackTrace();
					System.err.println("[PluginAdview]addAd() fail!");
				}
			}
		} catch (Exception e) {
			System.err.println("[PluginAdview] instance class fail!");
			e.printStackTrace();
		}
	}

	/**
	 * 从屏幕上移除广告
	 */
	public static void removeAd() {
		try {
			Plugin adviewPlugin = plugins.get(ConstPlugin.NAME_ADVIEW);
			if (adviewPlugin != null) {
				try {
					adviewPlugin.setActivity(activity);
					ReflectUtil.invokeMethod(adviewPlugin, "removeAd",
							new Object[] {});// 移除广告
				} catch (Exception e1) {
					e1.printStackTrace();
					System.err.println("[PluginAdview]removeAd() fail!");
				}
			}
		} catch (Exception e) {
			System.err.println("[PluginAdview] instance class fail!");
			e.printStackTrace();
		}
	}

	/**
	 * 获取广告的布局参数
	 * 
	 * @param position
	 *            在屏幕中的位置
	 * 
	 * @return 布局参数，失败时为null
	 */
	public static FrameLayout.LayoutParams getADLayoutParams(int position) {
		// Stays null when the plugin is absent, when the reflective call throws, or when the
		// result fails the cast, so callers must handle null.
		FrameLayout.LayoutParams layoutParams = null;
		try {
			Plugin adviewPlugin = plugins.get(ConstPlugin.NAME_ADVIEW);
			if (adviewPlugin != null) {
				try {
					adviewPlugin.setActivity(activity);
					// The cast to FrameLayout.LayoutParams happens here, so a result of any other
					// type lands in the inner catch and the method returns null.
					layoutParams = (FrameLayout.LayoutParams) ReflectUtil
							.invokeMethod(adviewPlugin, "getADLayoutParams",
									new Object[] { position });// 获取布局参数
				} catch (Exception e1) {
					e1.printStackTrace();
					System.err.println("[PluginAdview]getADLayoutParams() fail!");
				}
			}
		} catch (Exception e) {
			System.err.println("[PluginAdview] instance class fail!");
			e.printStackTrace();
		}
		return layoutParams;
	}
}
