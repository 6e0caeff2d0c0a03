/*
 * Reads public static constants from the framework's Const class by reflection, turning every
 * failure into a printed trace and a default return value.
 */
package com.jalnoren.bbmodule.utils.frameworkutils;

import com.jalnoren.bbmodule.utils.ReflectUtil;

/**
 * 通过反射读取框架常量(com.ralbetec.framework.constant.Const)
 */
public class ReflectFrameworkConstUtil {

	private static final String CLASS_NAME = "com.ralbetec.framework.constant.Const";

	/** 读取boolean型常量，失败时为false */
	public static boolean getStaticPropertyB_S(String fieldName) {
		try {
			// A missing field, a non-Boolean value (ClassCastException) or a null value
			// (NullPointerException on unboxing) all land in the catch and yield false.
			return (Boolean) ReflectUtil.getStaticProperty(CLASS_NAME, fieldName);
		} catch (Exception e) {
			System.err.println("[ReflectFrameworkConstUtil]getStaticPropertyB_S(" + fieldName + ") fail!");
			e.printStackTrace();
		}
		return false;
	}

	/** 读取String型常量，失败时为null */
	public static String getStaticPropertyS_S(String fieldName) {
		try {
			// A missing class or field, or a non-String value, yields null, which also matches a
			// field that is null.
			return (String) ReflectUtil.getStaticProperty(CLASS_NAME, fieldName);
		} catch (Exception e) {
			System.err.println("[ReflectFrameworkConstUtil]getStaticPropertyS_S(" + fieldName + ") fail!");
			e.printStackTrace();
		}
		return null;
	}
}
