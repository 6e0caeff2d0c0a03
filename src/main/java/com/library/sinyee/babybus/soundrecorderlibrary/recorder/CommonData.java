/*
 * Process-wide static state shared by the recording thread, RecognitionTask and VoiceHelper. It
 * holds the AudioRecord and its format, the three-slot queue of sample buffers, the
 * voice-detection thresholds and the flags that start detection, stop it and report its result.
 * isListening is the only volatile field; it ends both loops in RecognitionTask.
 */
package com.library.sinyee.babybus.soundrecorderlibrary.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.widget.TextView;

import java.util.Properties;
import java.util.concurrent.LinkedBlockingQueue;

public class CommonData {

    /**
     * 校验结果
     */
    public static TextView resultTextView;
    /**
     * 校验任务
     */
    public static RecognitionTask task;
    /**
     * 存放声音片段的背景音乐
     */
    public static String musicPath;

    /**
     * 属性词典
     */
    public static Properties pro = new Properties();

    /**
     * 是否正在录音
     */
    public static volatile boolean isListening = true;
    /**
     * 是否正在识别
     */
    public static boolean isRecognizing = true;
    /**
     * 识别开始
     */
    public static boolean RecogniseStart = false;
    /**
     * 识别结束
     */
    public static boolean RecogniseEnd = false;
    /**
     * 有效语音片段最小时长，毫秒
     */
    public static final long ConitinueMinNoiceMiSeconds = (long) (0.5 * 1000);
    /**
     * 有效语音片段最短时长，秒
     */
    public static final float NoiseMinSecond = (float) 0.5;
    /**
     * 有效语音片段最长时长，毫秒
     */
    public static final float ConitinueVoiceMiSeconds = (int) (20 * 1000);
    /**
     * 有效语音片段起始点和噪音的比值
     */
    public static final float SNRFixIndex = (float) 13;
    /**
     * 噪声宽时，视为环境持续（噪声），毫秒
     */
    public static final long ConitinueNoiceMiSeconds = 50 * 1000;

    /**
     * 录音机
     */
    public static AudioRecord recorder;
    /**
     * At 8000 Hz mono 16-bit PCM, each sample is 2 bytes, so a buffer of bufferSizeInBytes bytes
     * holds bufferSizeInBytes / 2 shorts.
     */
    public static int RECORDER_SAMPLERATE = 8000;
    public static int RECORDER_CHANNELS = AudioFormat.CHANNEL_IN_MONO;
    public static int RECORDER_AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    public static final int RECORDER_BPP = 16;
    /**
     * Starts at 0 and must be set before recognition runs; RecognitionTask sizes each read as
     * bufferSizeInBytes / 2 shorts, so 0 means empty reads.
     */
    public static int bufferSizeInBytes = 0;
    /**
     * 麦克是否正在采样
     */
    public static boolean micReading = false;
    /**
     * 被采样到的语音项目池
     */
    public static LinkedBlockingQueue<short[]> recordedPoolBlockingQueue = new LinkedBlockingQueue<short[]>(
            3);
    /**
     * Equal to the queue capacity of 3; the producer drops the oldest buffer once the size reaches
     * this.
     */
    public static final int voicePoolSize = 3;
    /**
     * 采样队列已满
     */
    public static boolean BlockQueueReady = false;

    /**
     * dB baseline changed at runtime: isVoiceValid adds 2 or subtracts 1, and RecognitionTask adds
     * 3 when an utterance times out.
     */
    public static double NoiseLevel = 60;
    /**
     * 设备是否已经就绪
     */
    public static boolean isRecording = false;
    /**
     * Set by onProgressUpdate: true when a voiced run starts, false when it ends, is rejected or
     * times out.
     */
    public static boolean manIsTalking = false;
    /**
     * Set true by progress code 5 after a wav file is written; nothing here resets it.
     */
    public static boolean isRecordOk = false;
}
