/*
 * Checks the sound, recording, duration and voice-change bridges through Robolectric shadows. A
 * listener set before each test records every MediaPlayer in creation order, so tests find the
 * player behind an id by index. Recording reads from a scripted microphone source, and the test
 * compares the WAV file written byte for byte. Duration and stretching are checked on AMR and WAV
 * files built by hand in external storage.
 */
package com.jalnoren.bbmodule.plugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;
import android.os.Environment;

import com.jalnoren.bbmodule.plugin.record.third.AndroidJNI;
import com.jalnoren.bbmodule.system.jni.plugin.manage.RecordBo;
import com.jalnoren.bbmodule.system.jni.plugin.manage.SoundBo;
import com.tv.jalnoren.song2.GameTest;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

public class SoundRecordTest extends GameTest {

    /**
     * Parallel lists: index i holds the i-th player made in this test and its shadow. They are
     * instance fields, so each test starts empty.
     */
    private final List<MediaPlayer> created = new ArrayList<MediaPlayer>();
    private final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
    private final File dir = Environment.getExternalStorageDirectory();

    @Before
    public void device() {
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            created.add(player);
            players.add(shadow);
        });
    }

    @Test
    public void soundsPlayPauseResumeAndStopById() throws Exception {
        // Every data source now reports a 1500 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(1500, 0));
        int asset = SoundBo.playSound("frame/frame_top.png", true);
        assertTrue(asset >= 0);
        MediaPlayer looping = created.get(0);
        assertTrue(looping.isPlaying());
        assertTrue(looping.isLooping());
        assertEquals(1500, SoundBo.soundDuration("frame/frame_top.png"));

        String path = new File(dir, "voice.wav").getPath();
        int file = SoundBo.playSound(path, false);
        // Three players have been made by now. The file's player is the third, at index 2.
        MediaPlayer once = created.get(2);
        assertEquals(DataSource.toDataSource(path), players.get(2).getDataSource());
        assertFalse(once.isLooping());
        assertTrue(file != asset);

        SoundBo.pauseSound(asset);
        assertFalse(looping.isPlaying());
        // An id of -1 must be ignored without throwing.
        SoundBo.pauseSound(-1);
        SoundBo.resumeSound(asset);
        assertTrue(looping.isPlaying());

        // Pausing the activity stops every sound. Resuming restarts both, including the one never
        // paused by id.
        controller.pause();
        assertFalse(looping.isPlaying());
        assertFalse(once.isPlaying());
        controller.resume();
        assertTrue(looping.isPlaying());
        assertTrue(once.isPlaying());

        // A stopped sound's player is released (END). Finishing the activity releases the looping
        // one too.
        SoundBo.stopSound(file);
        assertEquals(ShadowMediaPlayer.State.END, players.get(2).getState());
        main.finish();
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }

    @Test
    public void recordingLeavesWhatTheMicrophoneGaveAndPlaysBack() throws Exception {
        // 3200 bytes of a repeating pattern, so any dropped, doubled or reordered byte shows up in
        // the comparison.
        final byte[] voice = new byte[3200];
        for (int i = 0; i < voice.length; i++) {
            voice[i] = (byte) (i * 7);
        }
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // Counts bytes already handed out. Once all 3200 are given, reads return 0, so the
            // microphone yields exactly voice.
            int given = 0;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                int n = Math.min(size, voice.length - given);
                System.arraycopy(voice, given, data, offset, n);
                given += n;
                return n;
            }
        });
        File recording = new File(dir, "child.wav");
        File second = new File(dir, "second.wav");
        RecordBo.startRecord(recording.getPath(), 1, 2, 0f, 0f, 0f);
        // A second start while recording is ignored, so second.wav is never created.
        RecordBo.startRecord(second.getPath(), 1, 2, 0f, 0f, 0f);
        // Waits up to 5 s for the 44-byte header plus every sample to be on disk.
        long until = System.currentTimeMillis() + 5000;
        while (recording.length() < 44 + voice.length && System.currentTimeMillis() < until) {
            Thread.sleep(10);
        }
        RecordBo.stopRecord();
        assertFalse(second.exists());

        byte[] wav = Files.readAllBytes(recording.toPath());
        assertEquals("RIFF", new String(wav, 0, 4, "US-ASCII"));
        ByteBuffer header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        // In the 44-byte header, offset 40 holds the data size, which must equal the sample bytes
        // that follow.
        assertEquals(voice.length, header.getInt(40));
        assertArrayEquals(voice, Arrays.copyOfRange(wav, 44, wav.length));

        // Gives the recording a known duration so the playback player can prepare. It is the first
        // player of this test.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recording.getPath()), new MediaInfo(200, 0));
        RecordBo.playRecord(recording.getPath());
        assertTrue(created.get(0).isPlaying());
    }

    @Test
    public void recordingIntoAFolderThatIsNotThereRecordsNothingAndEndsQuietly() {
        // The parent folders do not exist, so prepare fails and prints its message. Nothing may
        // throw, report a stop failure or create the file.
        File recording = new File(dir, "no/such/folder/child.wav");
        RecordBo.startRecord(recording.getPath(), 1, 2, 0f, 0f, 0f);
        RecordBo.stopRecord();
        String printed = out.take();
        assertTrue(printed.contains("[ExtAudioRecorder]prepare() fail!"));
        assertFalse(printed.contains("NullPointerException"));
        assertFalse(printed.contains("stop() fail!"));
        assertFalse(recording.exists());
    }

    @Test
    public void amrLengthIsTwentyMillisecondsAFrame() throws Exception {
        ByteArrayOutputStream amr = new ByteArrayOutputStream();
        // An AMR header, then 20 frames of 32 bytes each (a 0x3C byte plus 31 zeros). At 20 ms a
        // frame that is 400 ms. A missing file gives -1.
        amr.write("#!AMR\n".getBytes("US-ASCII"));
        for (int frame = 0; frame < 20; frame++) {
            amr.write(0x3C);
            amr.write(new byte[31]);
        }
        File file = new File(dir, "speech.amr");
        Files.write(file.toPath(), amr.toByteArray());
        assertEquals(400f, RecordBo.getEasyRecordSoundDuration(file.getPath()), 0f);
        assertEquals(-1f, RecordBo.getEasyRecordSoundDuration(new File(dir, "missing.amr").getPath()), 0f);
    }

    @Test
    public void voiceChangeStretchesTheWav() throws Exception {
        // One second of 16-bit mono samples at 8000 Hz: a 440 Hz sine with amplitude 8000.
        int frames = 8000;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream wav = new DataOutputStream(bytes);
        // DataOutputStream writes big-endian, so reverseBytes stores each field little-endian.
        // Fields: chunk size 36 + data, fmt size 16, format 1, 1 channel, 8000 Hz, byte rate
        // 16000, block align 2, 16 bits.
        wav.writeBytes("RIFF");
        wav.writeInt(Integer.reverseBytes(36 + frames * 2));
        wav.writeBytes("WAVEfmt ");
        wav.writeInt(Integer.reverseBytes(16));
        wav.writeShort(Short.reverseBytes((short) 1));
        wav.writeShort(Short.reverseBytes((short) 1));
        wav.writeInt(Integer.reverseBytes(8000));
        wav.writeInt(Integer.reverseBytes(16000));
        wav.writeShort(Short.reverseBytes((short) 2));
        wav.writeShort(Short.reverseBytes((short) 16));
        wav.writeBytes("data");
        wav.writeInt(Integer.reverseBytes(frames * 2));
        for (int i = 0; i < frames; i++) {
            wav.writeShort(Short.reverseBytes((short) (8000 * Math.sin(2 * Math.PI * 440 * i / 8000))));
        }
        File in = new File(dir, "in.wav");
        File out = new File(dir, "out.wav");
        Files.write(in.toPath(), bytes.toByteArray());

        // The local out File hides the inherited out. The output must keep 8000 Hz at offset 24
        // and hold half the frames, within 400.
        AndroidJNI.soundStretch.process(in.getPath(), out.getPath(), 0f, 0f, 100f);
        ByteBuffer result = ByteBuffer.wrap(Files.readAllBytes(out.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(8000, result.getInt(24));
        int outFrames = result.getInt(40) / 2;
        assertEquals(frames / 2, outFrames, frames / 20);
    }
}
