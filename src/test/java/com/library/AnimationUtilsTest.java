/*
 * Exercises the game's helper libraries inside the Main activity that GameTest starts before each
 * test. The helpers covered are frame and repeating animations, SQLite table checks, date
 * formatting, manifest meta-data, path classification, bitmaps, error messages, memory logging and
 * MD5. Animations hang on an ImageView in main's content, so their scheduled frame changes run
 * only when advance idles Robolectric's main looper. The date test changes the process-wide
 * default time zone and restores it in a finally block.
 */
package com.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.ServiceInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import com.jalnoren.bbmodule.utils.BBDateUtil;
import com.jalnoren.bbmodule.utils.BBMemoryUtil;
import com.jalnoren.bbmodule.utils.BBSqliteUtil;
import com.jalnoren.bbmodule.utils.BitmapUtil;
import com.jalnoren.bbmodule.utils.ManifestUtil;
import com.jalnoren.bbmodule.utils.MessageUtil;
import com.jalnoren.bbmodule.utils.PathUtil;
import com.jalnotra.util.Md5Utils;
import com.library.sinyee.babybus.camerademo.animate.FrameAnimation;
import com.library.sinyee.babybus.camerademo.animate.RepeatAnimation;
import com.tv.jalnoren.song2.GameTest;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * Extends GameTest, so main is an already started Main and printed output is captured during every
 * test here.
 */
public class AnimationUtilsTest extends GameTest {

