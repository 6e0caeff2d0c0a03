/*
 * Plays a full-screen video in VideoActivity and calls a Lua function back when playback closes.
 * playMovie first writes the options to public static fields and registers the handler with
 * VideoActivity, then starts the activity. The handler then calls the stored Lua function id when
 * it receives result code 11, 12 or 13.
 */
package com.jalnoren.bbmodule.plugin.videoview;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.jalnoren.bbmodule.plugin.base.Plugin;
import com.jalnoren.bbmodule.plugin.videoview.activity.VideoActivity;
import com.jalnoren.bbmodule.utils.frameworkutils.ReflectLuaCallerUtil;

/**
 * 全屏视频播放插件
 */
public class PluginVideoView extends Plugin {

	/** 视频的名字(res/raw下的资源名) */
	public static String videoPath;
	/** 是否显示关闭按钮 */
	public static boolean showButtonCloseFlag;
	/** 是否显示控制条 */
	public static boolean showControllerBarFlag;

	/**
	 * Lua function id saved by playMovie; it stays 0 until playMovie is called.
	 */
	private int handlerClose = 0;

	/** 播放结束(11)、返回(12)、出错(13)时回调lua的关闭函数 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// A message without a "result" value reads as 0, which triggers no callback.
			int result = msg.getData().getInt("result", 0);
			if (result == 11 || result == 12 || result == 13) {
				ReflectLuaCallerUtil.callLuaFunctionV_I(handlerClose);
			}
		}
	};

	public PluginVideoView() {
		super();
	}

	public PluginVideoView(Activity activity) {
		super(activity);
	}

	@Override
	public void load() {

	}

	@Override
	public void unload() {

	}

	/**
	 * 播放视频
	 *
	 * @param path 视频的名字
	 * @param fnClose 关闭视频的回调
	 * @param isShowCloseBtn 是否显示关闭按钮
	 * @param isShowControllerBar 是否显示控制条
	 */
	public void playMovie(String path, Integer fnClose, Boolean isShowCloseBtn, Boolean isShowControllerBar) {
		videoPath = path;
		// fnClose is unboxed here, so a null id throws NullPointerException before the activity
		// starts; the two Boolean flags unbox the same way.
		handlerClose = fnClose;
		showButtonCloseFlag = isShowCloseBtn;
		showControllerBarFlag = isShowControllerBar;
		// The handler is registered before startActivity, so it is already in place when
		// VideoActivity starts.
		VideoActivity.setHandler(handler);
		activity.startActivity(new Intent(activity, VideoActivity.class));
	}
}
