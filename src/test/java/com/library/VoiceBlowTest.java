/*
 * Drives the voice recorder and blow detector from a scripted microphone: Robolectric's
 * AudioRecord shadow reads from Microphone, one fixed-level buffer per 20 ms. The recognition
 * tasks read on their own thread and share static fields in CommonData and Blowing_CommonData.
 * Each test sets those fields before execute and polls them from the test thread, and @After
 * clears the listening flags.
 */
package com.library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Looper;

import com.library.ralbetec.jalnoren.soundrecorderlibrary.recorder.blowing.Blowing_CommonData;
import com.library.ralbetec.jalnoren.soundrecorderlibrary.recorder.blowing.Blowing_RecognitionTask;
import com.library.sinyee.babybus.soundrecorderlibrary.recorder.CommonData;
import com.library.sinyee.babybus.soundrecorderlibrary.recorder.RecognitionTask;
import com.library.sinyee.babybus.soundrecorderlibrary.recorder.VoiceHelper;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

/** Voice and blow detection, fed by the microphone (Robolectric's AudioRecord shadow). */
@RunWith(RobolectricTestRunner.class)
public class VoiceBlowTest {

    /** A microphone that gives, buffer by buffer, the levels asked, one buffer each 20 ms. */
    static class Microphone implements ShadowAudioRecord.AudioRecordSource {
        final List<Short> levels = new ArrayList<Short>();
        /**
         * Written on the task's reading thread and read by the test thread, hence volatile.
         */
        volatile int read = 0;
        /**
         * Blow state at the first quiet buffer (level under 1000) past the first read; MIN_VALUE
         * means none seen yet.
         */
        volatile int stateAtQuiet = Integer.MIN_VALUE;
        volatile boolean fileBeforeLongVoice = true;
        File file;

        Microphone add(int buffers, int level) {
            for (int i = 0; i < buffers; i++) {
                levels.add((short) level);
            }
            return this;
        }

        @Override
        public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
            if (read >= levels.size()) {
                return 0;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return 0;
            }
            // Read 16 means 3 quiet, 10 loud and 3 quiet buffers are done, so the file is checked
            // after the 200 ms voice and just before the long one.
            if (file != null && read == 16) {
                fileBeforeLongVoice = file.exists();
            }
            short level = levels.get(read++);
            if (level < 1000 && stateAtQuiet == Integer.MIN_VALUE && read > 1) {
                stateAtQuiet = Blowing_CommonData.ListeningState;
            }
            Arrays.fill(data, offset, offset + size, level);
            return size;
        }
    }

    /**
     * 8000 Hz mono 16-bit: a 320-byte buffer is 160 samples, 20 ms, matching the 20 ms sleep per
     * read.
     */
    private static AudioRecord microphone(int bufferSize) {
        AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        recorder.startRecording();
        return recorder;
    }

    @After
    public void stopListening() {
        CommonData.isListening = false;
        Blowing_CommonData.isStartBlowing = false;
    }

    @Test
    public void voiceLongerThanHalfASecondIsSavedAsWavAndAShortOneDropped() throws Exception {
        // Only the 40-buffer, 800 ms voice exceeds half a second; the 10-buffer, 200 ms one must
        // leave no file.
        Microphone mic = new Microphone().add(3, 0).add(10, 10000).add(3, 0).add(40, 10000).add(3, 0);
        mic.file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sounds/voice.wav");
        ShadowAudioRecord.setSource(mic);
        CommonData.bufferSizeInBytes = 320;
        CommonData.NoiseLevel = 60;
        CommonData.recorder = microphone(320);
        new RecognitionTask(RuntimeEnvironment.getApplication(), "voice.wav").execute();
        // Polls for about 5 s, idling the main looper so the task's main-thread steps run.
        for (int i = 0; i < 500 && !CommonData.isRecordOk; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(CommonData.isRecordOk);
        assertFalse(mic.fileBeforeLongVoice);
        ByteBuffer wav = ByteBuffer.wrap(Files.readAllBytes(mic.file.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(0x46464952, wav.getInt(0));
        assertEquals(8000, wav.getInt(24));
        assertEquals(16, wav.getShort(34));
        // WAV header: sample rate at 24, bits per sample at 34, data size at 40, samples from 44.
        // 40 loud buffers are 40 x 320 = 12800 bytes, so the size lies between 30 and 41 buffers
        // and the first sample is loud.
        int voiceBytes = wav.getInt(40);
        assertTrue(voiceBytes > 30 * 320 && voiceBytes <= 41 * 320);
        assertEquals(10000, wav.getShort(44));
    }

    @Test
    public void byteAndShortConversionsRoundTrip() {
        short[] samples = { 0, 1, -1, 12345, -32768, 32767 };
        // Little-endian: sample 1 becomes bytes 1, 0 at positions 2 and 3.
        byte[] bytes = VoiceHelper.short2Byte(samples);
        assertArrayEquals(new byte[] { 1, 0 }, Arrays.copyOfRange(bytes, 2, 4));
        assertArrayEquals(samples, VoiceHelper.byte2Short(bytes));
        List<Byte> pool = new ArrayList<Byte>();
        VoiceHelper.push2pool(bytes, pool);
        assertArrayEquals(samples, VoiceHelper.byte2Short(pool));
    }

    @Test
    public void loudBlowIsDetectedThenEnds() throws Exception {
        Microphone mic = new Microphone().add(30, 20000).add(10, 300);
        ShadowAudioRecord.setSource(mic);
        Blowing_CommonData.recorder = microphone(Blowing_CommonData.bufferSizeInBytes);
        // State starts at 0; the asserts expect 1 while the 600 ms blow is loud and -1 once it
        // goes quiet.
        Blowing_CommonData.ListeningState = 0;
        Blowing_CommonData.isStartBlowing = true;
        new Blowing_RecognitionTask().execute();
        for (int i = 0; i < 500 && Blowing_CommonData.ListeningState != -1; i++) {
            Thread.sleep(10);
        }
        Blowing_CommonData.isStartBlowing = false;
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, mic.stateAtQuiet);
        assertEquals(-1, Blowing_CommonData.ListeningState);
    }
}
