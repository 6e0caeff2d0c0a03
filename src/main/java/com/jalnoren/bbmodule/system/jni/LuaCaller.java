/*
 * Forwards events and callback results from Java into Lua through the Cocos2d-x Lua bridge. Global
 * events all go to one fixed Lua handler on the activity's UI thread, and callbacks are addressed
 * by a numeric function id, where 0 means no callback.
 */
package com.jalnoren.bbmodule.system.jni;

import android.app.Activity;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class LuaCaller {

    private static final String NAMING_GLOBAL_EVENT_HANDLER = "game_global_event_handler";
    /**
     * Must be set before callGlobalLuaFunction is used, because that method posts its work through
     * this activity.
     */
    public static Activity activity;

    /**
     * 调用Lua全局函数
     *
     * @param eventName global事件名称
     */
    public static void callGlobalLuaFunction(final String eventName) {
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(NAMING_GLOBAL_EVENT_HANDLER, eventName);
            }
        });
    }

    /**
     * 调用lua局部函数
     *
     * @param fnId 回调函数的id，为0时不调用
     */
    public static void callLuaFunction(Integer fnId) {
        // With no arguments supplied, the callback receives an empty Lua table string.
        if (fnId != 0) {
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(fnId, "{}");
        }
    }

    /**
     * 调用lua局部函数
     *
     * @param fnId 回调函数的id，为0时不调用
     * @param args lua的table
     */
    public static void callLuaFunction(Integer fnId, String args) {
        if (fnId != 0) {
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(fnId, args);
        }
    }
}
