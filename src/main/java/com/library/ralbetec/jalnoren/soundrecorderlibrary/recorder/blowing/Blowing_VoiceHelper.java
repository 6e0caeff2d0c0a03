/*
 * Converts between little-endian 16-bit PCM bytes and shorts, and turns samples into a level
 * computed as 20·log10 of a mean amplitude, with no reference level. getNoiseDecibelWithShort
 * reads the recorder directly and is the level source for the recognition task. isVoiceValid
 * applies the same idea to buffered frames and compares the result against a noise floor plus a
 * margin.
 */
package com.library.ralbetec.jalnoren.soundrecorderlibrary.recorder.blowing;

import android.media.AudioRecord;

import java.util.LinkedList;
import java.util.List;

/**
 * 音量检测等操作工具类
 */
public class Blowing_VoiceHelper {

    /** 将缓冲区数据存进音频池 */
    public static void push2pool(byte[] buf, List<Byte> voicePool) {
        for (int i = 0; i < buf.length; i++) {
            voicePool.add(buf[i]);
        }
    }

    /** 判断音量是否有效 */
    public static boolean isVoiceValid(LinkedList<byte[]> tempArrayList, double noiseLevel, int bufferSizeInBytes, float validIndex) {
        double spea = 0;
        int count = tempArrayList.size();

        for (byte[] bytes : tempArrayList) {
            // Each frame must hold at least bufferSizeInBytes bytes, and that size must be even,
            // or the copy or the pairing below runs past the end.
            int[] buffer = new int[bufferSizeInBytes];
            int j = 0;
            for (int k = 0; k < bufferSizeInBytes; k++) {
                buffer[j] = bytes[k];
                j++;
            }
            int bufferSize = buffer.length;
            short[] voiceShort = new short[bufferSize / 2];

            for (int i = 0; i < bufferSize; i = i + 2) {
                // The high byte is left unmasked so its sign carries into the short.
                voiceShort[i / 2] = (short) ((buffer[i] & 0xff) | buffer[i + 1] << 8);
            }

            for (int a = 0; a < voiceShort.length; a++) {
                double number = Math.abs(voiceShort[a]);
                // Dividing by the sample count makes spea the sum of per-frame mean amplitudes.
                // For example, one frame with every sample at ±100 adds 100, giving 20·log10(100)
                // = 40 dB.
                spea += (number / (bufferSizeInBytes / 2));
            }
        }

        double voiceLevel = (double) 20 * Math.log10(spea / count);
        if (voiceLevel > 0) {
        } else {
            // Clamps negative levels to 0, and for an empty list the NaN from 0/0 as well.
            voiceLevel = 0;
        }
        if (voiceLevel > noiseLevel + validIndex) {
            return true;
        } else
            return false;
    }

    /** 将byte转为short */
    public static short[] byte2Short(byte[] bytes) {
        short[] chars = new short[bytes.length / 2];
        for (int i = 0; i < chars.length; i++) {
            // The low byte comes first, and a trailing odd byte is dropped.
            chars[i] = (short) (bytes[i * 2] & 0xff | (bytes[i * 2 + 1] & 0xff) << 8);
        }
        return chars;
    }

    public static short[] byte2Short(List<Byte> bytes) {
        short[] chars = new short[bytes.size() / 2];
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (short) (bytes.get(i * 2) & 0xff | (bytes.get(i * 2 + 1) & 0xff) << 8);
        }
        return chars;
    }

    /** 将shoty数组转为Byte数组 */
    public static byte[] short2Byte(short[] shorts) {
        int size = shorts.length;

        byte[] bytes = new byte[size * 2];
        int j = 0;
        for (int i = 0; i < size; i++) {

            byte low = (byte) (shorts[i] & 0xff);
            byte high =(byte)( shorts[i] >> 8&0xff);
            bytes[j] = low;
            bytes[j + 1] = high;
            j += 2;
        }
        return bytes;
    }

    // 把提取检测噪音的公共方法封装一下。参数为噪音判定段的时长(秒)
    public static double getNoiseDecibelWithShort(Double noiseDetectSegmentTime, int bufferSizeInBytes, int RECORDER_SAMPLERATE, int RECORDER_BPP, AudioRecord... recorder) {
        // 采样率/位深/采样值
        short[] buffer = new short[bufferSizeInBytes / 2];

        // Bytes in the window divided by the read size: 0.1 × 8000 × 16 / 8 / 1024 ≈ 1.56,
        // truncated to 1 read.
        int NoiseToGet = (int) (noiseDetectSegmentTime * RECORDER_SAMPLERATE * RECORDER_BPP / 8.0 / bufferSizeInBytes); // 根据噪音检测窗口长度计算需要读取的次数
        NoiseToGet = NoiseToGet > 0 ? NoiseToGet : 1;
        // 噪音累加器
        double Noise = 0;
        int Count = 0;
        boolean isAudioActive = false;
        while (recorder != null && Count < NoiseToGet) {
            int bufferReadResult = recorder[0].read(buffer, 0, buffer.length);
            // A read that returns zero or an error code stops early, so fewer buffers are
            // averaged.
            if (bufferReadResult <= 0 || Count >= NoiseToGet)// 判断获取音量是否成功
                break;
            isAudioActive = true;
            for (int i = 0; i < bufferReadResult; i++) {
                int tmp;
                // Maps v > 0 to 2v − 1 and v ≤ 0 to |2v|, which is about twice the magnitude. The
                // int product avoids overflow for −32768.
                if (buffer[i] > 0)
                    tmp = buffer[i] * 2 - 1;
                else
                    tmp = Math.abs(buffer[i] * 2);
                // Adds this buffer's mean, so after the division by Count, Noise is the mean over
                // all buffers read.
                Noise += (double) tmp / bufferReadResult;
            }
            Count++;
        }
        // 计算平均值
        Noise = Noise / Count;
        if (isAudioActive) {
            // For example, samples all at 100 give 199 and 20·log10(199) ≈ 46 dB, while full scale
            // gives about 96 dB. If the first read fails, Count is 0 and the NaN is replaced by 0,
            // which the task treats as a failed reading.
            Noise = (double) 20 * Math.log10(Noise);
        } else
            Noise = 0;
        // 转换成db值
        return Noise;
    }

}
