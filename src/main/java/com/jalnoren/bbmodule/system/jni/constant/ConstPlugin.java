package com.jalnoren.bbmodule.system.jni.constant;

/**
 * 
 * 插件全类名
 * 
 */
public class ConstPlugin {

	/** 插件-友盟 */
	public static final String NAME_UMENG = "com.jalnoren.bbmodule.plugin.umeng.PluginUmeng";
	/** 插件-广告 */
	public static final String NAME_ADVIEW = "com.jalnoren.bbmodule.plugin.adview.PluginADView";
	/** 插件-录音 */
	public static final String NAME_RECORDER = "com.jalnoren.bbmodule.plugin.record.PluginRecord";
	/** 插件-声音 */
	public static final String NAME_SOUND = "com.jalnoren.bbmodule.plugin.sound.PluginSound";
	/** 插件-ShareSDK */
	public static final String NAME_SHARESDK = "com.jalnoren.bbmodule.plugin.sharesdk.PluginShareSDK";
	/** 插件-数据平台 */
	public static final String NAME_TALKINGDATA = "com.jalnoren.bbmodule.plugin.talkingdata.PluginTalkingData";
	/** 插件-相册 */
	public static final String NAME_ALBUM = "com.jalnoren.bbmodule.plugin.album.PluginAlbum";
	/** 插件-Camera */
	public static final String NAME_CAMERA = "com.jalnoren.bbmodule.plugin.camera.PluginCamera";
	/** 插件-内置H5浏览器 */
	public static final String NAME_WEBVIEW = "com.jalnoren.bbmodule.plugin.webview.PluginWebView";
	/** 插件-PluginBox*/
	public static final String NAME_BOX = "com.jalnoren.bbmodule.plugin.box.PluginBox";
	/** 插件-PluginVideoView*/
	public static final String NAME_VIDEOVIEW = "com.jalnoren.bbmodule.plugin.videoview.PluginVideoView";
	/** 插件-PluginLuaCallback */
	public static final String NAME_LUACALLBACK = "com.jalnoren.bbmodule.plugin.luacallback.PluginLuaCallback";
}
