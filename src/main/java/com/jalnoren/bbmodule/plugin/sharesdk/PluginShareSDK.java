/*
 * Bridges script calls to ShareSDKUtil for sharing and third-party login, answering through Lua
 * callback ids. Each request stores its success and fail ids in shared fields, and the two
 * Handlers read those fields when ShareSDKUtil posts a result. A newer request therefore
 * overwrites the ids of one still pending. load registers both Handlers with ShareSDKUtil. resume
 * closes a progress dialog left showing.
 */
package com.jalnoren.bbmodule.plugin.sharesdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.jalnoren.bbmodule.plugin.base.Plugin;
import com.jalnoren.bbmodule.plugin.sharesdk.util.ShareSDKUtil;
import com.jalnoren.bbmodule.utils.MessageUtil;
import com.jalnoren.bbmodule.utils.frameworkutils.ReflectLuaCallerUtil;

import java.util.HashMap;
import java.util.Map;

public class PluginShareSDK extends Plugin {

	int handlerSuccess = 0;
	int handlerFail = 0;
	/**
	 * Handles share results from the message's "result" int, defaulting to 0. Success calls the
	 * success id and shows a completion toast. An error calls the fail id and shows an error
	 * toast. Cancel calls the fail id with no toast. Any value matching none of the three
	 * constants is ignored.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			Bundle b = msg.getData();
			int result = b.getInt("result", 0);
			switch (result) {
			// success
			case ShareSDKUtil.SHARE_SUCCESS:
				ReflectLuaCallerUtil
						.callLuaFunctionV_I(handlerSuccess);
				Toast.makeText(
						activity,
						activity.getString(R.string.jalnoren_share_complete),
						Toast.LENGTH_LONG).show();
				break;
			// fail
			case ShareSDKUtil.SHARE_ERROR:
				ReflectLuaCallerUtil.callLuaFunctionV_I(handlerFail);
				Toast.makeText(activity,
						activity.getString(R.string.jalnoren_share_error),
						Toast.LENGTH_LONG).show();
				break;
			// cancel
			case ShareSDKUtil.SHARE_CANCEL:
				ReflectLuaCallerUtil.callLuaFunctionV_I(handlerFail);
				break;
			}
		}

	};
	/**
	 * Handles login results like the share handler, but also passes the "response" string to the
	 * callback and shows no toasts.
	 */
	Handler handler4ThirdLogin = new Handler() {

		@SuppressLint("NewApi")
		@Override
		public void handleMessage(Message msg) {
			Bundle b = msg.getData();
			int result = b.getInt("result", 0);
			String response = b.getString("response", "");
			if(response != null) {
				// Strips a leading U+FEFF byte order mark so the callback receives the text from
				// its first real character.
				if (response.startsWith("\uFEFF")) {
					response = response.substring(1);
				}
			}
			switch (result) {
			case ShareSDKUtil.SHARE_SUCCESS:
				ReflectLuaCallerUtil.callLuaFunctionV_IS(handlerSuccess,
						response);
				break;
			case ShareSDKUtil.SHARE_ERROR:
				ReflectLuaCallerUtil.callLuaFunctionV_IS(handlerFail, response);
				break;
			case ShareSDKUtil.SHARE_CANCEL:
				ReflectLuaCallerUtil.callLuaFunctionV_IS(handlerFail, response);
				break;
			}
		}

	};

	public PluginShareSDK() {
		super();
	}

	public PluginShareSDK(Activity activity) {
		super(activity);
	}

	@Override
	public void load() {
		// If init throws, the Handler registrations after it are skipped. The exception is only
		// reported on stderr.
		try {
			ShareSDKUtil.init(activity);
			ShareSDKUtil.setHandler(handler);
			ShareSDKUtil.setHandler4ThirdLogin(handler4ThirdLogin);
		} catch (Exception e) {
			System.err.println("[PluginShareSDK]load(..) fail!");
		}
	}

	@Override
	public void unload() {
		ShareSDKUtil.destory(activity);
	}

	@Override
	public void resume() {
		System.out.println("*******PluginShareSDK.java resume!");
		// Both checks are needed: the dialog may never have been created, or may already be
		// closed.
		if (ShareSDKUtil.progressDialog != null && ShareSDKUtil.progressDialog.isShowing()) {
			System.out.println("******progressDialog PluginShareSDK.java resume!");
			ShareSDKUtil.progressDialog.dismiss();
		}
		super.resume();
	}

	@Override
	public void pause() {
		super.pause();
	}

	/**
	 * The ids are stored before sharing starts so the Handler can find them when the result
	 * arrives. If shareOne throws at once, every argument is logged as a string (a null Integer
	 * becomes "null") and the fail id is called directly.
	 */
	public void shareOne(Integer platform, String title, String text,
			String imagePath, String imageUrl, Integer fnSuccess, Integer fnFail) {
		handlerSuccess = fnSuccess;
		handlerFail = fnFail;
		try {
			ShareSDKUtil.shareOne(platform, title, text, imagePath, imageUrl);
		} catch (Exception e) {
			e.printStackTrace();
			Map<String, String> params = new HashMap<String, String>();
			params.put("platform", String.valueOf(platform));
			params.put("title", title);
			params.put("text", text);
			params.put("imagePath", imagePath);
			params.put("imageUrl", imageUrl);
			params.put("fnSuccess", String.valueOf(fnSuccess));
			params.put("fnFail", String.valueOf(fnFail));
			MessageUtil.error(this.getClass().getSimpleName(), "shareOne",
					params);
			ReflectLuaCallerUtil.callLuaFunctionV_I(fnFail);
		}
	}

	/**
	 * This works like shareOne but without a platform. Results arrive through the share Handler.
	 */
	public void shareAll(String title, String text, String imagePath,
			String imageUrl, Integer fnSuccess, Integer fnFail) {
		handlerSuccess = fnSuccess;
		handlerFail = fnFail;
		try {
			ShareSDKUtil.shareAll(title, text, imagePath, imageUrl);
		} catch (Exception e) {
			Map<String, String> params = new HashMap<String, String>();
			params.put("title", title);
			params.put("text", text);
			params.put("imagePath", imagePath);
			params.put("imageUrl", imageUrl);
			params.put("fnSuccess", String.valueOf(fnSuccess));
			params.put("fnFail", String.valueOf(fnFail));
			MessageUtil.error(this.getClass().getSimpleName(), "shareAll",
					params);
			ReflectLuaCallerUtil.callLuaFunctionV_I(fnFail);
		}
	}

	/**
	 * Asynchronous results come through the login Handler with a response string. A synchronous
	 * failure calls the fail id with no string and is logged under the name "authorize".
	 */
	public void thirdLogin(Integer platform, Integer fnSuccess,
			Integer fnFail) {
		handlerSuccess = fnSuccess;
		handlerFail = fnFail;
		try {
			ShareSDKUtil.authorize(platform);
		} catch (Exception e) {
			Map<String, String> params = new HashMap<String, String>();
			params.put("platform", String.valueOf(platform));
			params.put("fnSuccess", String.valueOf(fnSuccess));
			params.put("fnFail", String.valueOf(fnFail));
			MessageUtil.error(this.getClass().getSimpleName(), "authorize",
					params);
			ReflectLuaCallerUtil.callLuaFunctionV_I(fnFail);
		}
	}

}
