/*
 * Wraps the ShareSDK library so the app can post text or images to social platforms, email and
 * SMS, and can run platform login, all through static methods bound to one stored Activity. init
 * must run first: it stores the Activity, starts the SDK and fills
 * RalbetecConst.ralbetecSharePlatformList with per-language lists of platform names read from
 * ConstShareSDK.SHARE_PLATFORMS_SET. shareAll opens the library's own OnekeyShare panel, while
 * shareOne checks WiFi, then chooses a platform method from an integer code and a text-or-image
 * branch. Each platform method shows the shared loading dialog on the UI thread, rewrites a local
 * image into one fixed file when it needs one, fills a Facebook.ShareParams object and hands it to
 * the platform with a new RalbetecSharePlatformActionListener. authorize follows the same path for
 * login but attaches RalbetecLoginPlatformActionListener instead.
 */
package com.jalnoren.bbmodule.plugin.sharesdk.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.widget.Toast;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.jalnoren.RalbetecConst;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.email.Email;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jalnoren.bbmodule.plugin.sharesdk.R;
import com.jalnoren.bbmodule.plugin.sharesdk.constant.ConstShareSDK;
import com.jalnoren.bbmodule.utils.BitmapUtil;
import com.jalnoren.bbmodule.utils.NetUtil;
import com.jalnoren.bbmodule.utils.ReflectUtil;
import com.jalnoren.bbmodule.utils.SDCardUtil;

import java.util.ArrayList;

import org.apache.commons.lang.ArrayUtils;

/**
 * Description : ShareSDK 平台分享工具类
 */
public class ShareSDKUtil {

    /**
     * Set only by init. Every share method, authorize and getSharedImagePath read it for string
     * resources, the WiFi check, runOnUiThread and ShareSDK.getPlatform, so calling any of them
     * before init dereferences null. Being static, it holds the Activity from the most recent init
     * call until another call replaces it.
     */
    public static Activity activity = null;
    /**
     * Stored by setHandler; nothing in this class reads it, so any use of it happens through this
     * public static field from elsewhere.
     */
    public static Handler handler;
    /**
     * Stored by setHandler4ThirdLogin and, like handler, never read inside this class.
     */
    public static Handler handler4thirdLogin; // 第三方成功时抛出的hanler

    /**
     * One static slot shared by every share and authorize call. Each call assigns a new dialog to
     * it from inside a UI-thread Runnable, so if a second call starts before the first dialog is
     * dismissed, the field points only to the newer dialog. Inside this class it is dismissed only
     * in the two failure branches of authorize.
     */
    public static ProgressDialog progressDialog; // 分享时的loading

    // handler相关变量：平台调用方法回调webview方法时，参数值。
    public static final int MSG_USERID_FOUND = 1; // 获取userid参数值
    /**
     * The login codes run from 1 to 5 and the share result codes below start at 17, so a value
     * from one group can never be mistaken for a value from the other. None of these constants is
     * read inside this class.
     */
    public static final int MSG_LOGIN = 2; // 平台登录参数值
    public static final int MSG_AUTH_CANCEL = 3; // 平台登录取消参数值
    public static final int MSG_AUTH_ERROR = 4; // 平台登录错误参数值
    public static final int MSG_AUTH_COMPLETE = 5; // 平台登录返回参数值

    /**
     * Codes 17, 18 and 19 are three distinct values above the login range; nothing in this class
     * sends them.
     */
    public static final int SHARE_SUCCESS = 17; // 分享成功（全部）
    public static final int SHARE_ERROR = 18; // 分享错误， 抛出异常时（全部）
    public static final int SHARE_CANCEL = 19; // 分享取消

    /**
     * 设置hanlder(用于各平台分享结果回调，参考RalbetecSharePlatformActionListener)
     * 
     * @param hdler
     */
    public static void setHandler(Handler hdler) {
        // Replaces the previous handler without any check, so passing null clears it.
        handler = hdler;
    }

    /**
     * 设置hanlder(用于第三方登录回调)
     * 
     * @param hdler
     */
    public static void setHandler4ThirdLogin(Handler hdler) {
        // Replaces the previous login handler without any check; passing null clears it.
        handler4thirdLogin = hdler;
    }

    /************************************ 初期化 *************************************/

    /**
     * 初期化ShareSDK的资源， 初期化默认的平台。
     * 
     * @param act 当前Activity
     * @throws Exception
     */
    public static void init(Activity act) throws Exception {
        // Stored first because every other method in this class reads activity; a later init call
        // rebinds all of them to the new Activity.
        activity = act;
        // The same Activity serves as the SDK context; destory is the matching stop call.
        ShareSDK.initSDK(activity);
        // Clearing first makes init repeatable: a second call rebuilds the map from scratch
        // instead of adding to entries left by the first. When the map reference is null the clear
        // is skipped.
        if (RalbetecConst.ralbetecSharePlatformList != null) {
            RalbetecConst.ralbetecSharePlatformList.clear();
        }
        // ArrayUtils.isNotEmpty is false for both a null and a zero-length array, so in either
        // case the map is left empty after the clear.
        if (ArrayUtils.isNotEmpty(ConstShareSDK.SHARE_PLATFORMS_SET)) {
            String[][] platformsSet = ConstShareSDK.SHARE_PLATFORMS_SET;
            String lang;
            String platformName;
            // Each row is read as a language key at index 0 followed by class names at indexes 1
            // and up. A row of three strings yields one key mapped to a list of two platform
            // names; a row holding only the language yields that key with an empty list.
            for (int i = 0; i < platformsSet.length; i++) {
                lang = platformsSet[i][0];
                // A new list is made per row, so rows never share list objects in the map.
                ArrayList<String> list = new ArrayList<String>();
                for (int j = 1; j < platformsSet[i].length; j++) {
                    // For each class name, ReflectUtil.getStaticProperty is asked for the static
                    // property called NAME, the same field the share methods read directly as
                    // Wechat.NAME or QQ.NAME. The result is cast to String, so a value of any
                    // other type throws ClassCastException here; since rows are put one at a time,
                    // an exception leaves the map holding only the rows finished before it.
                    platformName = (String) ReflectUtil.getStaticProperty(platformsSet[i][j],
                            "NAME");
                    list.add(platformName);
                }
                // put overwrites, so if two rows carry the same language key, the later row's list
                // replaces the earlier one.
                RalbetecConst.ralbetecSharePlatformList.put(lang, list);
            }
        }
    }

    /**
     * 销毁ShareSDK
     * 
     * @param context
     */
    public static void destory(Context context) {
        // Stops the SDK started in init. activity and the platform map are not touched, so the
        // static fields still refer to the old Activity after this call.
        ShareSDK.stopSDK(context);
    }

    /************************************ 所有公共的分享(OnekeyShare) ************************************/

