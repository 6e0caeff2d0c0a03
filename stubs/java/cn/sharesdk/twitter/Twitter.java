/*
 * Stand-in for ShareSDK's Twitter platform (id 11).
 */
package cn.sharesdk.twitter;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class Twitter extends Platform {
    public static final String NAME = "Twitter";

    public Twitter(Context context) {
        super(context);
    }

    public int getId() {
        return 11;
    }
}
