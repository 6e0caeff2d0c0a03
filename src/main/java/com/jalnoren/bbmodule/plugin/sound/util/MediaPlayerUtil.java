/*
 * Plays sounds through one MediaPlayer per sound, held by a process-wide singleton and addressed
 * by an int id that playSound returns. onInit must supply the Activity before any asset sound is
 * loaded, because createPlayer opens assets through it. Ids count up from 0 and map to live
 * players in players; stopSound, or the end of a non-looping sound, releases the player and drops
 * its id. onPause and onResume pause and restart only the sounds that were playing, tracked in
 * pausedPlayers, while onDestory releases every player.
 */
package com.jalnoren.bbmodule.plugin.sound.util;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.jalnoren.bbmodule.utils.PathUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 声音播放工具：每个声音一个MediaPlayer，以id区分
 */
public class MediaPlayerUtil {

    private static MediaPlayerUtil instance;

    private Activity activity;

    /** 正在使用的播放器(id - 播放器) */
    private Map<Integer, MediaPlayer> players = new LinkedHashMap<Integer, MediaPlayer>();

    /** 因游戏暂停而暂停的播放器 */
    private List<MediaPlayer> pausedPlayers = new ArrayList<MediaPlayer>();

    private int nextId = 0;

    public static synchronized MediaPlayerUtil getInstance() {
        if (instance == null) {
            instance = new MediaPlayerUtil();
        }
        return instance;
    }

    private MediaPlayerUtil() {

    }

    public void onInit(Activity activity) {
        this.activity = activity;
    }

    /** 暂停所有正在播放的声音 */
    public void onPause() {
        for (MediaPlayer player : players.values()) {
            if (player.isPlaying()) {
                player.pause();
                pausedPlayers.add(player);
            }
        }
    }

    /** 恢复因暂停而停下的声音 */
    public void onResume() {
        for (MediaPlayer player : pausedPlayers) {
            player.start();
        }
        pausedPlayers.clear();
    }

    /** 释放所有播放器 */
    public void onDestory() {
        for (MediaPlayer player : players.values()) {
            player.release();
        }
        players.clear();
        pausedPlayers.clear();
    }

    /**
     * 播放声音
     *
     * @param soundName assets下的声音名，或声音文件的完整路径
     * @param isLoop 是否循环
     * @return 声音的id
     */
    public int playSound(String soundName, boolean isLoop) throws IOException {
        final MediaPlayer player = createPlayer(soundName);
        // The completion listener captures this id, so a finished non-looping sound removes
        // exactly its own entry.
        final int id = nextId++;
        player.setLooping(isLoop);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                // Looping players are skipped here and stay in players until stopSound is called.
                if (!mp.isLooping()) {
                    stopSound(id);
                }
            }
        });
        player.start();
        players.put(id, player);
        return id;
    }

    /** 声音的时长(毫秒) */
    public long getSoundDuration(String soundName) throws IOException {
        // A throwaway player is prepared just to read the length and is released at once; it never
        // enters players.
        MediaPlayer player = createPlayer(soundName);
        long duration = player.getDuration();
        player.release();
        return duration;
    }

    public void pauseSound(int id) {
        MediaPlayer player = players.get(id);
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void resumeSound(int id) {
        MediaPlayer player = players.get(id);
        // resumeSound restarts a sound paused by pauseSound; onResume does not, because pauseSound
        // never adds to pausedPlayers.
        if (player != null && !player.isPlaying()) {
            player.start();
        }
    }

    public void stopSound(int id) {
        MediaPlayer player = players.remove(id);
        if (player != null) {
            player.stop();
            player.release();
            // It is also removed from pausedPlayers so a later onResume never starts a released
            // player.
            pausedPlayers.remove(player);
        }
    }

    private MediaPlayer createPlayer(String soundName) throws IOException {
        MediaPlayer player = new MediaPlayer();
        try {
            if (PathUtil.checkPath(soundName) == PathUtil.PATH_IS_FROM_ASSETS) {
                AssetFileDescriptor afd = activity.getAssets().openFd(soundName);
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
            } else {
                player.setDataSource(soundName);
            }
            player.prepare();
        } catch (IOException e) {
            player.release();
            throw e;
        }
        return player;
    }
}
