/*
 * Holds the registry of loaded plugins and hands it and the activity to BaseBo through static
 * fields.
 */
package com.jalnoren.bbmodule.system.jni;

import android.app.Activity;

import com.jalnoren.bbmodule.plugin.base.Plugin;
import com.jalnoren.bbmodule.system.jni.plugin.manage.BaseBo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 平台系统：保存已加载的插件，并交给各个Bo使用
 */
public class PlatformSystem {

	/** 已加载的插件(插件全类名 - 插件) */
	public static Map<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();

	/**
	 * Passes the same map instance, not a copy, so plugins added after init are visible to BaseBo,
	 * in insertion order.
	 */
	public static void init(Activity activity) {
		BaseBo.activity = activity;
		BaseBo.plugins = plugins;
	}
}
