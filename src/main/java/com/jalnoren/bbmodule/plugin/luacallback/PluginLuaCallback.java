/*
 * Forwards activity pause and resume to the Lua globals GLOBAL_EVENT_PAUSE and
 * GLOBAL_EVENT_RESUME, sending a resume event only once some pause has happened.
 */
package com.jalnoren.bbmodule.plugin.luacallback;

import android.app.Activity;

import com.jalnoren.bbmodule.plugin.base.Plugin;
import com.jalnoren.bbmodule.utils.frameworkutils.ReflectLuaCallerUtil;

public class PluginLuaCallback extends Plugin {
	
	/**
	 * Static, so shared by every instance; once any pause sets it, it stays true and each later
	 * resume fires.
	 */
	private static boolean canResume = false;

	public PluginLuaCallback() {
		super();
	}

	public PluginLuaCallback(Activity activity) {
		super(activity);
	}

	@Override
	public void load() {
		
	}

	@Override
	public void unload() {
		
	}

	@Override
	public void pause() {
		try {
			canResume = true;
			ReflectLuaCallerUtil.callGlobalLuaFunctionV_AS("GLOBAL_EVENT_PAUSE");
		} catch(Exception e) {
			System.err.println("[Plugin]LuaCallback pause()!");
		}
		
	}

	@Override
	public void resume() {
		if(canResume) {
			try {
				ReflectLuaCallerUtil.callGlobalLuaFunctionV_AS("GLOBAL_EVENT_RESUME");
			} catch(Exception e) {
				System.err.println("[Plugin]LuaCallback resume()!");
			}
		}
	}

}