    /**
     * 全部 分享
     * 
     * @param title 文字标题(纯文本时无效)
     * @param text 文字内容
     * @param localImagePath 本地图片路径(当分享文章时为空)
     * @param onlineImagePath 网络图片(当分享文章时，图片路径设置为空)
     */
    public static void shareAll(String title, String text, String localImagePath,
            String onlineImagePath) {
        // shareAll requires WiFi: when NetUtil.isWiFiActive is false for the stored activity, only
        // a toast is shown and nothing is shared. Unlike the per-platform methods, this path never
        // creates progressDialog.
        if (NetUtil.isWiFiActive(activity)) {
            OnekeyShare oks = new OnekeyShare();
            // 关于QQ以及QQ空间的标题和内容
            oks.setTitle(title);
            // The title link, setUrl and setSiteUrl all take the same site URL resource, so
            // changing that one string moves every link the panel sends.
            oks.setTitleUrl(activity.getString(R.string.jalnoren_share_site_url));
            // text是分享文本，所有平台都需要这个字段
            oks.setText(text);
            // imagePath或imageUrl是图片的路径，Linked-In以外的平台都支持此参数
            oks.setImagePath(localImagePath);
            // Both the local path and the remote URL are set as given; either may be null or
            // empty, and shareAll does not replace an empty remote URL the way shareOne does.
            oks.setImageUrl(onlineImagePath);
            // url仅在微信（包括好友和朋友圈）中使用
            oks.setUrl(activity.getString(R.string.jalnoren_share_site_url));
            // site是分享此内容的网站名称，仅在qq, 尤其是qq空间使用
            oks.setSite(activity.getString(R.string.jalnoren_share_site));
            // siteUrl是分享此内容的网站地址，仅在qq, 尤其是qq空间使用
            oks.setSiteUrl(activity.getString(R.string.jalnoren_share_site_url));

            // The same listener class used by the per-platform methods receives the panel's
            // results, so results from both share paths arrive the same way.
            oks.setCallback(new RalbetecSharePlatformActionListener());
            // 启动分享GUI
            oks.show(activity);
        } else {
            // 在线程中执行操作界面的代码
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    // runOnUiThread runs the Runnable at once when already on the UI thread and
                    // posts it otherwise, so the toast is built on the UI thread even when
                    // shareAll is called from a background thread.
                    Toast.makeText(activity, "wifi is not work.", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * 1个 分享
     * 
     * @param platform 分享的平台
     * @param title 文字标题(纯文本时无效)(Email,系统短信时可以用于分享名)
     * @param text 文字内容
     * @param localImagePath 本地图片路径(当分享文章时为空)
     * @param onlineImagePath 网络图片(当分享文章时，图片路径设置为空)
     */
    public static void shareOne(int platform, String title, String text, String localImagePath,
            String onlineImagePath) {
        // Same WiFi gate as shareAll; without WiFi no platform method runs and no dialog is shown.
        if (NetUtil.isWiFiActive(activity)) {
            // Only an exact empty string is replaced; a null onlineImagePath passes through
            // unchanged. For example, a call with a local path and onlineImagePath equal to the
            // empty string gives the image branch a remote image value equal to the site URL
            // resource.
            if ("".equals(onlineImagePath)) {
                onlineImagePath = activity.getString(R.string.jalnoren_share_site_url);
            }
            // The switch has no default branch: a code matching none of the cases returns without
            // a dialog, a toast or a listener call. In every case, a localImagePath that is
            // non-null and not empty selects the image method; null or empty selects the text
            // method.
            switch (platform) {
            // 新浪微博
                case ConstShareSDK.ShareType.SinaWeibo:
                    // Both the local path and the possibly replaced remote value go to the image
                    // method; title is not passed to Sina Weibo in either branch.
                    if (localImagePath != null && !"".equals(localImagePath)) { // 图文分享
                        shareTextImage4SinaWeibo(text, localImagePath, onlineImagePath);
                    } else { // 纯文本分享
                        shareText4SinaWeibo(text);
                    }
                    break;
                // 腾讯微博
                case ConstShareSDK.ShareType.TencentWeibo:
                    // Tencent Weibo mirrors Sina Weibo: text, local path and remote value for
                    // images, text alone otherwise, with title unused.
                    if (localImagePath != null && !"".equals(localImagePath)) { // 图文分享
                        shareTextImage4TencentWeibo(text, localImagePath, onlineImagePath);
                    } else { // 纯文本分享
                        shareText4TencentWeibo(text);
                    }
                    break;
                // QQ空间
                case ConstShareSDK.ShareType.QQSpace:
                    // QZone is the only case whose text branch also receives the title, the title
                    // link and the site fields; the title link and site URL both come from the
                    // same site URL resource.
                    if (localImagePath != null && !"".equals(localImagePath)) { // 图文分享
                        shareTextImage4QZone(title,
                                                    activity.getString(R.string.jalnoren_share_site_url),
                                                    text, localImagePath, onlineImagePath,
                                                    activity.getString(R.string.jalnoren_share_site),
                                                    activity.getString(R.string.jalnoren_share_site_url));
                    } else { // 纯文本分享
                        shareText4QZone(title, activity.getString(R.string.jalnoren_share_site_url),
                                text, activity.getString(R.string.jalnoren_share_site),
                                activity.getString(R.string.jalnoren_share_site_url));
                    }
                    break;
                // Facebook
                case ConstShareSDK.ShareType.Facebook:
                    // The Facebook and Twitter image methods take only the text and the local
                    // path, so onlineImagePath, even after the replacement above, is dropped for
                    // these two platforms.
                    if (localImagePath != null && !"".equals(localImagePath)) { // 图文分享
                        shareTextImage4Facebook(text, localImagePath);
                    } else { // 纯文本分享
                        shareText4Facebook(text);
                    }
                    break;
                // Twitter
                case ConstShareSDK.ShareType.Twitter:
                    if (localImagePath != null && !"".equals(localImagePath)) { // 图文分享
                        shareTextImage4Twitter(text, localImagePath);
                    } else { // 纯文本分享
                        shareText4Twitter(text);
                    }
                    break;
                // QQ
                case ConstShareSDK.ShareType.QQ:
                    // The QQ image branch sends title, title link and remote image, but the text
                    // branch sends the text alone, so a title given for a text-only QQ share is
                    // not used.
                    if (localImagePath != null && !"".equals(localImagePath)) { // 图文分享
                        shareTextImage4QQ(title, activity.getString(R.string.jalnoren_share_site_url), text, localImagePath,
                                onlineImagePath);
                    } else { // 纯文本分享
                        shareText4QQ(text);
                    }
                    break;
                // 微信(微信好友)
                case ConstShareSDK.ShareType.WeixiSession:
                    // Friends and moments share one pair of methods, told apart only by the
                    // platform name passed in: Wechat.NAME here and WechatMoments.NAME in the next
                    // case.
                    if (localImagePath != null && !"".equals(localImagePath)) { // 图文分享
                        shareImage4Wechat(Wechat.NAME, title, text, localImagePath,
                                onlineImagePath);
                    } else { // 纯文本分享
                        shareText4Wechat(Wechat.NAME, title, text);
                    }
                    break;
                // 微信(微信朋友圈)
                case ConstShareSDK.ShareType.WeixiTimeline:
                    if (localImagePath != null && !"".equals(localImagePath)) { // 图文分享
                        shareImage4Wechat(WechatMoments.NAME, title, text, localImagePath,
                                onlineImagePath);
                    } else { // 纯文本分享
                        shareText4Wechat(WechatMoments.NAME, title, text);
                    }
                    break;
                // Email
                case ConstShareSDK.ShareType.Mail:
                    // The address argument is always an empty string from this call site; title
                    // fills setTitle and text fills setText in the email methods.
                    if (localImagePath != null && !"".equals(localImagePath)) { // 图文分享
                        shareTextImage4Email("", title, text, localImagePath);
                    } else { // 纯文本分享
                        shareText4Email("", title, text);
                    }
                    break;
                // 系统短信
                case ConstShareSDK.ShareType.SMS:
                    // As with mail, the number argument is an empty string from this call site,
                    // and title and text become the message fields.
                    if (localImagePath != null && !"".equals(localImagePath)) { // 图文分享
                        shareTextImage4ShortMessage("", title, text, localImagePath);
                    } else { // 纯文本分享
                        shareText4ShortMessage("", title, text);
                    }
                    break;
            }

        } else {
            // 在线程中执行操作界面的代码
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(activity, "wifi is not work.", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * 
     * 分享图片处理
     * 
     * 
     * @param dataPath
     * @return
     */
    private static String getSharedImagePath(String dataPath) {
        // Every image share goes through one fixed file, shareImage.png in a folder under the
        // external storage root, whatever dataPath was. The same path string is returned on every
        // call, so each call replaces the image written by the call before it.
        String bigDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/JalnoRenData/";
        String bigImageName = "shareImage.png";
        String bigImagePath = bigDirPath + bigImageName;
        if (bigImagePath != null && !"".equals(bigImagePath)) {
            // Removing any existing file before writing means that, once the save below completes,
            // the file holds only the image decoded from this call's dataPath.
            boolean isExist = SDCardUtil.checkFileExist(bigDirPath, bigImageName);
            if (isExist) {
                SDCardUtil.deleteFile4SDCard(bigDirPath, bigImageName);
            }
            // dataPath, the caller's local image path, is turned into a Bitmap by
            // BitmapUtil.getBitmapFromData, and that Bitmap is written by
            // SDCardUtil.savePic_960X640 with the stored activity, the folder, the file name and
            // false.
            Bitmap bigBitmap = BitmapUtil.getBitmapFromData(dataPath);
            SDCardUtil.savePic_960X640(activity, bigBitmap, bigDirPath, bigImageName, false);
        }
        // The returned value depends only on the external storage location, never on dataPath, so
        // callers get the fixed file path rather than their own path.
        return bigImagePath;
    }

    /************************************* Email 分享 *************************************/

    /**
     * Email 纯文本分享
     * 
     * @param emailAddress 邮件地址
     * @param emailTitle 邮件标题
     * @param emailContent 邮件内容
     */
    public static void shareText4Email(String emailAddress, String emailTitle, String emailContent) {
        // 在线程中执行操作界面的代码
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // ProgressDialog.show with indeterminate true and cancelable false: the user
                // cannot back out of it, so it stays up until code calls dismiss on
                // progressDialog. When this method runs off the UI thread the Runnable is posted,
                // and the share below starts without waiting for the dialog to appear.
                progressDialog = ProgressDialog.show(activity,
                        activity.getString(R.string.jalnoren_share_loading_title),
                        activity.getString(R.string.jalnoren_share_loading_content), true, false);
            }
        });
        // Facebook.ShareParams is the parameter holder for every platform in this class, Email
        // included; only the fields set here are filled.
        Facebook.ShareParams sp = new Facebook.ShareParams();
        sp.setAddress(emailAddress);
        sp.setTitle(emailTitle);
        sp.setText(emailContent);
        Platform email = ShareSDK.getPlatform(activity, Email.NAME);
        // A new listener instance is attached before share is called, so the results of this share
        // reach it; each call creates its own listener.
        email.setPlatformActionListener(new RalbetecSharePlatformActionListener()); // 设置分享事件回调
        // 执行分享
        email.share(sp);
    }

    /**
     * Email 图文分享
     * 
     * @param emailAddress 邮件地址
     * @param emailTitle 邮件标题
     * @param emailContent 邮件内容
     * @param localImagePath 本地图片路径
     */
    public static void shareTextImage4Email(String emailAddress, String emailTitle,
            String emailContent, String localImagePath) {
        // 在线程中执行操作界面的代码
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // Same non-cancelable loading dialog as the text version; it replaces whatever
                // dialog the static field held before.
                progressDialog = ProgressDialog.show(activity,
                        activity.getString(R.string.jalnoren_share_loading_title),
                        activity.getString(R.string.jalnoren_share_loading_content), true, false);
            }
        });

        // The local image is first rewritten into the fixed shared file, and the email carries
        // that file's path rather than localImagePath.
        String sharedImagePath = getSharedImagePath(localImagePath);
        // 分享参数设置
        Facebook.ShareParams sp = new Facebook.ShareParams();
        sp.setAddress(emailAddress);
        sp.setTitle(emailTitle);
        sp.setText(emailContent);
        sp.setImagePath(sharedImagePath);
        // 实例化平台对象
        Platform email = ShareSDK.getPlatform(activity, Email.NAME);
        email.setPlatformActionListener(new RalbetecSharePlatformActionListener()); // 设置分享事件回调
        // 执行分享
        email.share(sp);
    }

