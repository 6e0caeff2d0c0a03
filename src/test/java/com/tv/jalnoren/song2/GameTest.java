package com.tv.jalnoren.song2;

import android.graphics.Bitmap;
import android.os.Environment;

import com.jalnoren.bbmodule.system.jni.PlatformSystem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

/** Starts Main, with its plugins, before each test, as the launcher would (storage mounted); catches what is printed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public abstract class GameTest {

    protected LuaOutput out;
    protected ActivityController<Main> controller;
    protected Main main;

    @Before
    public void startMain() {
        // The plugin map is static and outlives each activity, so it is emptied before Main loads
        // its plugins again.
        PlatformSystem.plugins.clear();
        // Storage is marked mounted before Main is built, since Main starts with it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Output is caught before setup so startup printing goes to the buffer. take() then drops
        // it, and each test sees only its own output.
        out = new LuaOutput();
        controller = Robolectric.buildActivity(Main.class).setup();
        main = controller.get();
        out.take();
    }

    /** Writes a blank PNG picture of the given size, as the gallery or the game would leave one. */
    protected static File writePicture(File file, int width, int height) throws IOException {
        FileOutputStream stream = new FileOutputStream(file);
        // PNG ignores the quality argument, since it is lossless.
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, stream);
        stream.close();
        return file;
    }

    @After
    public void finishMain() {
        // Streams are restored only after finish, so anything printed while finishing is still
        // caught and echoed.
        main.finish();
        out.close();
    }
}
