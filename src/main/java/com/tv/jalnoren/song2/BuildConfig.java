package com.tv.jalnoren.song2;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
