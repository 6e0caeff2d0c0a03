/*
 * Stand-in for the Cocos2d-x Lua bridge: there is no Lua VM here, so each call Java makes
 * to Lua is printed (function id or global name, and the string), for a run to see.
 */
package org.cocos2dx.lib;

public class Cocos2dxLuaJavaBridge {

    public static int callLuaFunctionWithString(int luaFunctionId, String value) {
        System.out.println("[Lua] function " + luaFunctionId + " <- " + value);
        // Always 0, whatever Lua would return.
        return 0;
    }

    public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
        System.out.println("[Lua] " + luaFunctionName + " <- " + value);
        return 0;
    }
}
