/*
 * Stand-in for ShareSDK's entry point: initSDK makes the platforms this app shares to, and
 * they are looked up by name or id.
 */
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.email.Email;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * A fixed list of ten platforms here, unlike ShareSDK, which sets up the platforms named in the
 * app's configuration; each call replaces them all with new instances.
 */
public class ShareSDK {

    private static Platform[] platforms = new Platform[0];

    public static void initSDK(Context context) {
        platforms = new Platform[] { new SinaWeibo(context), new TencentWeibo(context), new QZone(context),
                new Facebook(context), new Twitter(context), new Email(context), new ShortMessage(context),
                new Wechat(context), new WechatMoments(context), new QQ(context) };
    }

    public static void stopSDK(Context context) {
        platforms = new Platform[0];
    }

    public static Platform getPlatform(Context context, String name) {
        for (Platform platform : platforms) {
            if (platform.getName().equals(name)) {
                return platform;
            }
        }
        return null;
    }

    public static Platform[] getPlatformList(Context context) {
        return platforms;
    }

    public static String platformIdToName(int id) {
        for (Platform platform : platforms) {
            if (platform.getId() == id) {
                return platform.getName();
            }
        }
        return null;
    }
}
