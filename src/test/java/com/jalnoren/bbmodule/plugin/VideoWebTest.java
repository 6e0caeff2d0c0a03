/*
 * Drives the video and in-app browser bridges as Lua would. play() asks VideoBo to play a raw
 * resource with close callback 9, builds the activity it started, and returns the video view's
 * shadow so tests can fire completion or error. closeCalls counts the callback-9 lines printed
 * since the last take. Tests read child 0 of the layout root as the video view and child 1, when
 * present, as a button.
 */
package com.jalnoren.bbmodule.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.jalnoren.bbmodule.plugin.videoview.activity.VideoActivity;
import com.jalnoren.bbmodule.plugin.videoview.widget.FullScreenVideoView;
import com.jalnoren.bbmodule.plugin.webview.R;
import com.jalnoren.bbmodule.plugin.webview.activity.WebActivity;
import com.jalnoren.bbmodule.system.jni.plugin.manage.VideoBo;
import com.jalnoren.bbmodule.system.jni.plugin.manage.WebViewBo;
import com.tv.jalnoren.song2.GameTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

public class VideoWebTest extends GameTest {

    /**
     * The screen built by the latest play(). Each call replaces it.
     */
    private VideoActivity video;

    /** Plays the placeholder film from Lua and opens the screen it starts. */
    private ShadowVideoView play(boolean closeButton, boolean controllerBar) {
        VideoBo.playMovie("placeholder", 9, closeButton, controllerBar);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), started.getComponent().getClassName());
        video = Robolectric.buildActivity(VideoActivity.class, started).setup().get();
        return shadowOf(videoView());
    }

    private ViewGroup root() {
        // The first child of the content frame holds the video view and any button.
        return (ViewGroup) ((ViewGroup) video.findViewById(android.R.id.content)).getChildAt(0);
    }

    private FullScreenVideoView videoView() {
        return (FullScreenVideoView) root().getChildAt(0);
    }

    private int closeCalls() {
        shadowOf(Looper.getMainLooper()).idle();
        String said = out.take();
        // A limit of -1 keeps trailing empty pieces, so pieces minus one is the match count. Two
        // calls give 3 pieces, so 2.
        return said.split("\\[Lua\\] function 9 <- \\{\\}", -1).length - 1;
    }

    @Test
    public void filmPlaysByNameWithTheAskedButtonsAndItsEndCallsCloseOnce() {
        ShadowVideoView shadow = play(true, false);
        int raw = main.getResources().getIdentifier("placeholder", "raw", main.getPackageName());
        assertEquals("android.resource://com.tv.jalnoren.song2/" + raw, shadow.getVideoURIString());
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
        // The close button adds a second child. Without a controller bar, the view's
        // mMediaController field stays null.
        assertEquals(2, root().getChildCount());
        assertNull(ReflectionHelpers.getField(videoView(), "mMediaController"));

        // Completion with a null player calls close once and finishes.
        shadow.getOnCompletionListener().onCompletion(null);
        assertEquals(1, closeCalls());
        assertTrue(video.isFinishing());
    }

    @Test
    public void backKeyAndErrorEachCallCloseOnceAndTheCloseButtonCloses() {
        play(false, true);
        assertEquals(1, root().getChildCount());
        assertNotNull(ReflectionHelpers.getField(videoView(), "mMediaController"));
        video.onBackPressed();
        assertEquals(1, closeCalls());
        assertTrue(video.isFinishing());

        // An error also calls close once, and the latest dialog, the spinner, must be dismissed.
        play(false, false).getOnErrorListener().onError(null, 1, 0);
        assertEquals(1, closeCalls());
        assertTrue(video.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The close button finishes the screen without calling back to Lua.
        play(true, false);
        root().getChildAt(1).performClick();
        assertTrue(video.isFinishing());
        assertEquals(0, closeCalls());
    }

    @Test
    public void withoutAHandlerTheEndAndAnErrorStillCloseTheScreenAndItsSpinner() {
        ShadowVideoView shadow = play(false, false);
        // setHandler is static. With it null, end and error still finish and dismiss the dialog,
        // but nothing reaches Lua.
        VideoActivity.setHandler(null);
        shadow.getOnCompletionListener().onCompletion(null);
        assertTrue(video.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        shadow = play(false, false);
        VideoActivity.setHandler(null);
        shadow.getOnErrorListener().onError(null, 1, 0);
        assertTrue(video.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, closeCalls());
    }

    @Test
    public void okKeyPausesAndResumesTheFilm() {
        ShadowVideoView shadow = play(false, false);
        // The first OK press pauses and adds a button as child 1. The second press resumes and
        // removes it.
        video.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        assertEquals(ShadowVideoView.PAUSE, shadow.getCurrentVideoState());
        assertTrue(root().getChildAt(1) instanceof Button);
        video.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
        assertEquals(1, root().getChildCount());
    }

    @Test
    public void openLinkShowsThePageInTheAppsBrowser() {
        // An empty link starts no activity.
        WebViewBo.openLink("");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());

        WebViewBo.openLink("https://example.com/songs");
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, started).setup().get();
        // The browser screen's web view must have loaded the exact link.
        WebView webView = (WebView) web.findViewById(R.id.jalnoren_wa_webview);
        assertEquals("https://example.com/songs", shadowOf(webView).getLastLoadedUrl());
        assertFalse(web.isFinishing());
    }
}
