/*
 * Turns a list of raw mono PCM bytes into a WAV file by creating the parent folders, writing the
 * 44-byte header, then copying the bytes in order. I/O errors are printed, not thrown, so callers
 * see no failure.
 */
package com.library.sinyee.babybus.soundrecorderlibrary.recorder;

import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedList;

/**
 * 文件帮助类：把录到的语音片段保存为wav文件
 */
public class FileHelper {

    /**
     * 把语音片段(单声道PCM)保存为wav文件
     *
     * @param voicePool     语音数据
     * @param path          wav文件的路径
     * @param sampleRate    采样率
     * @param bitsPerSample 采样位数
     */
    public static void save2WavFileWithVoiceModify(LinkedList<Byte> voicePool, String path, int sampleRate,
            int bitsPerSample) {
        int dataLength = voicePool.size();
        File file = new File(path);
        // getParentFile() returns null for a bare file name, so path must include a directory.
        file.getParentFile().mkdirs();
        DataOutputStream out = null;
        try {
            out = new DataOutputStream(new FileOutputStream(file));
            writeWavHeader(out, dataLength, sampleRate, bitsPerSample);
            for (Byte b : voicePool) {
                out.writeByte(b);
            }
        } catch (IOException e) {
            System.err.println("[FileHelper]save2WavFileWithVoiceModify() fail!");
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 写入单声道PCM wav文件头
     *
     * @param dataLength 声音数据的字节数
     */
    public static void writeWavHeader(DataOutput out, int dataLength, int sampleRate, int bitsPerSample)
            throws IOException {
        out.writeBytes("RIFF");
        // DataOutput writes big-endian while WAV fields are little-endian, hence each
        // reverseBytes; the RIFF size is the 36 remaining header bytes plus the data, so 1000 data
        // bytes gives 1036.
        out.writeInt(Integer.reverseBytes(36 + dataLength));
        out.writeBytes("WAVEfmt ");
        out.writeInt(Integer.reverseBytes(16));
        // Format tag 1 means PCM, and the next short sets one channel.
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeInt(Integer.reverseBytes(sampleRate));
        // Byte rate and block align assume one channel: 16000 Hz at 16 bits gives 32000 bytes per
        // second and 2 bytes per frame.
        out.writeInt(Integer.reverseBytes(sampleRate * bitsPerSample / 8));
        out.writeShort(Short.reverseBytes((short) (bitsPerSample / 8)));
        out.writeShort(Short.reverseBytes((short) bitsPerSample));
        out.writeBytes("data");
        out.writeInt(Integer.reverseBytes(dataLength));
    }
}
