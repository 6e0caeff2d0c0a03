package com.jalnoren.bbmodule.system.jni;

/**
 * 游戏引擎的本地方法(由libgame实现)
 */
public class CallNative {

	/** 暂停游戏 */
	public static native void gamePause();

	/** 恢复游戏 */
	public static native void gameResume();

	/** 退出游戏 */
	public static native void gameExit();
}