    private final Canvas canvas = new Canvas(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));

    /**
     * Adds a fresh 40x40 ImageView to main's content, so a drawable set on it has a view as its
     * callback for scheduling frame changes.
     */
    private ImageView shown() {
        ImageView view = new ImageView(main);
        main.addContentView(view, new android.view.ViewGroup.LayoutParams(40, 40));
        return view;
    }

    /**
     * Runs every main-looper task due within the next millis milliseconds; frame changes are
     * scheduled there, so animation time moves only when a test calls this.
     */
    private void advance(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void frameAnimationTellsStartEachFrameAndEnd() {
        final List<String> told = new ArrayList<String>();
        FrameAnimation animation = new FrameAnimation();
        // Three frames of 100 ms each; one-shot is set, so the listener is told end after the
        // third frame.
        for (int color : new int[] { Color.RED, Color.GREEN, Color.BLUE }) {
            animation.addFrame(new ColorDrawable(color), 100);
        }
        animation.setOneShot(true);
        animation.setOnFrameAnimationListener(new FrameAnimation.FrameAnimationListener() {
            public void onAnimationStart(FrameAnimation fa) {
                told.add("start");
            }

            public void onAnimationEnd(FrameAnimation fa) {
                told.add("end");
            }

            public void onAnimationFrame(int frameIndex, Drawable drawable, FrameAnimation fa) {
                told.add("frame" + frameIndex);
            }
        });
        shown().setImageDrawable(animation);
        // Trace: start comes first, then each draw reports the shown frame, and each 100 ms
        // advance moves one frame on. The expected list puts end ahead of frame2, so the end
        // notice comes on reaching the last frame, before the draw that reports it.
        animation.start();
        animation.draw(canvas);
        advance(100);
        animation.draw(canvas);
        advance(100);
        animation.draw(canvas);
        assertEquals("[start, frame0, frame1, end, frame2]", told.toString());
    }

    @Test
    public void repeatAnimationPlaysItsFramesAndAgainAfterItsInterval() {
        // Timings asserted below: after 100 ms the current frame index is 1. At 1099 ms the view
        // still holds byId, and at 1100 ms it holds a different, running RepeatAnimation, so a
        // repeat swaps in a new drawable.
        int[] ids = { com.jalnoren.bbmodule.plugin.videoview.R.drawable.btnplay,
                com.jalnoren.bbmodule.plugin.videoview.R.drawable.btnpause };
        ImageView view = shown();
        RepeatAnimation byId = new RepeatAnimation(main, ids, 0.1f, 1f);
        byId.play(view);
        assertTrue(byId.isRunning());
        advance(100);
        assertEquals(1, byId.getCurrentFrameIndex());
        byId.draw(canvas);
        advance(999);
        assertTrue(view.getDrawable() == byId);
        advance(1);
        assertNotSame(byId, view.getDrawable());
        assertTrue(((RepeatAnimation) view.getDrawable()).isRunning());

        RepeatAnimation byAsset = new RepeatAnimation(main,
                new String[] { "frame/frame_top.png", "", "frame/frame_left.png" }, 0.1f, 1f);
        // Three paths give two frames; the empty path adds none.
        assertEquals(2, byAsset.getNumberOfFrames());
    }

    @Test
    public void sqliteOpensFindsRecordsAndCloses() {
        // The table is made with the plain SQLite API and that handle closed, so openDatabase is
        // tested on an existing file.
        File file = new File(main.getFilesDir(), "game.db");
        SQLiteDatabase create = SQLiteDatabase.openOrCreateDatabase(file, null);
        create.execSQL("create table score (name text, level text)");
        create.close();

        SQLiteDatabase db = BBSqliteUtil.openDatabase(file.getPath());
        assertTrue(BBSqliteUtil.isTableEmpty(db, "score"));
        db.execSQL("insert into score values ('mia', '3')");
        assertFalse(BBSqliteUtil.isTableEmpty(db, "score"));
        // Each entry of where is a column that must equal its value: name and level match the row,
        // while changing level to 4 leaves no match.
        HashMap<String, String> where = new HashMap<String, String>();
        where.put("name", "mia");
        where.put("level", "3");
        assertTrue(BBSqliteUtil.isRecordInTable(db, "score", where));
        where.put("level", "4");
        assertFalse(BBSqliteUtil.isRecordInTable(db, "score", where));
        // A null where is true here with one row present.
        assertTrue(BBSqliteUtil.isRecordInTable(db, "score", null));
        assertNull(BBSqliteUtil.closeDatabase(db));
        assertFalse(db.isOpen());
    }

    @Test
    public void datesAreFormatted() {
        TimeZone zone = TimeZone.getDefault();
        // Formatting follows the default zone, so it is pinned to UTC and put back in finally so
        // later tests see the original zone.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            // 86400000 ms is one day and 3661000 ms is 1 h 1 min 1 s, so the instant is 1970-01-02
            // 01:01:01 UTC.
            assertEquals("19700102", BBDateUtil.transformYYYYMMdd(86400000L + 3661000L));
            assertEquals("19700102010101", BBDateUtil.transformYYYYMMddHHmmss(86400000L + 3661000L));
            assertTrue(BBDateUtil.get_Cur_Date().matches("\\d{4}-\\d{2}-\\d{2}"));
            assertEquals(BBDateUtil.getCurYear() + BBDateUtil.getCurMonth() + BBDateUtil.getCurDay(),
                    BBDateUtil.getCurDate());
            assertTrue(BBDateUtil.getCurHHmmss().matches("\\d{2}:\\d{2}:\\d{2}"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void manifestMetaDataOfEachComponent() {
        assertTrue(ManifestUtil.getMetaData(main).getBoolean("ENABLE_UMENG"));
        Bundle meta = new Bundle();
        meta.putString("channel", "tv");

        // Main's own entry, found through its launch intent, gets the bundle and is written back
        // to Robolectric's package manager; ACTIVITY with a null class then reads main's activity
        // meta-data.
        ActivityInfo activity = main.getPackageManager().resolveActivity(main.getIntent(), 0).activityInfo;
        activity.metaData = meta;
        shadowOf(main.getPackageManager()).addOrUpdateActivity(activity);
        assertEquals("tv", ManifestUtil.getMetaData(main, ManifestUtil.ACTIVITY, null).getString("channel"));

        // Service and receiver entries are registered by class name under main's package, so the
        // lookups by class find the bundle.
        ServiceInfo service = new ServiceInfo();
        service.name = Service.class.getName();
        service.packageName = main.getPackageName();
        service.metaData = meta;
        shadowOf(main.getPackageManager()).addOrUpdateService(service);
        assertEquals("tv", ManifestUtil.getServiceMetaData(main, Service.class).getString("channel"));

        ActivityInfo receiver = new ActivityInfo();
        receiver.name = Receiver.class.getName();
        receiver.packageName = main.getPackageName();
        receiver.metaData = meta;
        shadowOf(main.getPackageManager()).addOrUpdateReceiver(receiver);
        assertEquals("tv", ManifestUtil.getMetaData(main, ManifestUtil.RECEIVER, Receiver.class)
                .getString("channel"));
        // A type code the util does not handle yields null.
        assertNull(ManifestUtil.getMetaData(main, 9, null));
    }

    @Test
    public void pathsBitmapsMessagesMemoryAndMd5() {
        // checkPath sorts a path under the data directory, one under external storage, and a bare
        // relative name taken as an asset.
        assertEquals(PathUtil.PATH_IS_FROM_DATA, PathUtil.checkPath("/data/data/com.tv.jalnoren.song2/files/a.png"));
        assertEquals(PathUtil.PATH_IS_FROM_SDCARD,
                PathUtil.checkPath(Environment.getExternalStorageDirectory() + "/song/a.mp3"));
        assertEquals(PathUtil.PATH_IS_FROM_ASSETS, PathUtil.checkPath("sounds/a.mp3"));

        assertEquals(4, BitmapUtil.getBitmapFromAssets(main, "frame/frame_top.png").getWidth());
        assertEquals(80, BitmapUtil.getBitmapFromResId(main,
                com.jalnoren.bbmodule.plugin.videoview.R.drawable.btnback).getHeight());
        // A 2x1 bitmap, red then blue: flipX mirrors it, so blue lands at x 0; the 1x2 column
        // checks flipY the same way vertically.
        Bitmap pair = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        pair.setPixel(0, 0, Color.RED);
        pair.setPixel(1, 0, Color.BLUE);
        assertEquals(Color.BLUE, BitmapUtil.flipX(pair).getPixel(0, 0));
        Bitmap column = Bitmap.createBitmap(1, 2, Bitmap.Config.ARGB_8888);
        column.setPixel(0, 0, Color.RED);
        column.setPixel(0, 1, Color.BLUE);
        assertEquals(Color.BLUE, BitmapUtil.flipY(column).getPixel(0, 0));

        // LinkedHashMap keeps arguments in insertion order. With none the message is
        // [tag]method(..); each argument adds a newline, a tab and key = value, and the text then
        // ends in a newline.
        LinkedHashMap<String, String> args = new LinkedHashMap<String, String>();
        assertEquals("[PluginSound]playSound(..)", MessageUtil.buildError("PluginSound", "playSound", args));
        args.put("soundName", "a.mp3");
        assertEquals("[PluginSound]playSound(..)\n\tsoundName = a.mp3\n",
                MessageUtil.buildError("PluginSound", "playSound", args));

        BBMemoryUtil.displayBriefMemory(main);
        // Four log lines are expected under this tag.
        assertEquals(4, ShadowLog.getLogsForTag("[bbmemory]: ").size());

        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Utils.md5("abc"));
    }

    /**
     * Minimal component classes so the registered service and receiver entries name real classes.
     */
    public static class Service extends android.app.Service {
        public android.os.IBinder onBind(android.content.Intent intent) {
            return null;
        }
    }

    public static class Receiver extends android.content.BroadcastReceiver {
        public void onReceive(android.content.Context context, android.content.Intent intent) {
        }
    }
}
