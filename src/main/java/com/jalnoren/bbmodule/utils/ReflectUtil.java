/*
 * Reflection helpers used across the module: create an instance by class name, call a public
 * method by name with runtime argument matching, and read a public static field.
 */
package com.jalnoren.bbmodule.utils;

import java.lang.reflect.Method;

/**
 * 反射工具类
 */
public class ReflectUtil {

	/** 根据全类名创建实例 */
	public static Object newInstance(String className) throws Exception {
		// Needs an accessible no-argument constructor; lookup and construction errors propagate to
		// the caller.
		return Class.forName(className).newInstance();
	}

	/**
	 * 调用对象的公有方法(按方法名与参数匹配，静态方法亦可)
	 *
	 * @param obj        对象
	 * @param methodName 方法名
	 * @param args       参数(可为null)
	 * @return 方法的返回值
	 */
	public static Object invokeMethod(Object obj, String methodName, Object... args) throws Exception {
		if (args == null) {
			// A null varargs array is treated as one null argument, so invokeMethod(obj, "m",
			// (Object[]) null) calls a one-parameter m with null.
			args = new Object[] { null };
		}
		// getMethods lists public methods, inherited ones included; the first match wins, and
		// their order is not specified, so overloads that accept the same arguments make the
		// choice unpredictable.
		for (Method method : obj.getClass().getMethods()) {
			if (method.getName().equals(methodName) && accepts(method.getParameterTypes(), args)) {
				return method.invoke(obj, args);
			}
		}
		throw new NoSuchMethodException(obj.getClass().getName() + "." + methodName);
	}

	/** 获取类的静态属性值 */
	public static Object getStaticProperty(String className, String fieldName) throws Exception {
		return Class.forName(className).getField(fieldName).get(null);
	}

	/**
	 * Arity must match exactly. A null argument fits any non-primitive parameter. Otherwise the
	 * argument must be an instance of the parameter type after boxing, so Integer fits int but not
	 * long; there is no widening.
	 */
	private static boolean accepts(Class<?>[] types, Object[] args) {
		if (types.length != args.length) {
			return false;
		}
		for (int i = 0; i < types.length; i++) {
			if (args[i] == null) {
				if (types[i].isPrimitive()) {
					return false;
				}
			} else if (!box(types[i]).isInstance(args[i])) {
				return false;
			}
		}
		return true;
	}

	private static Class<?> box(Class<?> type) {
		if (!type.isPrimitive()) {
			return type;
		}
		if (type == int.class) {
			return Integer.class;
		} else if (type == boolean.class) {
			return Boolean.class;
		} else if (type == long.class) {
			return Long.class;
		} else if (type == float.class) {
			return Float.class;
		} else if (type == double.class) {
			return Double.class;
		} else if (type == short.class) {
			return Short.class;
		} else if (type == byte.class) {
			return Byte.class;
		}
		// Only char is left among parameter types at this point.
		return Character.class;
	}
}
