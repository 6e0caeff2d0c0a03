/*
 * Plugin for audio recording that hands every call to the RecorderUtil singleton, which load first
 * sets up with the host activity. Lifecycle hooks go straight to the singleton. The record methods
 * catch any exception and report the method name and its arguments through MessageUtil.error
 * instead of throwing.
 */
package com.jalnoren.bbmodule.plugin.record;

import android.app.Activity;

import com.jalnoren.bbmodule.plugin.base.Plugin;
import com.jalnoren.bbmodule.plugin.record.util.RecorderUtil;
import com.jalnoren.bbmodule.utils.MessageUtil;

import java.util.HashMap;
import java.util.Map;

public class PluginRecord extends Plugin  {

	public PluginRecord() {
		super();
	}

	public PluginRecord(Activity activity) {
		super(activity);
	}

	@Override
	public void load() {
		try{
			RecorderUtil.getInstance().init(activity);
		}catch(Exception exp){
			System.err.println("[RecorderUtil]init(..) fail!");
			exp.printStackTrace();
		}
	}

	@Override
	public void unload() {
		RecorderUtil.getInstance().onDestory();
	}
	
	@Override
	public void pause() {
		RecorderUtil.getInstance().onPause();
		super.pause();
	}

	@Override
	public void resume() {
		RecorderUtil.getInstance().onResume();
		super.resume();
	}
	
	public void startRecord(String path, Integer fnSuccess, Integer fnFail, Float tempo, Float pitch, Float rate){
		try{
			// Only path, pitch and rate reach the recorder; tempo, fnSuccess and fnFail appear
			// only in the error report below.
			RecorderUtil.getInstance().startRecord(path, pitch, rate);
		}catch(Exception exp){
			exp.printStackTrace();
			Map<String, String> params = new HashMap<String, String>();
			params.put("path", path);
			// String.valueOf turns a null Integer or Float into the text "null" rather than
			// throwing.
			params.put("fnSuccess", String.valueOf(fnSuccess));
			params.put("fnFail", String.valueOf(fnFail));
			params.put("tempo", String.valueOf(tempo));
			params.put("pitch", String.valueOf(pitch));
			params.put("rate", String.valueOf(rate));
			MessageUtil.error(this.getClass().getSimpleName(), "startRecord", params);
		}
	}
	
	public void stopRecord(){
		try{
			RecorderUtil.getInstance().stopRecord();
		}catch(Exception exp){
			exp.printStackTrace();
			Map<String, String> params = new HashMap<String, String>();
			MessageUtil.error(this.getClass().getSimpleName(), "stopRecord", params);
		}
	}

	/**
	 * 获取amr录音的时长(毫秒)，失败时为-1
	 */
	public Long getEasyRecordSoundDuration(String path) {
		// Stays -1 if the recorder call throws, so callers get -1 on failure; the primitive is
		// boxed on return, so the result is never null.
		long result = -1;
		try {
			result = RecorderUtil.getInstance().getEasyRecordSoundDuration(path);
		} catch (Exception exp) {
			exp.printStackTrace();
			Map<String, String> params = new HashMap<String, String>();
			params.put("path", path);
			MessageUtil.error(this.getClass().getSimpleName(), "getEasyRecordSoundDuration", params);
		}
		return result;
	}

}
