/*
 * Records microphone audio to a file in one of two modes fixed at construction. Compressed mode
 * leaves everything to a MediaRecorder writing AMR-NB. Uncompressed mode reads 8 kHz 16-bit mono
 * PCM from an AudioRecord on a background thread and appends it to a WAV file. Calls go
 * getInstance, setOutputFile, prepare, start, stop, release. In WAV mode, prepare writes a header
 * with the current payloadSize, the reader thread adds each chunk's byte count to payloadSize, and
 * stop rewrites the header after the thread ends so the lengths match the data.
 */
package com.jalnoren.bbmodule.plugin.record.third;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.library.sinyee.babybus.soundrecorderlibrary.recorder.FileHelper;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 录音机：不压缩时用AudioRecord录成wav(PCM 16位单声道)，压缩时用MediaRecorder录成amr
 */
public class ExtAudioRecorder {

	private static final int SAMPLE_RATE = 8000;
	private static final int BITS_PER_SAMPLE = 16;

	/** 压缩录音 */
	private MediaRecorder mediaRecorder;
	/** 不压缩录音 */
	private AudioRecord audioRecord;
	private int bufferSize;
	private String filePath;
	private RandomAccessFile randomAccessFile;
	private Thread readThread;
	private volatile boolean recording;
	private int payloadSize;

	/**
	 * @param recordingCompressed 是否压缩(amr)
	 */
	public static ExtAudioRecorder getInstance(boolean recordingCompressed) {
		return new ExtAudioRecorder(recordingCompressed);
	}

	private ExtAudioRecorder(boolean recordingCompressed) {
		if (recordingCompressed) {
			mediaRecorder = new MediaRecorder();
			mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		} else {
			// The buffer holds at least 100 ms of audio: 8000 / 10 * 2 = 1600 bytes, which is 800
			// samples of 2 bytes, unless the platform minimum is larger.
			bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
					AudioFormat.ENCODING_PCM_16BIT), SAMPLE_RATE / 10 * 2);
			audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
					AudioFormat.ENCODING_PCM_16BIT, bufferSize);
		}
	}

	public void setOutputFile(String path) {
		filePath = path;
		if (mediaRecorder != null) {
			mediaRecorder.setOutputFile(path);
		}
	}

	/** 准备录音：压缩时准备MediaRecorder，否则写入wav文件头 */
	public void prepare() {
		try {
			if (mediaRecorder != null) {
				mediaRecorder.prepare();
			} else {
				randomAccessFile = new RandomAccessFile(filePath, "rw");
				// Truncating drops any older, longer file at this path, so the final header and
				// data make up the whole file.
				randomAccessFile.setLength(0);
				writeHeader();
			}
		} catch (IOException e) {
			System.err.println("[ExtAudioRecorder]prepare() fail!");
			e.printStackTrace();
		}
	}

	public void start() {
		if (mediaRecorder != null) {
			mediaRecorder.start();
			return;
		}
		if (randomAccessFile == null) {
			// prepare()没能建立文件：不录音
			return;
		}
		// Reset so that a second recording on the same instance counts only its own bytes.
		payloadSize = 0;
		recording = true;
		audioRecord.startRecording();
		readThread = new Thread(new Runnable() {

			@Override
			public void run() {
				byte[] buffer = new byte[bufferSize];
				while (recording) {
					int read = audioRecord.read(buffer, 0, buffer.length);
					// Only positive counts are written; zero and negative error codes from read
					// are skipped, and the loop reads again while recording is true.
					if (read > 0) {
						try {
							randomAccessFile.write(buffer, 0, read);
							payloadSize += read;
						} catch (IOException e) {
							System.err.println("[ExtAudioRecorder]write fail!");
							e.printStackTrace();
							recording = false;
						}
					}
				}
			}
		});
		readThread.start();
	}

	/** 停止录音，并补全wav文件头的长度 */
	public void stop() {
		if (mediaRecorder != null) {
			mediaRecorder.stop();
			return;
		}
		if (randomAccessFile == null) {
			return;
		}
		// Clearing the volatile flag ends the loop after its current read, and join waits for
		// that, so every write and payloadSize update is done before the header is rewritten.
		recording = false;
		try {
			readThread.join();
			audioRecord.stop();
			writeHeader();
			randomAccessFile.close();
		} catch (Exception e) {
			System.err.println("[ExtAudioRecorder]stop() fail!");
			e.printStackTrace();
		}
	}

	public void release() {
		if (mediaRecorder != null) {
			mediaRecorder.release();
		} else {
			audioRecord.release();
		}
	}

	private void writeHeader() throws IOException {
		// After the header is written at offset 0, the pointer moves back to the end so later PCM
		// is appended after the data instead of over the header.
		randomAccessFile.seek(0);
		FileHelper.writeWavHeader(randomAccessFile, payloadSize, SAMPLE_RATE, BITS_PER_SAMPLE);
		randomAccessFile.seek(randomAccessFile.length());
	}
}
