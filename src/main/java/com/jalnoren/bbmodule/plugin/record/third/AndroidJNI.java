/*
 * Holds one shared SoundStretch instance, created when the class loads.
 */
package com.jalnoren.bbmodule.plugin.record.third;

public class AndroidJNI {

	/**
	 * 变量用于存储与 soundstretch 库交互的接口实现.
	 */
	public final static SoundStretch soundStretch = new SoundStretch();

}
