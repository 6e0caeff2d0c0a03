/*
 * Hosts the game inside a plugin-framework activity: it loads the native "game" library, sets the
 * four border images before the framework's onCreate, then wires the native bridge, creates
 * plugins by reflection from Const.PLUGIN_NAMES, keeps the screen on and calls load on each
 * plugin. Lifecycle callbacks fan out to every plugin in the shared map from getPlugins(), each
 * call wrapped so one failing plugin only logs and the rest still run. Pause and resume also
 * notify native code, and key releases other than volume keys go to a Lua global handler on the GL
 * thread.
 */
package com.tv.jalnoren.song2;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.jalnoren.bbmodule.plugin.base.Plugin;
import com.jalnoren.bbmodule.system.jni.CallNative;
import com.jalnoren.bbmodule.system.jni.LuaCaller;
import com.jalnoren.bbmodule.system.jni.PlatformSystem;
import com.jalnoren.bbmodule.utils.ReflectUtil;
import com.ralbetec.framework.activity.PluginFrameworkActivity;
import com.ralbetec.framework.constant.Const;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Map;

import org.apache.commons.lang.ArrayUtils;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

/**
 * 游戏主界面<br/>
 * 1 启动插件<br/>
 * 2 加载头部，底部，两侧外框资源<br/>
 * 3 处理按键事件<br/>
 * 
 */
public class Main extends PluginFrameworkActivity {

	private static final String TAG = Main.class.getSimpleName();

	static {
		// Runs once when the class is initialised, so the library is loaded before onCreate or any
		// lifecycle callback.
		System.loadLibrary("game");
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Const is initialised first because loadPlugins later reads Const.PLUGIN_NAMES.
		Const.init(this);
		handleCreateBefore();
		super.onCreate(savedInstanceState);
		handleCreateAfter();
	}
	
	private void handleCreateBefore() {
		loadGameFrames();
	}
	
	private void handleCreateAfter() {
		// Order matters here: all plugins are put into the map before configPlugins calls load, so
		// load happens only after every listed plugin has been created.
		loadInjection();
		loadPlugins();
		configActivityFlags();
		configPlugins();
	}

	/** 设置音量控制流 */
	private void registerVolumeControlStream() {
		// 设置音量键为 游戏声音
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}

	@Override
	public void finish() {
		// Plugins are unloaded before super.finish while the activity is still running.
		unloadPlugins();
		super.finish();
	}

	@Override
	protected void onDestroy() {
		// 销毁
		super.onDestroy();
		
	}

	@Override
	protected void onPause() {
		// The framework is paused first, then plugins, then native game code; onResume keeps the
		// same order.
		super.onPause();
		pausePlugins();
		CallNative.gamePause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumePlugins();
		CallNative.gameResume();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// An empty map skips the loop; each key is resolved again through getPlugin.
		Map<String, Plugin> plugins = getPlugins();
		if (!plugins.isEmpty()) {
			for (String key : plugins.keySet()) {
				try {
					Plugin plugin = getPlugin(key);
					plugin.onActivityResult(requestCode, resultCode, data);
				} catch (Exception e) {
					e.printStackTrace();
					System.err.println("[Static]Plugin onActivityResult fail! Plugin Name is [" + key + "]!");
				}
			}
		}
	}

