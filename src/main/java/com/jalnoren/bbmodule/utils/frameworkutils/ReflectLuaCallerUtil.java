/*
 * Calls static methods of LuaCaller by reflection, so this code compiles without that class. Every
 * failure is printed and swallowed, and callers are not told that the call failed.
 */
package com.jalnoren.bbmodule.utils.frameworkutils;

/**
 * 通过反射调用LuaCaller(com.jalnoren.bbmodule.system.jni.LuaCaller)
 */
public class ReflectLuaCallerUtil {

	private static final String CLASS_NAME = "com.jalnoren.bbmodule.system.jni.LuaCaller";

	/** 调用lua局部函数 */
	public static void callLuaFunctionV_I(int fnId) {
		// getMethod matches the declared types exactly, so LuaCaller must declare these parameters
		// as Integer, not int; fnId is autoboxed to fit.
		invoke("callLuaFunction", new Class<?>[] { Integer.class }, fnId);
	}

	/** 调用lua局部函数，并传入参数 */
	public static void callLuaFunctionV_IS(int fnId, String args) {
		invoke("callLuaFunction", new Class<?>[] { Integer.class, String.class }, fnId, args);
	}

	/** 调用lua全局事件函数 */
	public static void callGlobalLuaFunctionV_AS(String eventName) {
		invoke("callGlobalLuaFunction", new Class<?>[] { String.class }, eventName);
	}

	private static void invoke(String methodName, Class<?>[] types, Object... args) {
		try {
			// invoke is called with a null receiver, so each target must be static, and the class
			// is looked up again on every call.
			Class.forName(CLASS_NAME).getMethod(methodName, types).invoke(null, args);
		} catch (Exception e) {
			System.err.println("[ReflectLuaCallerUtil]" + methodName + "() fail!");
			e.printStackTrace();
		}
	}
}
