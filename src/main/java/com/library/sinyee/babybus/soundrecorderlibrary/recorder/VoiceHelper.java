/*
 * Static helpers for 16-bit little-endian PCM: converting between shorts and bytes, appending
 * bytes to a list pool, and estimating loudness as a dB value from the sum of squares of positive
 * samples. isVoiceValid both classifies a buffer and nudges CommonData.NoiseLevel, so each call
 * shifts the threshold used by the next one. The two getNoiseDecibel methods measure a level
 * either by reading straight from an AudioRecord or by draining the shared queue.
 */
package com.library.sinyee.babybus.soundrecorderlibrary.recorder;

import android.media.AudioRecord;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public class VoiceHelper {

    /**
     * 音频数据添加到音频池
     *
     * @param tmpBytes  待添加的数据
     * @param voicePool 音频池
     */
    public static void push2pool(byte[] tmpBytes, List<Byte> voicePool) {
        // Bytes are appended in order, so pool order matches sample order.
        for (int j = 0; j < tmpBytes.length; j++) {
            voicePool.add(tmpBytes[j]);
        }
    }

    /**
     * 检验数据是是否为人的声音
     *
     * @param samples 待检验的数据集合
     * @param noiseLevel    噪音等级
     * @param SNRFixIndex   有效语音起始点和噪音的比值
     * @return true 是人声，false 不是人声。
     */
    public static boolean isVoiceValid(short[] samples,
                                       double noiseLevel, float SNRFixIndex) {

        // Only positive samples add their square; the ×2 below compensates for the skipped
        // negative half.
        double tempVoiceSum = 0;
        int count = samples.length;
        for (short buf : samples) {

            if (buf > 0) {
                tempVoiceSum += buf * buf;
            }
        }
        // 当前片段的分贝
        double db = 10 * Math.log10(tempVoiceSum / count * 2);
        db = db > 0 ? db : 0;

        // Tested against the passed noiseLevel; with 60 and an SNR of 13, a buffer must exceed 73
        // dB to count as voice.
        boolean tmpvoiceValidFlag = db > noiseLevel + SNRFixIndex;

        /// 调整噪音电平
        if (db > noiseLevel + 30) {

            CommonData.NoiseLevel = CommonData.NoiseLevel + 2;

        }

        if (db < noiseLevel + 3) {

            CommonData.NoiseLevel = CommonData.NoiseLevel - 1;
        }

        return tmpvoiceValidFlag;
    }

    /**
     * byte数组转换到short数组
     *
     * @param data 待转换的数组
     * @return short数组，长度是data长度的一半
     */
    public static short[] byte2Short(byte[] data) {

        short[] retVal = new short[data.length / 2];

        for (int i = 0; i < retVal.length; i++) {
            // Low byte first: bytes 0x34, 0x12 give 0x1234. Masking with 0xff stops sign
            // extension, and an odd trailing byte is dropped.
            retVal[i] = (short) ((data[i * 2] & 0xff) | (data[i * 2 + 1] & 0xff) << 8);
        }
        return retVal;
    }

    /**
     * list<Byte>数组转换到short数组
     *
     * @param data 待转换的数组
     * @return short数组，长度是data长度的一半
     */
    public static short[] byte2Short(List<Byte> data) {

        short[] retVal = new short[data.size() / 2];

        for (int i = 0; i < retVal.length; i++) {
            // Same little-endian decoding as the array version, read through List.get.
            retVal[i] = (short) ((data.get(i * 2) & 0xff) | (data.get(i * 2 + 1) & 0xff) << 8);
        }
        return retVal;
    }

    /**
     * short数组转换到byte数组
     *
     * @param data 待转换的数组
     * @return byte数组，长度是data长度的2倍
     */
    public static byte[] short2Byte(short[] data) {

        byte[] retVal = new byte[data.length * 2];

        for (int i = 0, j = 0; i < data.length; i++, j = j + 2) {

            byte bTmp;
            short tmp = data[i];

            // Low byte goes first, then high, so -1 becomes 0xFF, 0xFF, the inverse of byte2Short.
            bTmp = (byte) ((tmp) & 0xFF);
            retVal[j] = bTmp;
            bTmp = (byte) ((tmp >> 8) & 0xFF);
            retVal[j + 1] = bTmp;
        }
        return retVal;
    }

    /**
     * 读取录音数据，返回其平均分贝
     *
     * @param noiseDetectSegmentTime     长度
     * @param bufferSizeInBytes_distinct 字节长度
     * @param RECORDER_SAMPLERATE_n      采样频率
     * @param RECORDER_BPP_n             采样位数
     * @param recorder                   录音机
     * @return 处理后的值
     */
    public static double getNoiseDecibelWithShort1(Double noiseDetectSegmentTime,
                                                   int bufferSizeInBytes_distinct, int RECORDER_SAMPLERATE_n, int RECORDER_BPP_n,
                                                   AudioRecord... recorder) {

        short[] buf = new short[bufferSizeInBytes_distinct / 2];
        // Number of buffer reads covering the segment: 1.0 s × 8000 × 16 / 8 = 16000 bytes, which
        // with a 1600-byte buffer gives 10 reads.
        int count = (int) (noiseDetectSegmentTime * RECORDER_SAMPLERATE_n
                * RECORDER_BPP_n / 8d / bufferSizeInBytes_distinct);
        // At least one read is made even for very short segments.
        if (count <= 0) {
            count = 1;
        }
        int realCount = 0;
        double voiceSum = 0;

        boolean hasValidHead = false;

        while (true) {

            int length = 0;
            // Stops after count reads or at the first read returning 0 or less.
            if (realCount < count
                    && (length = recorder[0].read(buf /* short data */, 0 /* offset */,
                    buf.length /* length */)) > 0) {

                hasValidHead = true;
                for (int i = 0; i < length; i++) {

                    if (buf[i] > 0) {
                        voiceSum += buf[i] * buf[i];
                    }
                }
                realCount++;
            } else {
                break;
            }
        }

        Log.i("noiseLevel", "count==" + count + "buffersize="
                + bufferSizeInBytes_distinct + "noiseTime"
                + noiseDetectSegmentTime);
        // Averages over realCount buffers of buf.length samples each; with no successful read,
        // hasValidHead stays false and 0 is returned.
        double db = voiceSum / realCount / buf.length * 2;
        db = hasValidHead ? 10 * Math.log10(db) : 0;
        return db;
    }

    /**
     * 取出队列中的录音数据，返回其中最大的分贝值
     */
    public static double getNoiseDecibelFromQueue(
            LinkedBlockingQueue<short[]> recordedQueue) {

        // The length of the head buffer is used as the per-sample divisor for every buffer.
        int lengh = recordedQueue.peek().length;

        double fpMax = 0;

        ArrayList<short[]> outList = new ArrayList<short[]>();

        // drainTo empties the shared queue, so these buffers are not seen by any other consumer.
        recordedQueue.drainTo(outList);

        for (short[] s : outList) {

            double tmpDB = 0;
            for (short t : s) {
                if (t > 0) {
                    tmpDB = tmpDB + t * t;
                }
            }
            // The first buffer seeds the maximum, and later larger sums replace it, so the result
            // reflects the loudest buffer.
            if (fpMax == 0) {
                fpMax = tmpDB;
            }

            if (tmpDB > fpMax) {
                // big noisy
                fpMax = tmpDB;
            }
        }

        // Same dB formula as isVoiceValid, applied to the loudest buffer's sum of squares.
        double db = 10 * Math.log10(fpMax / lengh * 2);

        return db;
    }
}
