package com.jalnoren.bbmodule.plugin.record.third;

/**
 * 使用与 Java 和 SoundStretch 的接口.
 */
public class wrapper {

}
