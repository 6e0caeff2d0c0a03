/*
 * Stand-in for ShareSDK's SinaWeibo platform (id 1).
 */
package cn.sharesdk.sina.weibo;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    public SinaWeibo(Context context) {
        super(context);
    }

    public int getId() {
        return 1;
    }
}
