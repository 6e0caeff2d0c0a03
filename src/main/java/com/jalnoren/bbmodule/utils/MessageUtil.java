/*
 * Formats a class name, a method name and a map of argument names to values into a multi-line
 * diagnostic string; error prints that string to standard error.
 */
package com.jalnoren.bbmodule.utils;

import java.util.Map;

/**
 * 用来打印错误信息的工具
 * 
 *
 */
public class MessageUtil {

    public static void error(String className, String methodName, Map<String, String> messages) {
        System.err.println(buildError(className, methodName, messages));
    }

    public static String buildError(String className, String methodName, Map<String, String> messages) {
        StringBuilder message = new StringBuilder();
        message.append("[").append(className).append("]");
        message.append(methodName).append("(..)");
        // With className "A", methodName "run" and {x=1}, the result is "[A]run(..)\n\tx = 1\n".
        // An empty map gives only the header line, with no trailing newline. Entries appear in the
        // map's key iteration order.
        if (!messages.isEmpty()) {
            message.append("\n");
            for (String argName : messages.keySet()) {
                String argValue = messages.get(argName);
                message.append("\t").append(argName).append(" = ").append(argValue).append("\n");
            }
        }
        return message.toString();
    }
}
