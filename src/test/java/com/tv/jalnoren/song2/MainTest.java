/*
 * Tests Main, the game shell, on a 1200x540 landscape screen, with the Lua bridge's and game's
 * printed lines captured by LuaOutput. Before each test NotingPlugin is appended to the static
 * list Const.PLUGIN_NAMES; @After restores the list and the console. The tests cover how the game
 * view and side boards are laid out, which plugins are built, and the lifecycle calls they get.
 * They also cover how pause, resume and keys reach Lua, how the confirm and quit dialogs map
 * buttons to Lua functions or exit, and how an asset is copied.
 */
package com.tv.jalnoren.song2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalnoren.bbmodule.plugin.base.Plugin;
import com.jalnoren.bbmodule.system.jni.LuaCaller;
import com.jalnoren.bbmodule.system.jni.PlatformSystem;
import com.jalnoren.bbmodule.system.jni.plugin.manage.OthersBo;
import com.ralbetec.framework.activity.FrameworkActivity;
import com.ralbetec.framework.constant.Const;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

/** The game shell: Main started as the launcher starts it, on a 1200x540 TV screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1200dp-h540dp-land-mdpi")
public class MainTest {

    /** A plugin that notes what Main does to it. */
    public static class NotingPlugin extends Plugin {
        /**
         * Static because Main builds the plugin from its class name and the test never holds the
         * instance; start() clears it.
         */
        static final List<String> calls = new ArrayList<String>();

        /**
         * Records whether the activity field was already set when load runs.
         */
        public void load() {
            calls.add("load " + (activity != null));
        }

        public void unload() {
            calls.add("unload");
        }

        public void pause() {
            calls.add("pause");
        }

        public void resume() {
            calls.add("resume");
        }
    }

    /**
     * The list as it was before start() swaps in a longer copy, kept to restore the shared static
     * in stop().
     */
    private final String[] pluginNames = Const.PLUGIN_NAMES;
    private LuaOutput out;
    private ActivityController<Main> controller;

    @Before
    public void start() {
        PlatformSystem.plugins.clear();
        NotingPlugin.calls.clear();
        String[] names = Arrays.copyOf(pluginNames, pluginNames.length + 1);
        names[pluginNames.length] = NotingPlugin.class.getName();
        Const.PLUGIN_NAMES = names;
        // Created before setup so output printed while Main starts is caught.
        out = new LuaOutput();
        controller = Robolectric.buildActivity(Main.class).setup();
    }

    @After
    public void stop() {
        Const.PLUGIN_NAMES = pluginNames;
        out.close();
    }

    @Test
    public void startsFramesPluginsAndPassesPauseAndResume() {
        Main main = controller.get();
        ViewGroup content = (ViewGroup) main.findViewById(android.R.id.content);
        LinearLayout frame = (LinearLayout) content.getChildAt(0);
        // Three children: left board, game view, right board. On 1200x540 the game is 960x540,
        // leaving 240 px as two 120 px boards, so the game starts at x 120 and the right board at
        // 120 + 960 = 1080.
        assertEquals(3, frame.getChildCount());
        assertTrue(frame.getChildAt(0) instanceof ImageView);
        assertTrue(((ImageView) frame.getChildAt(0)).getDrawable() != null);
        ViewGroup.LayoutParams game = frame.getChildAt(1).getLayoutParams();
        assertTrue(frame.getChildAt(1) instanceof Cocos2dxGLSurfaceView);
        assertEquals(960, game.width);
        assertEquals(540, game.height);
        assertEquals(120, frame.getChildAt(0).getLayoutParams().width);
        assertEquals(120, frame.getChildAt(1).getLeft());
        assertEquals(0, frame.getChildAt(1).getTop());
        assertTrue(frame.getChildAt(2) instanceof ImageView);
        assertEquals(1080, frame.getChildAt(2).getLeft());

        // A listed plugin must be in PlatformSystem.plugins exactly when its class loads, so
        // absent classes are skipped rather than failing the start.
        for (String name : Const.PLUGIN_NAMES) {
            boolean built = true;
            try {
                Class.forName(name);
            } catch (ClassNotFoundException e) {
                built = false;
            }
            assertEquals(name, built, PlatformSystem.plugins.containsKey(name));
        }
        assertEquals(Arrays.asList("load true", "resume"), NotingPlugin.calls);
        out.take();

        // Pause and resume each reach both the Lua global handler and the game.
        controller.pause();
        String paused = out.take();
        assertTrue(paused.contains("[Lua] game_global_event_handler <- GLOBAL_EVENT_PAUSE"));
        assertTrue(paused.contains("[game] gamePause"));
        controller.resume();
        String resumed = out.take();
        assertTrue(resumed.contains("[Lua] game_global_event_handler <- GLOBAL_EVENT_RESUME"));
        assertTrue(resumed.contains("[game] gameResume"));

        // Finishing unloads each plugin and empties the map.
        main.finish();
        assertEquals(Arrays.asList("load true", "resume", "pause", "resume", "unload"), NotingPlugin.calls);
        assertTrue(PlatformSystem.plugins.isEmpty());
    }

    /** A game whose top and bottom boards are a plain one and a drawable, not frame images. */
    public static class PlainBoards extends FrameworkActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Both boards are set before super.onCreate; the test reads them from the layout that
            // results.
            setTopFrame(null, FrameType.EMPTY);
            setBottomFrame(com.jalnoren.bbmodule.plugin.videoview.R.drawable.btnback, FrameType.DRAWABLE);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    @Config(qualifiers = "w1024dp-h768dp-land-mdpi")
    public void boardsFillWhatTheGameViewLeavesOnA4To3Screen() {
        // landscape 960x540 game: 1024x576 view, a 1024x96 board above and below
        Activity plain = Robolectric.buildActivity(PlainBoards.class).setup().get();
        LinearLayout frame = (LinearLayout) ((ViewGroup) plain.findViewById(android.R.id.content)).getChildAt(0);
        // Scaling 960x540 to width 1024 gives height 1024 x 540 / 960 = 576, and (768 - 576) / 2 =
        // 96 per board.
        for (int board : new int[] { 0, 2 }) {
            assertEquals(1024, frame.getChildAt(board).getLayoutParams().width);
            assertEquals(96, frame.getChildAt(board).getLayoutParams().height);
        }
        // portrait 540x960 game: 432x768 view, a 296x768 board each side
        Const.SCREEN_PROTRAIT = true;
        // SCREEN_PROTRAIT is static, so finally resets it for other tests. Height 768 scales
        // 540x960 to width 768 x 540 / 960 = 432, and (1024 - 432) / 2 = 296 per side.
        try {
            Main portrait = Robolectric.buildActivity(Main.class).setup().get();
            frame = (LinearLayout) ((ViewGroup) portrait.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(432, frame.getChildAt(1).getLayoutParams().width);
            for (int board : new int[] { 0, 2 }) {
                assertEquals(296, frame.getChildAt(board).getLayoutParams().width);
                assertEquals(768, frame.getChildAt(board).getLayoutParams().height);
            }
        } finally {
            Const.SCREEN_PROTRAIT = false;
        }
    }

    @Test
    public void keyReleasedReachesLuaButVolumeKeysDoNot() {
        Main main = controller.get();
        out.take();
        // A released OK key reaches the Lua handler as the event name plus its key code, 23 for
        // DPAD_CENTER; a volume key prints no Lua line.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        assertTrue(out.take().contains("[Lua] game_global_event_handler <- GLOBAL_EVENT_KEY_DOWN23"));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(out.take().contains("[Lua]"));
    }

    @Test
    public void confirmDialogCallsEachButtonsFunctionAndResumes() {
        // 5 and 6 are Lua function ids: positive calls 6, negative 5, each with {}, and cancel
        // calls neither. Showing pauses the game; positive and cancel resume it. Idling the looper
        // runs the work the clicks post.
        OthersBo.showConfirmDialog("Leave?", "Stay", "Go", 5, 6);
        assertTrue(out.take().contains("[game] gamePause"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String ok = out.take();
        assertTrue(ok.contains("[game] gameResume"));
        assertTrue(ok.contains("[Lua] function 6 <- {}"));

        OthersBo.showConfirmDialog("Leave?", "Stay", "Go", 5, 6);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String cancel = out.take();
        assertTrue(cancel.contains("[Lua] function 5 <- {}"));
        assertFalse(cancel.contains("function 6"));

        OthersBo.showConfirmDialog("Leave?", "Stay", "Go", 5, 6);
        out.take();
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        String cancelled = out.take();
        assertTrue(cancelled.contains("[game] gameResume"));
        assertFalse(cancelled.contains("[Lua] function"));
    }

    @Test
    public void quitDialogNoResumesYesExits() {
        Main main = controller.get();
        // No resumes and keeps main alive; yes prints gameExit, finishes main and kills the
        // current process, which ShadowProcess records.
        OthersBo.showQuitDialog();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(com.jalnoren.bbmodule.system.jni.R.string.quitOrReturn),
                shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(out.take().contains("[game] gameResume"));
        assertFalse(main.isFinishing());

        OthersBo.showQuitDialog();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(out.take().contains("[game] gameExit"));
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void luaCallerReachesTheBridgeAndSkipsFunctionZero() {
        out.take();
        // Id 0 is skipped by both callLuaFunction overloads, so only the global event and function
        // 7 print, in call order.
        LuaCaller.callGlobalLuaFunction("GLOBAL_EVENT_X");
        LuaCaller.callLuaFunction(0);
        LuaCaller.callLuaFunction(0, "{a=1}");
        LuaCaller.callLuaFunction(7, "{a=1}");
        assertEquals("[Lua] game_global_event_handler <- GLOBAL_EVENT_X\n[Lua] function 7 <- {a=1}\n",
                out.take());
    }

    @Test
    public void copyAssetsCopiesOneAssetIntoANewDirectory() throws Exception {
        File dir = new File(controller.get().getFilesDir(), "new/dir");
        // copyAssets creates the nested new/dir path and writes top.png with the asset's exact
        // bytes.
        Main.copyAssets("frame/frame_top.png", dir.getPath(), "top.png");
        byte[] asset = IOUtils.toByteArray(controller.get().getAssets().open("frame/frame_top.png"));
        assertArrayEquals(asset, Files.readAllBytes(new File(dir, "top.png").toPath()));
    }
}
