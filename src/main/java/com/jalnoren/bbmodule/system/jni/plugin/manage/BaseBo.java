/*
 * Shared static holders for an Activity and a String-keyed Plugin map, both null until assigned.
 */
package com.jalnoren.bbmodule.system.jni.plugin.manage;

import android.app.Activity;

import com.jalnoren.bbmodule.plugin.base.Plugin;

import java.util.Map;

/**
 * base管理类
 */
public class BaseBo {
	public static Activity activity;
	public static Map<String, Plugin> plugins;
}
