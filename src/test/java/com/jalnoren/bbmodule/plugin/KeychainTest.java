/*
 * Exercises the key-value store reached through BoxBo, which lives in an XML file on external
 * storage, along with BitmapUtil's image scaling. The tests show that values reach the file when
 * controller.pause() runs, and that a new Main reloads them after plugins are cleared. Keys the
 * file cannot hold are refused without harming stored values. Binary file contents survive a round
 * trip through a key, and scaled pictures land at exact sizes in both external storage and the
 * app's data folder.
 */
package com.jalnoren.bbmodule.plugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.jalnoren.bbmodule.plugin.box.po.BBKeyChainPo;
import com.jalnoren.bbmodule.plugin.box.service.PullBBUserDefaultService;
import com.jalnoren.bbmodule.system.jni.PlatformSystem;
import com.jalnoren.bbmodule.system.jni.plugin.manage.BoxBo;
import com.jalnoren.bbmodule.utils.BitmapUtil;
import com.tv.jalnoren.song2.GameTest;
import com.tv.jalnoren.song2.Main;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;

public class KeychainTest extends GameTest {

    /**
     * The store's file; the tests read it directly to see what has been written.
     */
    private final File keychain = new File(Environment.getExternalStorageDirectory(),
            "com.ralbetec.jalnoren/BabyUserDefault.xml");

    private String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void setGetContainsDelete() {
        BoxBo.setKeyChain("level", "7");
        assertEquals("7", BoxBo.getKeyChain("level"));
        assertTrue(BoxBo.containsKeyChain("level"));
        assertTrue(BoxBo.deleteKeyChain("level"));
        assertFalse(BoxBo.containsKeyChain("level"));
        assertEquals("", BoxBo.getKeyChain("level"));

        BoxBo.setKeyChain("", "x");
        assertEquals("", BoxBo.getKeyChain(""));
        assertEquals("", BoxBo.getKeyChain(null));
        assertFalse(BoxBo.containsKeyChain(null));
        assertFalse(BoxBo.deleteKeyChain(""));
    }

    @Test
    public void valuesAreKeptAcrossRuns() throws Exception {
        // The file already exists at the start, with bband_init set to 0.
        assertTrue(read(keychain).contains("<bband_init>0</bband_init>"));
        BoxBo.setKeyChain("stars", "12");
        controller.pause();
        assertTrue(read(keychain).contains("<stars>12</stars>"));
        // This is set after the last pause, so the reloaded store below must not have it.
        BoxBo.setKeyChain("unsaved", "1");

        PlatformSystem.plugins.clear();
        Robolectric.buildActivity(Main.class).setup();
        assertEquals("12", BoxBo.getKeyChain("stars"));
        assertFalse(BoxBo.containsKeyChain("unsaved"));
    }

    @Test
    public void aKeyOrValueTheFileCannotHoldLosesNoStoredValue() throws Exception {
        BoxBo.setKeyChain("stars", "12");
        // A key with a space is refused, while a null value is saved as an empty string, and stars
        // is still in the written file.
        BoxBo.setKeyChain("my key", "1");
        assertFalse(BoxBo.containsKeyChain("my key"));
        BoxBo.setKeyChain("note", null);
        controller.pause();
        BBKeyChainPo saved = PullBBUserDefaultService.getKeyChain(new FileInputStream(keychain));
        assertEquals("12", saved.getInfos().get("stars"));
        assertEquals("", saved.getInfos().get("note"));
    }

    @Test
    public void streamsMoveValuesBetweenKeysAndFiles() throws Exception {
        File file = new File(main.getFilesDir(), "stream.bin");
        // All 256 byte values from 0 to 255, so the round trip shows binary content is kept
        // intact.
        byte[] bytes = new byte[256];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) i;
        }
        Files.write(file.toPath(), bytes);
        assertTrue(BoxBo.saveKeychainStream("notes", file.getPath()));
        controller.pause();

        File back = new File(main.getFilesDir(), "back.bin");
        assertTrue(BoxBo.loadKeychainStream("notes", back.getPath()));
        assertArrayEquals(bytes, Files.readAllBytes(back.toPath()));
        // Loading a key that was never saved fails, and so does saving from an empty path.
        assertFalse(BoxBo.loadKeychainStream("missing", back.getPath()));
        assertFalse(BoxBo.saveKeychainStream("notes", ""));
    }

    @Test
    public void scaledPicturesAreWrittenToExternalStorageAndData() throws Exception {
        File source = new File(Environment.getExternalStorageDirectory(), "source.png");
        writePicture(source, 40, 30);

        // The test does not create the pictures folder beforehand.
        String sized = Environment.getExternalStorageDirectory() + "/pictures/sized.png";
        assertTrue(BitmapUtil.scaleImage(main, source.getPath(), sized, 20, 10));
        Bitmap read = BitmapFactory.decodeFile(sized);
        assertEquals(20, read.getWidth());
        assertEquals(10, read.getHeight());

        String half = Environment.getExternalStorageDirectory() + "/pictures/half.png";
        // A factor of 0.5 turns 40x30 into 20x15. The /data/data path is checked by reading the
        // same file from main's files directory.
        assertTrue(BitmapUtil.scaleImage(main, source.getPath(), half, 0.5f));
        assertTrue(BitmapUtil.scaleImage(main, source.getPath(), "/data/data/com.tv.jalnoren.song2/files/half.png",
                0.5f));
        for (String path : new String[] { half, new File(main.getFilesDir(), "half.png").getPath() }) {
            read = BitmapFactory.decodeFile(path);
            assertEquals(20, read.getWidth());
            assertEquals(15, read.getHeight());
        }
    }
}
