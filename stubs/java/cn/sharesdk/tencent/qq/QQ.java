/*
 * Stand-in for ShareSDK's QQ platform (id 24).
 */
package cn.sharesdk.tencent.qq;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    public QQ(Context context) {
        super(context);
    }

    public int getId() {
        return 24;
    }
}
