/*
 * Stand-in for ShareSDK's PlatformDb: the signed-in user of a platform.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Kept only in memory here, unlike ShareSDK, which persists it.
 */
public class PlatformDb {

    private final HashMap<String, String> values = new HashMap<String, String>();

    public String get(String key) {
        return values.get(key);
    }

    public void put(String key, String value) {
        values.put(key, value);
    }

    public String getUserName() {
        return get("nickname");
    }

    public String getUserId() {
        return get("userID");
    }

    public String getUserIcon() {
        return get("icon");
    }

    public String getUserGender() {
        return get("gender");
    }
}