	@Override
	public boolean onKeyUp(final int keyCode, KeyEvent event) {
		// Volume keys are not forwarded to Lua; they go straight to the super call below.
		if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			
		} else {
			System.out.println("keycode                   " + keyCode);
			runOnGLThread(new Runnable() {
				@Override
				public void run() {
					// The event string is the prefix plus the numeric key code, so releasing the
					// back key (code 4) sends "GLOBAL_EVENT_KEY_DOWN4".
					Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("game_global_event_handler",
							"GLOBAL_EVENT_KEY_DOWN" + keyCode);
				}
			});
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * 加载插件
	 */
	private void loadPlugins() {
		String[] pluginNames = Const.PLUGIN_NAMES;
		if (ArrayUtils.isNotEmpty(pluginNames)) {
			for (String name : pluginNames) {
				try {
					// Each entry is a class name created reflectively; a failure skips only that
					// name, and a duplicate name replaces the earlier instance in the map.
					Plugin plugin = (Plugin) ReflectUtil.newInstance(name);
					plugin.setActivity(this);
					getPlugins().put(name, plugin);
				} catch (Exception e) {
					e.printStackTrace();
					System.err.println("[Static]Plugin add fail! Plugin Name is [" + name + "]!");
				}
			}
		}
	}
	
	/**
	 * 卸载插件
	 */
	private void unloadPlugins() {
		Map<String, Plugin> plugins = getPlugins();
		if (!plugins.isEmpty()) {
			// Keys are copied to a list because the loop removes map entries while iterating. A
			// plugin whose unload throws stays in the map.
			for (String key : new ArrayList<String>(plugins.keySet())) {
				try {
					Plugin plugin = getPlugin(key);
					plugin.unload();
					getPlugins().remove(key);
				} catch (Exception e) {
					e.printStackTrace();
					System.err.println("[Static]Plugin unload fail! Plugin Name is [" + key + "]!");
				}
			}
		}
	}

	/** 配置插件 */
	private void configPlugins() {
		Map<String, Plugin> plugins = getPlugins();
		if (!plugins.isEmpty()) {
			for (String key : plugins.keySet()) {
				try {
					Plugin plugin = getPlugin(key);
					plugin.load();
				} catch (Exception e) {
					e.printStackTrace();
					System.err.println("[Static]Plugin load fail! Plugin Name is [" + key + "]!");
				}
			}
		}
	}

	/** 暂停插件 */
	private void pausePlugins() {
		Map<String, Plugin> plugins = getPlugins();
		if (!plugins.isEmpty()) {
			for (String key : plugins.keySet()) {
				try {
					Plugin plugin = getPlugin(key);
					plugin.pause();
				} catch (Exception e) {
					e.printStackTrace();
					System.err.println("[Static]Plugin pause fail! Plugin Name is [" + key + "]!");
				}
			}
		}
	}

	private void resumePlugins() {
		Map<String, Plugin> plugins = getPlugins();
		if (!plugins.isEmpty()) {
			for (String key : plugins.keySet()) {
				try {
					Plugin plugin = getPlugin(key);
					plugin.resume();
				} catch (Exception e) {
					e.printStackTrace();
					System.err.println("[Static]Plugin resume fail! Plugin Name is [" + key + "]!");
				}
			}
		}
	}
	
	/**
	 * 加载注入类
	 */
	private void loadInjection() {
		PlatformSystem.init(this);
		// Stores this activity in a static field of LuaCaller, so it outlives nothing else holding
		// it.
		LuaCaller.activity = this;
	}
	
	/**
	 * 游戏外框
	 */
	private void loadGameFrames() {
		setTopFrame("frame/frame_top.png", FrameType.ASSERT); 
		setLeftFrame("frame/frame_left.png", FrameType.ASSERT);
		setRightFrame("frame/frame_right.png", FrameType.ASSERT);
		setBottomFrame("frame/frame_bottom.png", FrameType.ASSERT);
	}
	
	private void configActivityFlags() {
		//保持屏幕不息屏
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	/**
	 * 从assets目录中复制单个文件到指定目录
	 * 
	 * @param oldPath
	 * Asset目录下的路径
	 * @param newPath
	 * 目标目录
	 * @param name
	 * 目标文件名
	 */
	public static void copyAssets(String oldPath, String newPath,String name) {
	        File file = new File(newPath);   
	        if (!file.exists()) {//如果文件夹不存在，则创建
	            // A failed mkdirs only logs; the copy then fails when opening the output file,
	            // which the IOException handler catches.
	            if (!file.mkdirs()) { 
	            	Log.e("--CopyAssets--","cannot create directory.");
	            }           
	        }
	    	InputStream is = null;
			OutputStream os = null;
	    	try {
	            is = getContext().getResources().getAssets().open(oldPath);

				//if file doesnt exists, then create it
	            os = new FileOutputStream(new File(file, name));
	            int len = -1;
				byte[] buffer = new byte[1024];
				// Copies up to 1024 bytes per pass until read returns -1 at end of the asset.
				while ((len = is.read(buffer)) > 0) {
					os.write(buffer, 0, len);
				}

	        } catch (IOException e) {

	            e.printStackTrace();
	        }finally {
	        	// The two streams are closed in separate try blocks so an error closing one still
	        	// lets the other close.
	        	if(is != null){
	        		try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
	        	}
	        	if(os != null){
	        		try {
						os.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
	        	}
	        }
	}

}
