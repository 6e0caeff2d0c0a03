/*
 * Bridges key-value storage calls from Lua to the box plugin, which is found by class name in the
 * inherited plugins map, by invoking its same-named methods through reflection. Every method sets
 * the shared activity on the plugin before the call. Results come back as Object and are converted
 * here. A string result defaults to an empty string and a boolean result to false whenever the
 * plugin is missing, the call throws, or it returns null, so callers cannot tell a failure from an
 * empty or false answer.
 */
package com.jalnoren.bbmodule.system.jni.plugin.manage;

import com.jalnoren.bbmodule.plugin.base.Plugin;
import com.jalnoren.bbmodule.system.jni.constant.ConstPlugin;
import com.jalnoren.bbmodule.utils.ReflectUtil;

/**
 * Box插件管理类(对jni中暴露给lua的方法进行反射调用处理)
 *
 */
public class BoxBo extends BaseBo {

	/**
	 * 设置设备捆绑数据
	 *
	 * @param key 键
	 * @param data 键值数据
	 */
	public static void setKeyChain(String key,String data) {
		try {
			// The lookup runs on every call rather than being cached in a field.
			Plugin boxPlugin = plugins.get(ConstPlugin.NAME_BOX);
			if (boxPlugin != null) {
				try {
					boxPlugin.setActivity(activity);
					// Nothing reports back whether the store succeeded, and any failure is only
					// printed.
					ReflectUtil.invokeMethod(boxPlugin, "setKeyChain",new Object[] {key,data});// 设置数据
				} catch (Exception e1) {
					e1.printStackTrace();
					System.err.println("[PluginBox]setKeyChain(key, value) reflect fail!");
				}
			}
		} catch (Exception e) {
			System.err.println("[PluginBox] instance class fail!");
			e.printStackTrace();
		}
	}

	/**
	 * 获取设备捆绑数据
	 *
	 * @return 数据，失败时为空字符串
	 */
	public static String getKeyChain(String key) {
		String data = "";
		try {
			Plugin boxPlugin = plugins.get(ConstPlugin.NAME_BOX);
			if (boxPlugin != null) {
				try {
					boxPlugin.setActivity(activity);
					Object value = ReflectUtil.invokeMethod(boxPlugin, "getKeyChain",new Object[] {key});// 获取数据
					if(value != null){
						// A non-String result throws ClassCastException here, which is caught
						// below, so data keeps its empty default.
						data = (String)value;
					}
				} catch (Exception e1) {
					e1.printStackTrace();
					System.err.println("[PluginBox]getKeyChain(key) reflect fail!");
				}
			}
		} catch (Exception e) {
			System.err.println("[PluginBox] instance class fail!");
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 删除设备捆绑数据
	 *
	 * @return 是否成功
	 */
	public static boolean deleteKeyChain(String key) {
		// The result holder starts as false, and only a non-null Boolean from the plugin can
		// change it.
		boolean flag = false;
		try {
			Plugin boxPlugin = plugins.get(ConstPlugin.NAME_BOX);
			if (boxPlugin != null) {
				try {
					boxPlugin.setActivity(activity);
					Object result = ReflectUtil.invokeMethod(boxPlugin, "deleteKeyChain",new Object[] {key});// 删除数据
					if(result != null){
						// Unboxes the Boolean. A result of another type fails the cast and lands
						// in the catch, which leaves flag false.
						flag = (Boolean)result;
					}
				} catch (Exception e1) {
					e1.printStackTrace();
					System.err.println("[PluginBox]deleteKeyChain(key) reflect fail!");
				}
			}
		} catch (Exception e) {
			System.err.println("[PluginBox] instance class fail!");
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * 判断是否有存储数据
	 *
	 * @return 是否存在
	 */
	public static boolean containsKeyChain(String key) {
		boolean flag = false;
		try {
			Plugin boxPlugin = plugins.get(ConstPlugin.NAME_BOX);
			if (boxPlugin != null) {
				try {
					boxPlugin.setActivity(activity);
					Object result = ReflectUtil.invokeMethod(boxPlugin, "containsKeyChain",new Object[] {key});// 判断存在数据
					if(result != null){
						flag = (Boolean)result;
					}
				} catch (Exception e1) {
					e1.printStackTrace();
					System.err.println("[PluginBox]containsKeyChain(key) reflect fail!");
				}
			}
		} catch (Exception e) {
			System.err.println("[PluginBox] instance class fail!");
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * 读取文件流并将其存入key中
	 *
	 * @param key 键
	 * @param filePath 文件路径
	 *
	 * @return 是否成功
	 */
	public static boolean loadKeychainStream(String key,String filePath) {
		// Example: if the box plugin was never registered, the lookup below returns null, the if
		// is skipped, and false is returned without any log line.
		boolean flag = false;
		try {
			Plugin boxPlugin = plugins.get(ConstPlugin.NAME_BOX);
			if (boxPlugin != null) {
				try {
					boxPlugin.setActivity(activity);
					Object result = ReflectUtil.invokeMethod(boxPlugin, "loadKeychainStream",new Object[] {key,filePath});// 读取文件流
					if(result != null){
						flag = (Boolean)result;
					}
				} catch (Exception e1) {
					e1.printStackTrace();
					System.err.println("[PluginBox]loadKeychainStream(key) reflect fail!");
				}
			}
		} catch (Exception e) {
			System.err.println("[PluginBox] instance class fail!");
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * 保存key的内容为文件流到文件中
	 *
	 * @param key 键
	 * @param filePath 文件路径
	 *
	 * @return 是否成功
	 */
	public static boolean saveKeychainStream(String key,String filePath) {
		boolean flag = false;
		try {
			Plugin boxPlugin = plugins.get(ConstPlugin.NAME_BOX);
			if (boxPlugin != null) {
				try {
					boxPlugin.setActivity(activity);
					// Mirrors loadKeychainStream, with the same key-then-path argument order and
					// the same false-on-failure rule.
					Object result = ReflectUtil.invokeMethod(boxPlugin, "saveKeychainStream",new Object[] {key,filePath});// 保存key的内容
					if(result != null){
						flag = (Boolean)result;
					}
				} catch (Exception e1) {
					e1.printStackTrace();
					System.err.println("[PluginBox]saveKeychainStream(key) reflect fail!");
				}
			}
		} catch (Exception e) {
			System.err.println("[PluginBox] instance class fail!");
			e.printStackTrace();
		}
		return flag;
	}
}
