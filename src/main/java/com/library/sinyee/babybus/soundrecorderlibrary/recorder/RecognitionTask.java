/*
 * Voice-activity detection over the shared recorder. onPreExecute starts a producer thread that
 * reads sample buffers and keeps the newest three in recordedPoolBlockingQueue. doInBackground
 * takes buffers from that queue, classifies each with VoiceHelper.isVoiceValid, and gathers
 * consecutive voiced buffers as bytes in voicePool. A run that ends after at least
 * ConitinueMinNoiceMiSeconds is saved as a wav file under cache/sounds; shorter runs, and runs
 * longer than ConitinueVoiceMiSeconds, are dropped. Progress codes from -1 to 5 are mapped in
 * onProgressUpdate to log lines and CommonData flags.
 */
package com.library.sinyee.babybus.soundrecorderlibrary.recorder;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.util.Date;
import java.util.LinkedList;

public class RecognitionTask extends AsyncTask<Void, String, String> {

    /**
     * Every utterance saved by this task uses this same name under the cache sounds directory.
     */
    private String fileName;
    private Context context;

    public RecognitionTask(Context context_, String fileName_) {
        fileName = fileName_;
        context = context_;
    }

    @Override
    protected void onPreExecute() {
        // 触发界面事件，等待
        publishProgress("-1");

        new Thread(new Runnable() {

            @Override
            public void run() {
                Date tmpTime = new Date();
                // loop when in listening
                while (CommonData.isListening) {
                    if (CommonData.isRecognizing) {
                        // A new array is made for each read because queued arrays are handed to
                        // the consumer and must not be reused.
                        short[] b = new short[CommonData.bufferSizeInBytes / 2];
                        if (CommonData.recorder != null) {
                            int readLength = CommonData.recorder.read(b /*
                                                                         * short
                                                                         * data
                                                                         */,
                                    0 /* offset */, CommonData.bufferSizeInBytes / 2);
                            if (readLength > 0) {
                                // Below capacity the buffer is added directly. Otherwise the
                                // oldest is taken first; take does not wait here because the queue
                                // holds 3.
                                if (CommonData.recordedPoolBlockingQueue.size() < CommonData.voicePoolSize) {
                                    CommonData.recordedPoolBlockingQueue
                                            .add(b);
                                } else {
                                    // 如果队列满，取出一个抛掉，将新的加入队列
                                    try {
                                        CommonData.recordedPoolBlockingQueue
                                                .take();
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    CommonData.recordedPoolBlockingQueue.add(b);
                                    // Stays true from the first time the queue has been full.
                                    CommonData.BlockQueueReady = true;
                                }
                            }
                        }
                    }
                }
            }
        }).start();
    }

    @Override
    protected String doInBackground(Void... params) {
        // Collects the little-endian bytes of the current voiced run, one boxed Byte per element.
        LinkedList<Byte> voicePool = new LinkedList<Byte>();
        // Never reassigned, so the task returns "none" when listening stops.
        String resultString = "none";

        Date tempStartVoiceTime = null;

        // loop when in listening
        while (CommonData.isListening) {
            if (CommonData.isRecognizing) {
                try {
                    // Blocks until the producer thread supplies the next buffer.
                    short[] samples = CommonData.recordedPoolBlockingQueue
                            .take();

                    // 检测是否人类语音
                    if (VoiceHelper.isVoiceValid(samples,
                            CommonData.NoiseLevel, CommonData.SNRFixIndex)) {
                        // The first voiced buffer opens a run: it records the start time and
                        // stores the buffer.
                        if (!CommonData.RecogniseStart) {
                            // 刚开始录
                            publishProgress("1");
                            CommonData.RecogniseStart = true;
                            CommonData.RecogniseEnd = false;
                            tempStartVoiceTime = new Date();
                            // save byte to pool
                            VoiceHelper.push2pool(
                                    VoiceHelper.short2Byte(samples),
                                    voicePool);
                            // continue skips the flag reset at the end of the loop body.
                            continue;

                        } else {
                            // Time since the run began; for example 21000 ms exceeds the 20000 ms
                            // limit, so the run is dropped and the threshold rises by 3 dB.
                            long elapsedMillis = new Date().getTime()
                                    - tempStartVoiceTime.getTime();
                            // 当开始录音时间很久后，说明是噪音 放弃 同时提高阙值
                            if (tempStartVoiceTime != null
                                    && elapsedMillis > CommonData.ConitinueVoiceMiSeconds) {
                                // 当连续持续录音过久，放弃
                                // 奇怪的噪音，提高后续的门限值
                                CommonData.NoiseLevel = CommonData.NoiseLevel + 3;

                                voicePool.clear();

                                tempStartVoiceTime = null;
                                CommonData.RecogniseStart = false;
                                CommonData.RecogniseEnd = true;
                                // Code 4 reports the timeout together with the elapsed
                                // milliseconds.
                                publishProgress("4", "超时了" + elapsedMillis + "ms");
                                voicePool.clear();
                            } else {
                                // save byte to pool
                                VoiceHelper.push2pool(
                                        VoiceHelper.short2Byte(samples),
                                        voicePool);
                                continue;
                            }
                        }
                    } else {
                        // 当前片段不是人声
                        if (CommonData.RecogniseStart) {
                            // 录音中遇到非人声，当前识别结束
                            CommonData.RecogniseEnd = true;
                            CommonData.RecogniseStart = false;

                            // 语音持续过短则放弃
                            if (tempStartVoiceTime != null
                                    && new Date().getTime()
                                    - tempStartVoiceTime.getTime() < CommonData.ConitinueMinNoiceMiSeconds) {
                                // A run shorter than 500 ms, for example 300 ms, is logged,
                                // reported as code 3 and its buffered bytes discarded.
                                Log.i("traceVoice", new Date().getTime()
                                        - tempStartVoiceTime.getTime()
                                        + " miSeconds");
                                long lastMiSeconds = new Date().getTime()
                                        - tempStartVoiceTime.getTime();
                                publishProgress("3",
                                        String.valueOf(lastMiSeconds) + "ms");

                                voicePool.clear();
                                continue;

                            }

                            // 如果结束，则开始生成wav 文件。

                            long lastMiSeconds = new Date().getTime()
                                    - tempStartVoiceTime.getTime();
                            // save byte to pool
                            VoiceHelper.push2pool(
                                    VoiceHelper.short2Byte(samples),
                                    voicePool);
                            // The run lasted at least 500 ms; the unvoiced buffer that ended it
                            // was just appended, so the file keeps that tail. Code 2 carries the
                            // duration and musicPath.
                            publishProgress("2",
                                    String.valueOf(lastMiSeconds) + "ms",
                                    CommonData.musicPath);
                            // The pooled bytes are written as a wav at RECORDER_SAMPLERATE and 16
                            // bits per sample.
                            FileHelper.save2WavFileWithVoiceModify(voicePool,
                                    context.getCacheDir().toString() + "/sounds/"
                                            + fileName, CommonData.RECORDER_SAMPLERATE,
                                    CommonData.RECORDER_BPP);
                            voicePool.clear();
                            // Code 5 marks success and sets CommonData.isRecordOk.
                            publishProgress("5");
                            continue;
                        }
                        // Reached for unvoiced buffers when no run is open, so the flags are reset
                        // on each quiet buffer.
                        CommonData.RecogniseEnd = true;
                        CommonData.RecogniseStart = false;
                    }

                } catch (InterruptedException e) {
                    // An interrupted take is only logged and the loop goes on while listening.
                    e.printStackTrace();
                }
            }
        }
        return resultString;
    }

    @Override
    protected void onProgressUpdate(String... progress) {
        // Progress is ignored while recognition is paused.
        boolean toastmessage = CommonData.isRecognizing;
        if (toastmessage) {
            // The first argument is a numeric code; progress[1] carries a duration for codes 2, 3
            // and 4.
            switch (Integer.parseInt(progress[0])) {
                case -1:
                    Log.i("detectResult", "准备录音。。。");
                    CommonData.manIsTalking = false;
                    break;
                case 1:
                    Log.i("detectResult", "检测人声输入开始ing");
                    CommonData.manIsTalking = true;
                    break;
                case 2:
                    Log.i("detectResult", "检测人声输入结束！！！，持续时间=" + progress[1]);
                    CommonData.manIsTalking = false;
                    break;
                case 3:
                    Log.i("detectResult", "语音持续过短，明显不是有效人声，放弃，持续时间=" + progress[1]);
                    CommonData.manIsTalking = false;
                    break;
                case 4:
                    Log.i("detectResult", "语音持续过长，无法持续如此场的人声，放弃，持续时间=" + progress[1]);
                    CommonData.manIsTalking = false;
                    break;
                case 5:
                    Log.i("detectResult", "语言文件生成成功！");
                    CommonData.isRecordOk = true;
                    break;
                default:
                    break;
            }
        }
    }
}
