/*
 * Stand-in for ShareSDK's Email platform (id 18).
 */
package cn.sharesdk.system.email;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class Email extends Platform {
    public static final String NAME = "Email";

    public Email(Context context) {
        super(context);
    }

    public int getId() {
        return 18;
    }
}
