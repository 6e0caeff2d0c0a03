/*
 * Holds framework-wide settings in mutable statics that keep their defaults until init copies
 * overrides from the application's manifest meta-data; init does not touch PLUGIN_NAMES.
 */
package com.ralbetec.framework.constant;

import android.app.Activity;
import android.os.Bundle;

import com.jalnoren.bbmodule.system.jni.constant.ConstPlugin;
import com.jalnoren.bbmodule.utils.ManifestUtil;

/**
 * 框架常量<br/>
 * 开关与广告ID可在manifest的application节点下以同名meta-data配置
 */
public class Const {

	/** 游戏启动时加载的插件 */
	public static String[] PLUGIN_NAMES = { ConstPlugin.NAME_LUACALLBACK, ConstPlugin.NAME_BOX,
			ConstPlugin.NAME_SOUND, ConstPlugin.NAME_RECORDER, ConstPlugin.NAME_ALBUM,
			ConstPlugin.NAME_CAMERA, ConstPlugin.NAME_SHARESDK, ConstPlugin.NAME_ADVIEW,
			ConstPlugin.NAME_VIDEOVIEW, ConstPlugin.NAME_WEBVIEW, ConstPlugin.NAME_UMENG,
			ConstPlugin.NAME_TALKINGDATA };
	/** 是否竖屏 */
	public static boolean SCREEN_PROTRAIT = false;
	/** 是否开启友盟统计 */
	public static boolean ENABLE_UMENG = false;
	/** 是否开启TalkingData统计 */
	public static boolean ENABLE_TALKINGDATA = false;
	/** AdView的广告ID */
	public static String ADVIEW_ID = "";

	/** 从manifest中读取配置 */
	public static void init(Activity activity) {
		// With no meta-data bundle, every field keeps its current value.
		Bundle metaData = ManifestUtil.getMetaData(activity);
		if (metaData != null) {
			// The current value is the fallback, so a key that is absent or stored as another type
			// leaves the field unchanged.
			SCREEN_PROTRAIT = metaData.getBoolean("SCREEN_PROTRAIT", SCREEN_PROTRAIT);
			ENABLE_UMENG = metaData.getBoolean("ENABLE_UMENG", ENABLE_UMENG);
			ENABLE_TALKINGDATA = metaData.getBoolean("ENABLE_TALKINGDATA", ENABLE_TALKINGDATA);
			ADVIEW_ID = metaData.getString("ADVIEW_ID", ADVIEW_ID);
		}
	}
}
