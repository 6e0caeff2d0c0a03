/*
 * Stand-in for ShareSDK's WechatMoments platform (id 23).
 */
package cn.sharesdk.wechat.moments;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    public WechatMoments(Context context) {
        super(context);
    }

    public int getId() {
        return 23;
    }
}
