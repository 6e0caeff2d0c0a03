/*
 * A lazily created singleton that wraps one ExtAudioRecorder for starting and stopping recordings,
 * using a flag to pair the two calls. init stores the activity and loads the soundtouch and
 * soundstretch native libraries. A separate method estimates a file's duration by walking its
 * frame header bytes.
 */
package com.jalnoren.bbmodule.plugin.record.util;

import android.app.Activity;

import com.jalnoren.bbmodule.plugin.record.third.ExtAudioRecorder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class RecorderUtil {

	private Activity activity;

	private static RecorderUtil instance;

	private ExtAudioRecorder extAudioRecorder;
	
	// flag
	private boolean recording;

	/**
	 * Synchronized so that concurrent first calls still create only one instance.
	 */
	public static synchronized RecorderUtil getInstance() {
		if (instance == null) {
			instance = new RecorderUtil();
		}
		return instance;
	}

	private RecorderUtil() {

	}

	public void init(Activity activity) {
		this.activity = activity;
		System.loadLibrary("soundtouch");
		System.loadLibrary("soundstretch");
	}

	public void onResume() {

	}

	public void onPause() {

	}

	public void onDestory() {

	}

	/**
	 * A call made while recording is ignored. Otherwise a fresh recorder is obtained, then given
	 * the output file, prepared and started in that order.
	 */
	public void startRecord(String savePath, float pitch, float rate) {
		// 判断状态
		if (!recording) {
			extAudioRecorder = ExtAudioRecorder.getInstance(false);
			extAudioRecorder.setOutputFile(savePath);
			extAudioRecorder.prepare();
			extAudioRecorder.start();
			// 更改状态
			recording = true;
		}
	}

	/**
	 * This only acts after a start. The recorder is stopped before it is released, and clearing
	 * the flag lets the next startRecord create a new one.
	 */
	public void stopRecord() {
		// 判断状态
		if (recording) {
			// 停止录制并释放实例
			extAudioRecorder.stop();
			extAudioRecorder.release();
			// 更改状态
			recording = false;
		}
	}
	
	/**
	 * The walk starts at byte 6 and reads one header byte per frame. It jumps by the table size
	 * for that header's index plus one, and counts 20 ms per frame.
	 */
	public long getEasyRecordSoundDuration(String filePath) throws IOException {
		long duration = -1;
		int[] packedSize = { 12, 13, 15, 17, 19, 20, 26, 31, 5, 0, 0, 0, 0, 0,
				0, 0 };
		File file = new File(filePath);
		RandomAccessFile randomAccessFile = null;
		try {
			randomAccessFile = new RandomAccessFile(file, "rw");
			long length = file.length();
			long pos = 6;
			int frameCount = 0;
			int packedPos = 0;
			byte datas[] = new byte[1];
			while (pos <= length) {
				randomAccessFile.seek(pos);
				if (randomAccessFile.read(datas, 0, 1) != 1) {
					// A failed read, for example when pos equals length, sets a size-based base
					// value: a 656-byte file gives (656-6)/650 = 1.
					duration = length > 0 ? (length - 6) / 650 : 0;
					break;
				}
				// Bits 3 to 6 of the header select the table entry. For example, byte 0x3C gives
				// index 7 and size 31, so pos advances by 32.
				packedPos = (datas[0] >> 3) & 0x0F;
				pos += packedSize[packedPos] + 1;
				frameCount++;
			}
			duration += frameCount * 20;
		} finally {
			if (randomAccessFile != null) {
				randomAccessFile.close();
			}
		}
		return duration;
	}


}
