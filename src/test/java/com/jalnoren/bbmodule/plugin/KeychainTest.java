package com.jalnoren.bbmodule.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.jalnoren.bbmodule.system.jni.PlatformSystem;
import com.jalnoren.bbmodule.system.jni.plugin.manage.BoxBo;
import com.jalnoren.bbmodule.utils.BitmapUtil;
import com.tv.jalnoren.song2.GameTest;
import com.tv.jalnoren.song2.Main;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;

public class KeychainTest extends GameTest {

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
        assertTrue(read(keychain).contains("<bband_init>0</bband_init>"));
        BoxBo.setKeyChain("stars", "12");
        controller.pause();
        assertTrue(read(keychain).contains("<stars>12</stars>"));
        BoxBo.setKeyChain("unsaved", "1");

        PlatformSystem.plugins.clear();
        Robolectric.buildActivity(Main.class).setup();
        assertEquals("12", BoxBo.getKeyChain("stars"));
        assertFalse(BoxBo.containsKeyChain("unsaved"));
    }

    @Test
    public void streamsMoveValuesBetweenKeysAndFiles() throws Exception {
        File file = new File(main.getFilesDir(), "stream.txt");
        BoxBo.setKeyChain("song", "la la");
        assertFalse(BoxBo.loadKeychainStream("song", file.getPath()));
        assertEquals("la la", read(file));

        Files.write(file.toPath(), "do re mi".getBytes(StandardCharsets.UTF_8));
        assertFalse(BoxBo.saveKeychainStream("notes", file.getPath()));
        assertEquals("do re mi", BoxBo.getKeyChain("notes"));
    }

    @Test
    public void scaledPicturesAreWrittenToExternalStorageAndData() throws Exception {
        File source = new File(Environment.getExternalStorageDirectory(), "source.png");
        writePicture(source, 40, 30);

        String sized = Environment.getExternalStorageDirectory() + "/pictures/sized.png";
        assertTrue(BitmapUtil.scaleImage(main, source.getPath(), sized, 20, 10));
        Bitmap read = BitmapFactory.decodeFile(sized);
        assertEquals(20, read.getWidth());
        assertEquals(10, read.getHeight());

        assertTrue(BitmapUtil.scaleImage(main, source.getPath(), "/data/data/com.tv.jalnoren.song2/files/half.png",
                0.5f));
        // the source is read at half its size (BitmapUtil.getBitmapFromSDCard), then scaled
        read = BitmapFactory.decodeFile(new File(main.getFilesDir(), "half.png").getPath());
        assertEquals(10, read.getWidth());
        assertEquals(8, read.getHeight());
    }
}