    /************************************* E Email 分享 *************************************/

    /************************************* 系统短信 *************************************/

    /**
     * 系统短信 纯文本分享
     * 
     * @param shortMessageCellphoneNumber 手机号码
     * @param shortMessageTitle 短信签名(xxx from xxx)
     * @param shortMessageContent 短信内容
     */
    public static void shareText4ShortMessage(String shortMessageCellphoneNumber,
            String shortMessageTitle, String shortMessageContent) {
        // 在线程中执行操作界面的代码
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // The dialog assignment happens inside the Runnable, so progressDialog may still
                // hold an older dialog, or null, while the lines below run if this method was
                // called off the UI thread.
                progressDialog = ProgressDialog.show(activity,
                        activity.getString(R.string.jalnoren_share_loading_title),
                        activity.getString(R.string.jalnoren_share_loading_content), true, false);
            }
        });
        // 分享参数设置
        Facebook.ShareParams sp = new Facebook.ShareParams();
        // setAddress carries the phone number here, the same setter the email methods use for the
        // mail address.
        sp.setAddress(shortMessageCellphoneNumber); // 手机号码
        sp.setTitle(shortMessageTitle); // 短信签名
        sp.setText(shortMessageContent); // 短信内容
        // 实例化平台对象
        Platform shortMessage = ShareSDK.getPlatform(activity, ShortMessage.NAME);
        shortMessage.setPlatformActionListener(new RalbetecSharePlatformActionListener()); // 设置分享事件回调
        // 执行分享
        shortMessage.share(sp);
    }

    /**
     * 系统短信 图文分享
     * 
     * @param shortMessageCellphoneNumber 手机号码
     * @param shortMessageTitle 短信签名(xxx from xxx)
     * @param shortMessageContent 短信内容
     * @param localImagePath 本地图片路径
     */
    public static void shareTextImage4ShortMessage(String shortMessageCellphoneNumber,
            String shortMessageTitle, String shortMessageContent, String localImagePath) {
        // 在线程中执行操作界面的代码
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // Shown before the image is copied, so the dialog is already requested while
                // getSharedImagePath decodes and saves the file on the calling thread.
                progressDialog = ProgressDialog.show(activity,
                        activity.getString(R.string.jalnoren_share_loading_title),
                        activity.getString(R.string.jalnoren_share_loading_content), true, false);
            }
        });
        // 取得分享图片，并获取存储路径
        String sharedImagePath = getSharedImagePath(localImagePath);
        // 分享参数设置
        Facebook.ShareParams sp = new Facebook.ShareParams();
        sp.setAddress(shortMessageCellphoneNumber); // 手机号码
        sp.setTitle(shortMessageTitle); // 短信签名
        sp.setText(shortMessageContent); // 短信内容
        // As in the email version, the image path is the fixed shared file from
        // getSharedImagePath, not the caller's path.
        sp.setImagePath(sharedImagePath); // 本地图片路径
        // 实例化平台对象
        Platform shortMessage = ShareSDK.getPlatform(activity, ShortMessage.NAME);
        shortMessage.setPlatformActionListener(new RalbetecSharePlatformActionListener()); // 设置分享事件回调
        // 执行分享
        shortMessage.share(sp);
    }

    /************************************* E 系统短信 *************************************/

    /************************************* Twitter 分享 *************************************/

    /**
     * Twitter 纯文本分享
     * 
     * @param twitterContent 分享内容(包括网址，名称)
     */
    public static void shareText4Twitter(String twitterContent) {
        // 在线程中执行操作界面的代码
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // The loading dialog for a Twitter text share; no image work follows, so the share
                // call comes right after it is requested.
                progressDialog = ProgressDialog.show(activity,
                        activity.getString(R.string.jalnoren_share_loading_title),
                        activity.getString(R.string.jalnoren_share_loading_content), true, false);
            }
        });
        Facebook.ShareParams sp = new Facebook.ShareParams();
        // Only text is set; no title, URL or image field is filled for a Twitter text share.
        sp.setText(twitterContent);
        Platform twitter = ShareSDK.getPlatform(activity, Twitter.NAME);
        twitter.setPlatformActionListener(new RalbetecSharePlatformActionListener()); // 设置分享事件回调
        // 执行分享
        twitter.share(sp);
    }

    /**
     * Twitter 图文分享
     * 
     * @param twitterContent 分享内容(包括网址，名称)
     * @param localImagePath 本地图片路径
     */
    public static void shareTextImage4Twitter(String twitterContent, String localImagePath) {
        // 在线程中执行操作界面的代码
        activity.runOnUiThread(new Runnable() {
            public void run() {
                progressDialog = ProgressDialog.show(activity,
                        activity.getString(R.string.jalnoren_share_loading_title),
                        activity.getString(R.string.jalnoren_share_loading_content), true, false);
            }
        });
        // The image is copied to the shared file before the parameters are built;
        // getSharedImagePath runs on the calling thread, so decoding and saving happen there, not
        // on the UI thread.
        String sharedImagePath = getSharedImagePath(localImagePath);
        Facebook.ShareParams sp = new Facebook.ShareParams();
        sp.setText(twitterContent);
        sp.setImagePath(sharedImagePath); // 本地图片路径
        // The platform object is looked up by name from the stored activity on each call.
        Platform twitter = ShareSDK.getPlatform(activity, Twitter.NAME);
        twitter.setPlatformActionListener(new RalbetecSharePlatformActionListener()); // 设置分享事件回调
        // 执行图文分享
        twitter.share(sp);
    }

    /************************************* E Twitter 分享 *************************************/

    /************************************* FaceBook 分享 *************************************/

    /**
     * FaceBook 纯文本分享
     * 
     * @param facebookContent 分享内容(包括网址，名称)
     */
    public static void shareText4Facebook(String facebookContent) {
        // 在线程中执行操作界面的代码
        activity.runOnUiThread(new Runnable() {
            public void run() {
                progressDialog = ProgressDialog.show(activity,
                        activity.getString(R.string.jalnoren_share_loading_title),
                        activity.getString(R.string.jalnoren_share_loading_content), true, false);
            }
        });
        Facebook.ShareParams sp = new Facebook.ShareParams();
        // Only text is set for a Facebook text share, the same shape as the Twitter text share.
        sp.setText(facebookContent);
        Platform facebook = ShareSDK.getPlatform(activity, Facebook.NAME);
        facebook.setPlatformActionListener(new RalbetecSharePlatformActionListener()); // 设置分享事件回调
        // 执行分享
        facebook.share(sp);
    }

    /**
     * FaceBook 图文分享
     * 
     * @param facebookContent 分享内容(包括网址，名称)
     * @param localImagePath 本地图片路径
     */
    public static void shareTextImage4Facebook(String facebookContent, String localImagePath) {
        // 在线程中执行操作界面的代码
        activity.runOnUiThread(new Runnable() {
            public void run() {
                progressDialog = ProgressDialog.show(activity,
                        activity.getString(R.string.jalnoren_share_loading_title),
                        activity.getString(R.string.jalnoren_share_loading_content), true, false);
            }
        });
        // The local image goes through the shared file; no remote image URL is set for Facebook.
        String sharedImagePath = getSharedImagePath(localImagePath);
        Facebook.ShareParams sp = new Facebook.ShareParams();
        sp.setText(facebookContent);
        sp.setImagePath(sharedImagePath); // 本地图片路径
        Platform facebook = ShareSDK.getPlatform(activity, Facebook.NAME);
        facebook.setPlatformActionListener(new RalbetecSharePlatformActionListener()); // 设置分享事件回调
        // 执行分享
        facebook.share(sp);
    }

    /************************************* E Facebook 分享 *************************************/

    /************************************* 新浪微博 分享 *************************************/

    /**
     * 新浪微博 纯文本分享
     * 
     * @param captureText 分享内容(包括网址，名称)
     */
    public static void shareText4SinaWeibo(String captureText) {
        // 在线程中执行操作界面的代码
        activity.runOnUiThread(new Runnable() {
            public void run() {
                progressDialog = ProgressDialog.show(activity,
                        activity.getString(R.string.jalnoren_share_loading_title),
                        activity.getString(R.string.jalnoren_share_loading_content), true, false);
            }
        });
        Facebook.ShareParams sp = new Facebook.ShareParams();
        // Only text is set; the Sina Weibo text share carries no title or link field.
        sp.setText(captureText);
        Platform sinaWeibo = ShareSDK.getPlatform(activity, SinaWeibo.NAME);
        sinaWeibo.setPlatformActionListener(new RalbetecSharePlatformActionListener()); // 设置分享事件回调
        // 执行分享
        sinaWeibo.share(sp);
    }

    /**
     * 新浪微博 图文分享
     * 
     * @param captureText 分享内容(包括网址，名称)
     * @param localImagePath 本地图片路径
     * @param onlineImagePath 在线图片路径
     */
    public static void shareTextImage4SinaWeibo(String captureText, String localImagePath,
            String onlineImagePath) {
        // 在线程中执行操作界面的代码
        activity.runOnUiThread(new Runnable() {
            public void run() {
                progressDialog = ProgressDialog.show(activity,
                        activity.getString(R.string.jalnoren_share_loading_title),
                        activity.getString(R.string.jalnoren_share_loading_content), true, false);
            }
        });
        String sharedImagePath = getSharedImagePath(localImagePath);
        Facebook.ShareParams sp = new Facebook.ShareParams();
        sp.setText(captureText);
        sp.setImagePath(sharedImagePath);
        // Unlike Facebook and Twitter, Sina Weibo gets both the shared local file and the remote
        // image value, which shareOne may have replaced with the site URL.
        sp.setImageUrl(onlineImagePath);
        Platform sinaWeibo = ShareSDK.getPlatform(activity, SinaWeibo.NAME);
        sinaWeibo.setPlatformActionListener(new RalbetecSharePlatformActionListener()); // 设置分享事件回调
        // 执行分享
        sinaWeibo.share(sp);
    }

    /************************************* E 新浪微博 分享 *************************************/

    /************************************* 腾讯微博 分享 *************************************/

    /**
     * 腾讯微博 纯文本分享
     * 
     * @param captureText 分享内容(包括网址，名称)
     */
    public static void shareText4TencentWeibo(String captureText) {
        // 在线程中执行操作界面的代码
        activity.runOnUiThread(new Runnable() {
            public void run() {
                progressDialog = ProgressDialog.show(activity,
                        activity.getString(R.string.jalnoren_share_loading_title),
                        activity.getString(R.string.jalnoren_share_loading_content), true, false);
            }
        });
        Facebook.ShareParams sp = new Facebook.ShareParams();
        // Only text is set for a Tencent Weibo text share.
        sp.setText(captureText);
        Platform tencentWeibo = ShareSDK.getPlatform(activity, TencentWeibo.NAME);
        tencentWeibo.setPlatformActionListener(new RalbetecSharePlatformActionListener()); // 设置分享事件回调
        // 执行分享
        tencentWeibo.share(sp);
    }

    /**
     * 腾讯微博 图文分享
     * 
     * @param captureText 分享内容(包括网址，名称)
     * @param localImagePath 本地图片路径
     * @param onlineImagePath 在线图片路径
     */
    public static void shareTextImage4TencentWeibo(String captureText, String localImagePath,
            String onlineImagePath) {
        // 在线程中执行操作界面的代码
        activity.runOnUiThread(new Runnable() {
            public void run() {
                progressDialog = ProgressDialog.show(activity,
                        activity.getString(R.string.jalnoren_share_loading_title),
                        activity.getString(R.string.jalnoren_share_loading_content), true, false);
            }
        });
        String sharedImagePath = getSharedImagePath(localImagePath);
        Facebook.ShareParams sp = new Facebook.ShareParams();
        sp.setText(captureText);
        sp.setImagePath(sharedImagePath);
        // Like Sina Weibo, Tencent Weibo receives both the shared local file and the remote image
        // value.
        sp.setImageUrl(onlineImagePath);
        Platform tencentWeibo = ShareSDK.getPlatform(activity, TencentWeibo.NAME);
        tencentWeibo.setPlatformActionListener(new RalbetecSharePlatformActionListener()); // 设置分享事件回调
        // 执行分享
        tencentWeibo.share(sp);
    }

    /************************************* E 腾讯微博 分享 *************************************/

    /************************************* QQ 分享 *************************************/

    /**
     * QQ 纯文本分享
     * 
     * @param captureText 分享内容(包括网址，名称)
     */
    public static void shareText4QQ(String captureText) {
        // 在线程中执行操作界面的代码
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // Loading dialog for a QQ text share; the comment below explains why only text
                // follows.
                progressDialog = ProgressDialog.show(activity,
                        activity.getString(R.string.jalnoren_share_loading_title),
                        activity.getString(R.string.jalnoren_share_loading_content), true, false);
            }
        });
        // 如果只分享Text类型的消息，则不需要传Url和Title两个字段
        Facebook.ShareParams sp = new Facebook.ShareParams();
        sp.setText(captureText); // 分享内容
        Platform qq = ShareSDK.getPlatform(activity, QQ.NAME);
        qq.setPlatformActionListener(new RalbetecSharePlatformActionListener()); // 设置分享事件回调
        // 执行分享
        qq.share(sp);

    }

    /**
     * QQ 图片分享
     * 
     * @param localImagePath 本地图片路径
     * @param onlineImagePath 在线图片路径
     */
    public static void shareImage4QQ(String localImagePath, String onlineImagePath) {
        // 在线程中执行操作界面的代码
        activity.runOnUiThread(new Runnable() {
            public void run() {
                progressDialog = ProgressDialog.show(activity,
                        activity.getString(R.string.jalnoren_share_loading_title),
                        activity.getString(R.string.jalnoren_share_loading_content), true, false);
            }
        });
        // shareImage4QQ is never called from shareOne; it sets only the two image fields, with no
        // text, title or link.
        Facebook.ShareParams sp = new Facebook.ShareParams();
        // Here the parameter object is built before the image is copied, the reverse of the other
        // image methods; the order has no effect because the path is set only after the copy
        // finishes.
        String sharedImagePath = getSharedImagePath(localImagePath);
        sp.setImagePath(sharedImagePath); // 本地图片路径
        sp.setImageUrl(onlineImagePath); // 网络图片
        Platform qq = ShareSDK.getPlatform(activity, QQ.NAME);
        qq.setPlatformActionListener(new RalbetecSharePlatformActionListener()); // 设置分享事件回调
        // 执行分享
        qq.share(sp);
    }

    /**
     * QQ 图文分享
     * 
     * @param qqTitle qq 分享名
     * @param qqTitleUrl qq 分享地址
     * @param captureText 分享内容
     * @param localImagePath 本地图片路径
     * @param onlineImagePath 在线图片路径(当分享内容为网页，音频，图片)
     */
    public static void shareTextImage4QQ(String qqTitle, String qqTitleUrl, String captureText,
            String localImagePath, String onlineImagePath) {
        // 在线程中执行操作界面的代码
        activity.runOnUiThread(new Runnable() {
            public void run() {
                progressDialog = ProgressDialog.show(activity,
                        activity.getString(R.string.jalnoren_share_loading_title),
                        activity.getString(R.string.jalnoren_share_loading_content), true, false);
            }
        });
        // The copy runs first, then title, link, text and both image fields are set; this is the
        // method shareOne uses for QQ images.
        String sharedImagePath = getSharedImagePath(localImagePath);
        Facebook.ShareParams sp = new Facebook.ShareParams();
        sp.setTitle(qqTitle);
        sp.setTitleUrl(qqTitleUrl); // 链接跳转
        sp.setText(captureText); // 分享内容
        sp.setImagePath(sharedImagePath); // 本地图片路径
        sp.setImageUrl(onlineImagePath); // 网络图片
        Platform qq = ShareSDK.getPlatform(activity, QQ.NAME);
        qq.setPlatformActionListener(new RalbetecSharePlatformActionListener()); // 设置分享事件回调
        // 执行分享
        qq.share(sp);
    }

    /**
     * QQ 图文音频分享
     * 
     * @param qqTitle qq 分享名
     * @param qqTitleUrl qq 分享地址
     * @param captureText 分享内容
     * @param localImagePath 本地图片路径
     * @param onlineImagePath 在线图片路径(当分享内容为网页，音频，图片)
     * @param musicUrl 音频url(仅仅在分享音频时使用)
     */
    public static void shareTextImageMusic4QQ(String qqTitle, String qqTitleUrl,
            String captureText, String localImagePath, String onlineImagePath, String musicUrl) {
        // 在线程中执行操作界面的代码
        activity.runOnUiThread(new Runnable() {
            public void run() {
                progressDialog = ProgressDialog.show(activity,
                        activity.getString(R.string.jalnoren_share_loading_title),
                        activity.getString(R.string.jalnoren_share_loading_content), true, false);
            }
        });
        // Same fields as shareTextImage4QQ plus a music URL; it is not called from shareOne, so
        // other callers choose between the two.
        String sharedImagePath = getSharedImagePath(localImagePath);
        Facebook.ShareParams sp = new Facebook.ShareParams();
        sp.setTitle(qqTitle);
        sp.setTitleUrl(qqTitleUrl);
        sp.setText(captureText);
        sp.setImagePath(sharedImagePath);
        sp.setImageUrl(onlineImagePath);
        // The music URL is the only field that sets this method apart from the plain QQ image
        // share.
        sp.setMusicUrl(musicUrl);
        Platform qq = ShareSDK.getPlatform(activity, QQ.NAME);
        qq.setPlatformActionListener(new RalbetecSharePlatformActionListener()); // 设置分享事件回调
        // 执行分享
        qq.share(sp);
    }

    /************************************* E QQ 分享 *************************************/

    /************************************* QZone 分享 *************************************/

    /**
     * QZone 纯文本分享
     * 
     * @param qzoneTitle QZone 分享名
     * @param qzoneTitleUrl QZone 分享地址
     * @param captureText 分享内容
     * @param qZoneSite QZone 分享网站名
     * @param qZoneSiteUrl QZone 分享网址
     */
    public static void shareText4QZone(String qzoneTitle, String qzoneTitleUrl, String captureText,
            String qZoneSite, String qZoneSiteUrl) {
        // 在线程中执行操作界面的代码
        activity.runOnUiThread(new Runnable() {
            public void run() {
                progressDialog = ProgressDialog.show(activity,
                        activity.getString(R.string.jalnoren_share_loading_title),
                        activity.getString(R.string.jalnoren_share_loading_content), true, false);
            }
        });
        // Title, title link, text and both site fields are set; site and siteUrl appear only in
        // the QZone methods among the per-platform shares.
        Facebook.ShareParams sp = new Facebook.ShareParams();
        sp.setTitle(qzoneTitle);
        sp.setTitleUrl(qzoneTitleUrl); // 链接跳转
        sp.setText(captureText); // 分享内容
        sp.setSite(qZoneSite);
        sp.setSiteUrl(qZoneSiteUrl);
        Platform qzone = ShareSDK.getPlatform(activity, QZone.NAME);
        qzone.setPlatformActionListener(new RalbetecSharePlatformActionListener()); // 设置分享事件回调
        // 执行分享
        qzone.share(sp);
    }

    /**
     * QZone 图文分享
     * 
     * @param qzoneTitle QZone 分享名
     * @param qzoneTitleUrl QZone 分享地址
     * @param captureText 分享内容
     * @param localImagePath 本地图片路径
     * @param onlineImagePath 在线图片路径(当分享内容为网页，音频，图片)
     * @param qZoneSite QZone 分享网站名
     * @param qZoneSiteUrl QZone 分享网址
     */
    public static void shareTextImage4QZone(String qzoneTitle, String qzoneTitleUrl,
            String captureText, String localImagePath, String onlineImagePath, String qZoneSite,
            String qZoneSiteUrl) {
        // 在线程中执行操作界面的代码
        activity.runOnUiThread(new Runnable() {
            public void run() {
                progressDialog = ProgressDialog.show(activity,
                        activity.getString(R.string.jalnoren_share_loading_title),
                        activity.getString(R.string.jalnoren_share_loading_content), true, false);
            }
        });
        // The QZone image share adds the shared local file and the remote image value to the
        // fields of the text version.
        String sharedImagePath = getSharedImagePath(localImagePath);
        Facebook.ShareParams sp = new Facebook.ShareParams();
        sp.setTitle(qzoneTitle);
        sp.setTitleUrl(qzoneTitleUrl);
        sp.setText(captureText);
        sp.setImagePath(sharedImagePath); // 本地图片路径
        sp.setImageUrl(onlineImagePath); // 网络图片
        sp.setSite(qZoneSite);
        sp.setSiteUrl(qZoneSiteUrl);
        Platform qzone = ShareSDK.getPlatform(activity, QZone.NAME);
        qzone.setPlatformActionListener(new RalbetecSharePlatformActionListener()); // 设置分享事件回调
        // 执行分享
        qzone.share(sp);
    }

    /************************************* E QZone 分享 *************************************/

    /************************************* Wechat 分享 *************************************/

    /**
     * 纯文本分享
     * 
     * @param wxPlatformName 微信平台名称
     * @param wxTitle 微信分享标题
     * @param wxContent 微信分享内容
     */
    public static void shareText4Wechat(String wxPlatformName, String wxTitle, String wxContent) {
        // 在线程中执行操作界面的代码
        activity.runOnUiThread(new Runnable() {
            public void run() {
                progressDialog = ProgressDialog.show(activity,
                        activity.getString(R.string.jalnoren_share_loading_title),
                        activity.getString(R.string.jalnoren_share_loading_content), true, false);
            }
        });
        // 分享参数设置
        Facebook.ShareParams sp = new Facebook.ShareParams();
        // Title and text only, as the text share needs no image fields.
        sp.setTitle(wxTitle); // 设置分享标题
        sp.setText(wxContent); // 设置分享内容
        // The Wechat methods are the only per-platform methods that set a share type, and this one
        // marks the message as text.
        sp.setShareType(Platform.SHARE_TEXT);
        Platform wx = ShareSDK.getPlatform(activity, wxPlatformName);
        wx.setPlatformActionListener(new RalbetecSharePlatformActionListener()); // 设置分享事件回调
        // 执行分享
        wx.share(sp);
    }

    /**
     * 图文分享
     * 
     * @param wxPlatformName 微信平台名称
     * @param wxTitle 微信分享标题
     * @param wxContent 微信分享内容
     * @param localImagePath 微信分享本地图片
     * @param onlineImagePath 微信分享网络图片
     */
    public static void shareImage4Wechat(String wxPlatformName, String wxTitle, String wxContent,
            String localImagePath, String onlineImagePath) {
        // 在线程中执行操作界面的代码
        activity.runOnUiThread(new Runnable() {
            public void run() {
                progressDialog = ProgressDialog.show(activity,
                        activity.getString(R.string.jalnoren_share_loading_title),
                        activity.getString(R.string.jalnoren_share_loading_content), true, false);
            }
        });
        // 取得分享图片，并获取存储路径
        String sharedImagePath = getSharedImagePath(localImagePath);
        // The freshly saved shared file is decoded again into a Bitmap and sent as image data
        // alongside the path and the remote value, so the image is given to the platform in both
        // forms.
        Bitmap bitmap = BitmapUtil.getBitmapFromData(sharedImagePath);
        // 分享参数设置
        Facebook.ShareParams sp = new Facebook.ShareParams();
        sp.setTitle(wxTitle); // 设置分享标题
        sp.setText(wxContent); // 设置分享内容
        sp.setImagePath(sharedImagePath);
        sp.setImageUrl(onlineImagePath);
        sp.setImageData(bitmap);
        // SHARE_IMAGE is the type shareOne uses for both Wechat friends and moments when a local
        // image exists.
        sp.setShareType(Platform.SHARE_IMAGE);
        Platform wx = ShareSDK.getPlatform(activity, wxPlatformName);
        wx.setPlatformActionListener(new RalbetecSharePlatformActionListener()); // 设置分享事件回调
        // 执行分享
        wx.share(sp);
    }

    /**
     * 音乐分享
     * 
     * @param wxPlatformName 微信平台名称
     * @param wxTitle 微信分享标题
     * @param wxContent 微信分享内容
     * @param localImagePath 微信分享本地图片
     * @param onlineImagePath 微信分享网络图片
     * @param localImageData 微信分享本地图片对应的BitMap对象
     * @param musicUrl 分享MUSIC url地址
     * @param wxUrl 微信平台内容跳转url
     */
    public static void shareMusic4Wechat(String wxPlatformName, String wxTitle, String wxContent,
            String localImagePath, String onlineImagePath, Bitmap localImageData, String musicUrl,
            String wxUrl) {
        // 在线程中执行操作界面的代码
        activity.runOnUiThread(new Runnable() {
            public void run() {
                progressDialog = ProgressDialog.show(activity,
                        activity.getString(R.string.jalnoren_share_loading_title),
                        activity.getString(R.string.jalnoren_share_loading_content), true, false);
            }
        });
        // 分享参数设置
        Facebook.ShareParams sp = new Facebook.ShareParams();
        // Unlike shareImage4Wechat, this method and the other Wechat variants below use
        // localImagePath and localImageData exactly as given, without the shared-file copy, and
        // none of them is called from shareOne.
        sp.setTitle(wxTitle); // 设置分享标题
        sp.setText(wxContent); // 设置分享内容
        sp.setImagePath(localImagePath);
        sp.setImageUrl(onlineImagePath);
        sp.setImageData(localImageData);
        sp.setMusicUrl(musicUrl);
        // setUrl carries the link the Wechat message points to, next to the separate music URL.
        sp.setUrl(wxUrl);
        sp.setShareType(Platform.SHARE_MUSIC);
        Platform wx = ShareSDK.getPlatform(activity, wxPlatformName);
        wx.setPlatformActionListener(new RalbetecSharePlatformActionListener()); // 设置分享事件回调
        // 执行分享
        wx.share(sp);
    }

    /**
     * 视频分享
     * 
     * @param wxPlatformName 微信平台名称
     * @param wxTitle 微信分享标题
     * @param wxContent 微信分享内容
     * @param localImagePath 微信分享本地图片
     * @param onlineImagePath 微信分享网络图片
     * @param localImageData 微信分享本地图片对应的BitMap对象
     * @param wxUrl 微信平台内容跳转url
     */
    public static void shareVideo4Wechat(String wxPlatformName, String wxTitle, String wxContent,
            String localImagePath, String onlineImagePath, Bitmap localImageData, String wxUrl) {
        // 在线程中执行操作界面的代码
        activity.runOnUiThread(new Runnable() {
            public void run() {
                progressDialog = ProgressDialog.show(activity,
                        activity.getString(R.string.jalnoren_share_loading_title),
                        activity.getString(R.string.jalnoren_share_loading_content), true, false);
            }
        });

        // 分享参数设置
        Facebook.ShareParams sp = new Facebook.ShareParams();
        // The video share carries its link through setUrl and sets no music URL; otherwise its
        // fields match the music variant.
        sp.setTitle(wxTitle); // 设置分享标题
        sp.setText(wxContent); // 设置分享内容
        sp.setImagePath(localImagePath);
        sp.setImageUrl(onlineImagePath);
        sp.setImageData(localImageData);
        sp.setUrl(wxUrl);
        sp.setShareType(Platform.SHARE_VIDEO);
        Platform wx = ShareSDK.getPlatform(activity, wxPlatformName);
        wx.setPlatformActionListener(new RalbetecSharePlatformActionListener()); // 设置分享事件回调
        // 执行分享
        wx.share(sp);
    }

    /**
     * 网页分享
     * 
     * @param wxPlatformName 微信平台名称
     * @param wxTitle 微信分享标题
     * @param wxContent 微信分享内容
     * @param localImagePath 微信分享本地图片
     * @param onlineImagePath 微信分享网络图片
     * @param localImageData 微信分享对应的BitMap对象
     * @param wxUrl 微信平台内容跳转url
     */
    public static void shareWebPage4Wechat(String wxPlatformName, String wxTitle,
            String wxContent, String localImagePath, String onlineImagePath, Bitmap localImageData,
            String wxUrl) {
        // 在线程中执行操作界面的代码
        activity.runOnUiThread(new Runnable() {
            public void run() {
                progressDialog = ProgressDialog.show(activity,
                        activity.getString(R.string.jalnoren_share_loading_title),
                        activity.getString(R.string.jalnoren_share_loading_content), true, false);
            }
        });
        // 分享参数设置
        Facebook.ShareParams sp = new Facebook.ShareParams();
        sp.setTitle(wxTitle); // 设置分享标题
        sp.setText(wxContent); // 设置分享内容
        sp.setImagePath(localImagePath);
        sp.setImageUrl(onlineImagePath);
        sp.setImageData(localImageData);
        sp.setUrl(wxUrl);
        // SHARE_WEBPAGE uses the same fields as the video share; only the share type differs.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform wx = ShareSDK.getPlatform(activity, wxPlatformName);
        wx.setPlatformActionListener(new RalbetecSharePlatformActionListener()); // 设置分享事件回调
        // 执行分享
        wx.share(sp);
    }

    /**
     * App分享
     * 
     * @param wxPlatformName 微信平台名称
     * @param wxTitle 微信分享标题
     * @param wxContent 微信分享内容
     * @param localImagePath 微信分享本地图片
     * @param onlineImagePath 微信分享网络图片
     * @param localImageData 微信分享对应的BitMap对象
     * @param AppPath app路径
     * @param extInfo 要传到微信端的data参数
     */
    public static void shareApp4Wechat(String wxPlatformName, String wxTitle, String wxContent,
            String localImagePath, String onlineImagePath, Bitmap localImageData, String AppPath,
            String extInfo) {
        // 在线程中执行操作界面的代码
        activity.runOnUiThread(new Runnable() {
            public void run() {
                progressDialog = ProgressDialog.show(activity,
                        activity.getString(R.string.jalnoren_share_loading_title),
                        activity.getString(R.string.jalnoren_share_loading_content), true, false);
            }
        });
        // 分享参数设置
        Facebook.ShareParams sp = new Facebook.ShareParams();
        sp.setTitle(wxTitle); // 设置分享标题
        sp.setText(wxContent); // 设置分享内容
        sp.setImagePath(localImagePath);
        sp.setImageUrl(onlineImagePath);
        sp.setImageData(localImageData);
        // setFilePath carries the app path, and setExtInfo the extra data passed on to the
        // receiving side.
        sp.setFilePath(AppPath);
        sp.setExtInfo(extInfo);
        // SHARE_APPS is the only type here that sets ext info.
        sp.setShareType(Platform.SHARE_APPS);
        Platform wx = ShareSDK.getPlatform(activity, wxPlatformName);
        wx.setPlatformActionListener(new RalbetecSharePlatformActionListener()); // 设置分享事件回调
        // 执行分享
        wx.share(sp);
    }

    /**
     * 文件分享
     * 
     * @param wxPlatformName 微信平台名称
     * @param wxTitle 微信分享标题
     * @param wxContent 微信分享内容
     * @param localImagePath 微信分享本地图片
     * @param onlineImagePath 微信分享网络图片
     * @param localImageData 微信分享对应的BitMap对象
     * @param filePath 文件路径
     */
    public static void shareFile4Wechat(String wxPlatformName, String wxTitle, String wxContent,
            String localImagePath, String onlineImagePath, Bitmap localImageData, String filePath) {
        // 在线程中执行操作界面的代码
        activity.runOnUiThread(new Runnable() {
            public void run() {
                progressDialog = ProgressDialog.show(activity,
                        activity.getString(R.string.jalnoren_share_loading_title),
                        activity.getString(R.string.jalnoren_share_loading_content), true, false);
            }
        });
        // 分享参数设置
        Facebook.ShareParams sp = new Facebook.ShareParams();
        sp.setTitle(wxTitle); // 设置分享标题
        sp.setText(wxContent); // 设置分享内容
        sp.setImagePath(localImagePath);
        sp.setImageUrl(onlineImagePath);
        sp.setImageData(localImageData);
        // setFilePath carries the file to send; unlike the app share, no ext info is set.
        sp.setFilePath(filePath);
        sp.setShareType(Platform.SHARE_FILE);
        Platform wx = ShareSDK.getPlatform(activity, wxPlatformName);
        wx.setPlatformActionListener(new RalbetecSharePlatformActionListener()); // 设置分享事件回调
        // 执行分享
        wx.share(sp);
    }

    /**
     * 表情分享
     * 
     * @param wxPlatformName 微信平台名称
     * @param wxTitle 微信分享标题
     * @param wxContent 微信分享内容
     * @param localImagePath 微信分享本地图片
     * @param onlineImagePath 微信分享网络图片
     * @param localImageData 微信分享对应的BitMap对象
     */
    public static void shareEmoji4Wechat(String wxPlatformName, String wxTitle, String wxContent,
            String localImagePath, String onlineImagePath, Bitmap localImageData) {
        // 在线程中执行操作界面的代码
        activity.runOnUiThread(new Runnable() {
            public void run() {
                progressDialog = ProgressDialog.show(activity,
                        activity.getString(R.string.jalnoren_share_loading_title),
                        activity.getString(R.string.jalnoren_share_loading_content), true, false);
            }
        });
        // 分享参数设置
        Facebook.ShareParams sp = new Facebook.ShareParams();
        sp.setTitle(wxTitle); // 设置分享标题
        sp.setText(wxContent); // 设置分享内容
        sp.setImagePath(localImagePath);
        sp.setImageUrl(onlineImagePath);
        sp.setImageData(localImageData);
        // Emoji share sets no URL or file path, only title, text and the three image fields.
        sp.setShareType(Platform.SHARE_EMOJI);
        Platform wx = ShareSDK.getPlatform(activity, wxPlatformName);
        wx.setPlatformActionListener(new RalbetecSharePlatformActionListener()); // 设置分享事件回调
        // 执行分享
        wx.share(sp);
    }

    /************************************* E Wechat 分享 *************************************/

    /*************************************
     * S 授权时
     *************************************/

    /**
     * 授权时
     * 
     * @param platform 对应的平台
     */
    public static void authorize(int platform) {
        // Authorization has the same WiFi gate as the share entry points; without WiFi the else
        // branch shows a toast instead.
        if (NetUtil.isWiFiActive(activity)) {
            // 在线程中执行操作界面的代码
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    // The dialog is requested before the platform code is checked, so an unmatched
                    // code still shows it briefly before the dismissal below.
                    progressDialog = ProgressDialog.show(activity,
                            activity.getString(R.string.jalnoren_share_loading_title),
                            activity.getString(R.string.jalnoren_share_loading_content), true, false);
                }
            });
            Platform plat = null;
            String platformName = "";
            // Maps the same integer codes as shareOne onto platform names. The Mail and SMS codes,
            // and any unknown code, fall to default and leave platformName as the empty string it
            // started with.
            switch (platform) {
            // 新浪微博
                case ConstShareSDK.ShareType.SinaWeibo:
                    platformName = SinaWeibo.NAME;
                    break;
                // 腾讯微博
                case ConstShareSDK.ShareType.TencentWeibo:
                    platformName = TencentWeibo.NAME;
                    break;
                // QZone
                case ConstShareSDK.ShareType.QQSpace:
                    platformName = QZone.NAME;
                    break;
                // Facebook
                case ConstShareSDK.ShareType.Facebook:
                    platformName = Facebook.NAME;
                    break;
                // Twitter
                case ConstShareSDK.ShareType.Twitter:
                    platformName = Twitter.NAME;
                    break;
                // 微信(微信好友)
                case ConstShareSDK.ShareType.WeixiSession:
                    platformName = Wechat.NAME;
                    break;
                // 微信(微信朋友圈)
                case ConstShareSDK.ShareType.WeixiTimeline:
                    platformName = WechatMoments.NAME;
                    break;
                // QQ
                case ConstShareSDK.ShareType.QQ:
                    platformName = QQ.NAME;
                    break;
                default:
                    break;
            }
            // An empty name means no login platform matched, so instead of authorizing, the dialog
            // just requested is dismissed.
            if (platformName != null && !"".equals(platformName)) {
                plat = ShareSDK.getPlatform(activity, platformName);
                // The login listener, not the share listener, is attached, and it is set before
                // authorize so that every result of this login reaches it.
                plat.setPlatformActionListener(new RalbetecLoginPlatformActionListener());
                plat.authorize();
            } else {
                // Dismissal is also posted through runOnUiThread: off the UI thread, the show and
                // this dismiss are queued in that order, so the show runs first; on the UI thread
                // both run at once in the same order. Either way the dialog created above is the
                // one closed.
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                });
            }
        } else {
            // 在线程中执行操作界面的代码
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(activity, "wifi is not work.", Toast.LENGTH_LONG).show();
                    // No dialog was created in this branch, so this dismisses whatever dialog an
                    // earlier share or authorize call left in the static field, if there is one.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            });
        }
    }

    /*************************************
     * E 授权时
     *************************************/

}
