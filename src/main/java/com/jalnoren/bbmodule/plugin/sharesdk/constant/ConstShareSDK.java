/*
 * Holds the ShareSDK constants: the fully qualified class names of the sharing platforms, a
 * per-language table of which platforms to offer, and numeric platform type codes. The language
 * table is built from the name constants, so a changed name is picked up by every row that uses
 * it. Most type codes are shorts, but one code is above the short maximum of 32767 and is
 * therefore an int.
 */
package com.jalnoren.bbmodule.plugin.sharesdk.constant;

/**
 * 分享sdk相关的常量
 */

public class ConstShareSDK {

    /**
     * Each value is the full package-qualified class name of a ShareSDK platform, not a display
     * label, so it must match the SDK's class path exactly.
     */
    public static final String NAME_SINAWEIBO = "cn.sharesdk.sina.weibo.SinaWeibo";//新浪微博
    public static final String NAME_TENCENTWEIBO = "cn.sharesdk.tencent.weibo.TencentWeibo";//腾讯微博
    public static final String NAME_QZONE = "cn.sharesdk.tencent.qzone.QZone";//QQ空间
    public static final String NAME_WECHAT = "cn.sharesdk.wechat.friends.Wechat";//微信
    public static final String NAME_WECHATMOMENTS = "cn.sharesdk.wechat.moments.WechatMoments";//朋友圈
    public static final String NAME_FACEBOOK = "cn.sharesdk.facebook.Facebook";//Facebook
    public static final String NAME_TWITTER = "cn.sharesdk.twitter.Twitter";//Twitter
    public static final String NAME_EMAIL = "cn.sharesdk.system.email.Email";//邮箱
    /**
     * Each row starts with a language tag, followed by that language's platform names in display
     * order. For example, "zh" yields six platforms, and "zht" yields eight: the two from "en"
     * followed by the six from "zh". The trailing commas inside the initializers add no empty
     * elements.
     */
    public static final String[][] SHARE_PLATFORMS_SET = new String[][]{
            // en
            new String[]{"en", NAME_FACEBOOK, NAME_TWITTER,},
            // ja
            new String[]{"ja", NAME_FACEBOOK, NAME_TWITTER},
            // zh
            new String[]{"zh", NAME_SINAWEIBO, NAME_TENCENTWEIBO, NAME_QZONE,
                    NAME_WECHAT, NAME_WECHATMOMENTS, NAME_EMAIL,},
            // zht
            new String[]{"zht", NAME_FACEBOOK, NAME_TWITTER,
                    NAME_SINAWEIBO, NAME_TENCENTWEIBO, NAME_QZONE,
                    NAME_WECHAT, NAME_WECHATMOMENTS, NAME_EMAIL,},};

    /**
     * ShareSDK 分享平台类型
     */
    public static class ShareType {
        /**
         * At 99, Any sits outside the 1–37 range used by the individual platforms, so it cannot
         * collide with a real platform code.
         */
        public static final short Any = 99;
        public static final short SinaWeibo = 1;
        public static final short TencentWeibo = 2;
        public static final short SohuWeibo = 3;
        public static final short WyWeibo = 4;
        public static final short DouBan = 5;
        public static final short QQSpace = 6;
        public static final short Renren = 7;
        public static final short Kaixin = 8;
        public static final short Pengyou = 9;
        public static final short Facebook = 10;
        public static final short Twitter = 11;
        public static final short Evernote = 12;
        public static final short Foursquare = 13;
        public static final short GooglePlus = 14;
        public static final short Instagram = 15;
        public static final short LinkedIn = 16;
        public static final short Tumblr = 17;
        public static final short Mail = 18;
        public static final short SMS = 19;
        public static final short AirPrint = 20;
        public static final short Copy = 21;
        public static final short WeixiSession = 22;
        public static final short WeixiTimeline = 23;
        public static final short QQ = 24;
        public static final short Instapaper = 25;
        public static final short Pocket = 26;
        public static final short YouDaoNote = 27;
        public static final short SohuKan = 28;
        /**
         * Codes are not contiguous: 29 and 31–33 have no constant, so a new entry must not assume
         * the next free number follows the last one.
         */
        public static final short Pinterest = 30;
        public static final short Flickr = 34;
        public static final short Dropbox = 35;
        public static final short VKontakte = 36;
        public static final short WeixiFav = 37;

        /**
         * 特殊类型不能用short
         */
        public static final int AnyKakaoTalk = 512714;
    }

}
