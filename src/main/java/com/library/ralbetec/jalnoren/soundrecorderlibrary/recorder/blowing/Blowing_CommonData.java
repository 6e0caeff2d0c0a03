/*
 * Holds the shared static settings and state for blow detection. These are the AudioRecord that is
 * read, its 8000 Hz 16-bit mono format and read size, and the listening state and step count that
 * the recognition task updates. Every field is static, so all tasks and callers share one copy.
 */
package com.library.ralbetec.jalnoren.soundrecorderlibrary.recorder.blowing;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.widget.TextView;

/**
 * 吹气相关常量
 */
public class Blowing_CommonData {
    /**
     * 录音者
     */
    public static AudioRecord recorder = null;

    /**
     * 采样率
     */
    public static int RECORDER_SAMPLERATE = 8000;

    /**
     * 录音的声道，单声道
     */
    public static final int RECORDER_CHANNELS = AudioFormat.CHANNEL_IN_MONO;//so called monoral

    /**
     * 量化的精度
     */
    public static final int RECORDER_AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    /**
     * 每帧AudioRecord的buffer尺寸
     */
    public static int bufferSizeInBytes = 1024;

    public static Blowing_RecognitionTask task;

    public static TextView resultTextView;

    /**
     * 本底噪音
     */
    public static double MinNoiseDecibel = 0.0;
    /**
     * 侦听当前声音        非监听状态：-1， 正在监听声音：0， 吹气高峰中：1， 吹气高峰结束：2
     */
    public static int ListeningState = 0;// 非监听状态：-1， 正在监听声音：0， 吹气高峰中：1， 吹气高峰结束：2

    /**
     * 吹气完成前，判断有效吹气的次数
     */
    public static int step = 0;
    /**
     * 吹气常规峰值，约90dB
     */
    public static final double BlowCommonDecibel = 90;
    /**
     * 吹气残留调整指数
     */
    public static final double BlowLingeringFixIndex = -27;
    /**
     * 吹气噪音调整指数
     */
    public static final double BlowNoiseFixIndex = -20;
    /**
     * Volatile so that a change made on another thread is seen by the background loop that polls
     * this flag; clearing it ends that loop after the current read.
     */
    public static volatile boolean isStartBlowing = false;//是否开始录音
    /**
     * 录音位数16
     */
    public static final int RECORDER_BPP = 16;
}
