/*
 * Stand-in for ShareSDK's ShortMessage platform (id 19).
 */
package cn.sharesdk.system.text;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class ShortMessage extends Platform {
    public static final String NAME = "ShortMessage";

    public ShortMessage(Context context) {
        super(context);
    }

    public int getId() {
        return 19;
    }
}
