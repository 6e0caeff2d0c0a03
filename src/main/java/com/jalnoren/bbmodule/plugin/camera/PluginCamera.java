/*
 * Opens a camera screen on request from script code and reports the resulting photo path back
 * through two Lua callback ids. openCamera stores the ids in shared fields and hands the animation
 * image list and one shared Handler to CameraActivity and PhotoCheckActivity. It then starts
 * CameraActivity. Later the Handler reads "imagePath" from the message and calls the success id
 * when the path is non-empty, otherwise the fail id. Because the ids live in fields, each
 * openCamera call replaces the ids of any earlier one.
 */
package com.jalnoren.bbmodule.plugin.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.jalnoren.bbmodule.plugin.base.Plugin;
import com.jalnoren.bbmodule.utils.frameworkutils.ReflectLuaCallerUtil;
import com.library.sinyee.babybus.camerademo.CameraActivity;
import com.library.sinyee.babybus.camerademo.PhotoCheckActivity;
import com.library.sinyee.babybus.camerademo.util.CameraUtil;

import org.apache.commons.lang.StringUtils;
import org.json.JSONArray;

public class PluginCamera extends Plugin {
	
	int handlerSuccess = 0;
	int handlerFail = 0;
	Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			Bundle b = msg.getData();
			String imagePath = b.getString("imagePath");
			// A missing or empty path goes to the fail callback, which still receives that null or
			// empty value.
			if(StringUtils.isNotEmpty(imagePath)) {
				ReflectLuaCallerUtil.callLuaFunctionV_IS(handlerSuccess, imagePath);
			} else {
				ReflectLuaCallerUtil.callLuaFunctionV_IS(handlerFail, imagePath);
			}
		}
		
	};

	public PluginCamera() {
		super();
	}

	public PluginCamera(Activity activity) {
		super(activity);
	}

	@Override
	public void load() {
		
	}
	
	@Override
	public void unload() {
		
	}

	/**
	 * The static setters run before startActivity so the camera screens already hold the handler
	 * and images when they start. imagePathArrays is a JSON array string.
	 */
	public void openCamera(String imagePathArrays, Integer fnSuccess, Integer fnFail) {
		handlerSuccess = fnSuccess;
		handlerFail = fnFail;
		String[] animImages = getAnimImages(imagePathArrays);
		CameraActivity.setAnimationImagePathArray(animImages);
		CameraActivity.setHandler(handler);
		PhotoCheckActivity.setJumpActivity(activity);
		PhotoCheckActivity.setHandler(handler);
		Intent intent = new Intent(activity, CameraActivity.class);
		activity.startActivity(intent);
	}
	
	public boolean hasCamera() {
		return CameraUtil.checkCameraHardware(activity);
	}
	
	/**
	 * Each entry loses every "assets/" occurrence, so "assets/anim/a.png" becomes "anim/a.png". An
	 * empty array or a parse error returns null.
	 */
	private String[] getAnimImages(String jsonArray) {
		String[] strArray = null;
		try {
			JSONArray jsonArr = new JSONArray(jsonArray);
			if (jsonArr != null) {
				int len = jsonArr.length();
				if (len > 0) {
					strArray = new String[len];
					for (int i = 0; i < len; i++) {
						String imagePath = jsonArr.getString(i);
						strArray[i] = imagePath.replace("assets/", "");
					}
					return strArray;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			System.err.println("[PluginCamera]getAnimImages(..) invoke fail!");
		}
		return strArray;
	}

}
