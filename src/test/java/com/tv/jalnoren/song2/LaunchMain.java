package com.tv.jalnoren.song2;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Starts the game as a TV would, with Robolectric as the Android host (README: "Start"):
 * Main is created and resumed, the OK key is released, the game is paused, resumed and finished.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class LaunchMain {

    @Test
    public void launch() {
        System.out.println("== create and resume Main");
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
        System.out.println("== plugins loaded: " + controller.get().getPlugins().keySet());
        System.out.println("== release the OK key");
        // Only the key release is sent. Main passes released keys to Lua, as MainTest checks.
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        System.out.println("== pause");
        controller.pause();
        System.out.println("== resume");
        controller.resume();
        System.out.println("== finish");
        // In Robolectric, finish() alone does not run the lifecycle. The controller drives pause,
        // stop and destroy explicitly.
        controller.get().finish();
        controller.pause().stop().destroy();
        System.out.println("== done");
    }
}
