/*
 * Runs a background loop that turns each read from the shared recorder into a decibel level and
 * detects a blow. More than a set number of consecutive readings above 70 dB set the listening
 * state to 1, and a later reading below 63 dB ends the loop with state -1. Step counts reach the
 * shared step on the UI thread, and each finished task starts a new one so listening goes on.
 */
package com.library.ralbetec.jalnoren.soundrecorderlibrary.recorder.blowing;

import android.media.AudioRecord;
import android.os.AsyncTask;

public class Blowing_RecognitionTask extends AsyncTask<AudioRecord, String, Integer> {

    private double noiseLevel = 0;// 当前音量

    /**
     * 后台运行的方法，可以运行非UI线程，可以执行耗时的方法
     * */
    @Override
    protected Integer doInBackground(AudioRecord... recorder) {
        int step = 0;
        double listenSeconds = 0.2D; // 监听时间0.2秒
        // 16000 is the byte rate at 8000 Hz 16-bit mono, so 0.2 s gives ceil(3200 / 1024) = 4, and
        // a blow needs five loud readings in a row.
        int continueCount = (int) Math.ceil((16000 * listenSeconds) / Blowing_CommonData.bufferSizeInBytes);

        while (Blowing_CommonData.isStartBlowing) {
            // With the defaults, the 0.1 s window works out to one read of 512 samples per call.
            noiseLevel = Blowing_VoiceHelper.getNoiseDecibelWithShort(0.1, Blowing_CommonData.bufferSizeInBytes, Blowing_CommonData.RECORDER_SAMPLERATE, Blowing_CommonData.RECORDER_BPP, Blowing_CommonData.recorder);
            // A failed read leaves step unchanged rather than resetting it.
            if (noiseLevel < 1) {// 获取分贝值失败
                continue;
            }
            if (noiseLevel > 70) {
                step++;
                if (step > continueCount) {
                    publishProgress(step + "");
                    Blowing_CommonData.ListeningState = 1;
                    // 判断开始吹气啦
                }
            } else {
                step = 0;
            }
            if (Blowing_CommonData.ListeningState == 1) {// 处于吹气中才进行判断
                // 音量小于最高吹气音量即结束检测
                if (noiseLevel < Blowing_CommonData.BlowCommonDecibel + Blowing_CommonData.BlowLingeringFixIndex) {// 音量小于63（90-27）表明吹气完成
                    Blowing_CommonData.ListeningState = -1;
                    break;
                }
            }
        }
        return step;
    }

    @Override
    protected void onProgressUpdate(String... args) {
        //更新界面UI的方法
        Blowing_CommonData.step = Integer.parseInt(args[0]);
    }

    //运行在前台的UI线程，后台任务调用后，在前台运行
    @Override
    protected void onPostExecute(Integer result) {
        // 任务结束后重新开始监听
        Blowing_RecognitionTask task = new Blowing_RecognitionTask();
        task.execute();
    }

    @Override
    protected void onPreExecute() {//运行在UI线程，任务执行前，通常做一些准备工作
        // Runs on the UI thread before each run, so the shared count restarts at zero.
        Blowing_CommonData.step = 0;
    }
}
