/*
 * Exposes sound playback as a plugin by forwarding lifecycle events and playback requests to the
 * shared MediaPlayerUtil singleton. load initializes the player with the plugin's activity, unload
 * destroys it, and pause and resume reach the player before the base class handles them. Each
 * playback method wraps its call so an exception is printed and reported through MessageUtil.error
 * with its inputs, then a default value is returned instead of the exception propagating.
 */
package com.jalnoren.bbmodule.plugin.sound;

import android.app.Activity;

import com.jalnoren.bbmodule.plugin.base.Plugin;
import com.jalnoren.bbmodule.plugin.sound.util.MediaPlayerUtil;
import com.jalnoren.bbmodule.utils.MessageUtil;

import java.util.HashMap;
import java.util.Map;

public class PluginSound extends Plugin {

    public PluginSound() {
        super();
    }

    public PluginSound(Activity activity) {
        super(activity);
    }

    @Override
    public void load() {
        try {
            // A failure here is printed and swallowed, so the caller of load never sees it.
            MediaPlayerUtil.getInstance().onInit(activity);
        } catch (Exception e) {
            System.err.println("[MediaPlayerUtil]load(..) fail!");
            e.printStackTrace();
        }
    }

    @Override
    public void unload() {
        MediaPlayerUtil.getInstance().onDestory();
    }

    @Override
    public void pause() {
        MediaPlayerUtil.getInstance().onPause();
        // The player is paused before the base pause runs; resume follows the same order.
        super.pause();
    }

    @Override
    public void resume() {
        MediaPlayerUtil.getInstance().onResume();
        super.resume();
    }

    /**
     * Returns the player's id for the sound, or -1 when playback throws; the id-taking methods
     * below skip that -1.
     */
    public int playSound(String soundName, Boolean isLoop) {
        int result = -1;
        try {
            result = MediaPlayerUtil.getInstance().playSound(soundName, isLoop);// 开始播放
        } catch (Exception e) {
            e.printStackTrace();
            // 异常情况监控
            Map<String, String> message = new HashMap<String, String>();
            message.put("soundName", soundName);
            message.put("isLoop", String.valueOf(isLoop));
            MessageUtil.error(getClass().getSimpleName(), "playSound", message);
        }
        return result;
    }

    /**
     * Returns 0 when the lookup throws, so a zero duration can also mean failure.
     */
    public Long getSoundDuration(String soundName) {
        long result = 0;
        try {
            result = MediaPlayerUtil.getInstance().getSoundDuration(soundName);
        } catch (Exception e) {
            e.printStackTrace();
            // 异常情况监控
            Map<String, String> message = new HashMap<String, String>();
            message.put("soundName", soundName);
            MessageUtil.error(getClass().getSimpleName(), "getSoundDuration", message);
        }
        return result;
    }

    public void pauseSound(Integer id) {
        try {
            // Ids below 0, such as the -1 from a failed playSound, never reach the player; a null
            // id throws while unboxing, and the catch reports it with soundId "null".
            if (id > -1) {
                MediaPlayerUtil.getInstance().pauseSound(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // 异常情况监控
            Map<String, String> message = new HashMap<String, String>();
            message.put("soundId", id + "");
            MessageUtil.error(getClass().getSimpleName(), "pauseSound", message);
        }
    }

    public void resumeSound(Integer id) {
        try {
            // Same negative-id guard as pauseSound.
            if (id > -1) {
                MediaPlayerUtil.getInstance().resumeSound(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // 异常情况监控
            Map<String, String> message = new HashMap<String, String>();
            message.put("soundId", id + "");
            MessageUtil.error(getClass().getSimpleName(), "resumeSound", message);
        }
    }

    public void stopSound(Integer id) {
        try {
            // Same negative-id guard as pauseSound.
            if (id > -1) {
                MediaPlayerUtil.getInstance().stopSound(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // 异常情况监控
            Map<String, String> message = new HashMap<String, String>();
            message.put("soundId", id + "");
            MessageUtil.error(getClass().getSimpleName(), "stopSound", message);
        }
    }

}
