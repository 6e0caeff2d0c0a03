/*
 * Exercises the share and third-party sign-in bridges under Robolectric. Before each test a Wi-Fi
 * connection and a small picture are set up. Each test then calls ShareSDKBo or the plugin and
 * reads what out.take() returns until the expected ShareSDK or Lua line appears. Platform answers
 * come from another thread and reach Lua only after the main looper runs, so answered() advances
 * the looper while it polls. Callback id 7 gets successes. Forcing the next answer to ERROR or
 * CANCEL with answerNextWith sends it to id 8 instead.
 */
package com.jalnoren.bbmodule.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.jalnoren.RalbetecConst;

import com.example.loginservice.MemberLoginService;
import com.jalnoren.bbmodule.plugin.sharesdk.PluginShareSDK;
import com.jalnoren.bbmodule.plugin.sharesdk.util.ShareSDKUtil;
import com.jalnoren.bbmodule.system.jni.PlatformSystem;
import com.jalnoren.bbmodule.system.jni.constant.ConstPlugin;
import com.jalnoren.bbmodule.system.jni.plugin.manage.ShareSDKBo;
import com.tv.jalnoren.song2.GameTest;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

public class ShareTest extends GameTest {

    private String picture;
    /**
     * Fixed file that a share with an image is expected to write. It is deleted before every
     * share, so the bitmap decoded after the loop comes from the last share that had a picture.
     */
    private final String shareImage = Environment.getExternalStorageDirectory() + "/JalnoRenData/shareImage.png";

    /**
     * Replaces the shadow's active network with a connected one of the given type. TYPE_MOBILE
     * makes the share code refuse, as withoutWifiNothingIsShared shows.
     */
    private void network(int type) {
        ConnectivityManager manager = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Wi-Fi must be active for any share to go through. writePicture is given a 100 by 80 size for
     * the file in app storage.
     */
    @Before
    public void wifiAndPicture() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        File file = new File(main.getFilesDir(), "drawing.png");
        writePicture(file, 100, 80);
        picture = file.getPath();
    }

    /** Waits for a platform's answer, on its thread, to reach Lua (its message comes a second later). */
    private String answered(String expected) throws InterruptedException {
        // Output from every round is kept, so a line printed in an early round still matches.
        StringBuilder said = new StringBuilder();
        // Makes at most 300 rounds of a 10 ms sleep plus 100 ms of looper time, and stops as soon
        // as the expected text is in. It returns what it gathered even when nothing matched, so
        // callers assert on it and see it in the failure message.
        for (int i = 0; i < 300 && !said.toString().contains(expected); i++) {
            Thread.sleep(10);
            // idleFor moves the looper clock on, letting delayed posts run. Ten rounds cover the
            // one-second delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            said.append(out.take());
        }
        return said.toString();
    }

    @Test
    public void shareOneHandsEachPlatformItsParametersAndItsAnswerReachesLua() throws Exception {
        // Parallel arrays: ids[i] is the number shareOne takes and names[i] is the name printed
        // for it.
        String[] names = { "SinaWeibo", "TencentWeibo", "QZone", "Facebook", "Twitter", "QQ", "Wechat",
                "WechatMoments", "Email", "ShortMessage" };
        int[] ids = { 1, 2, 6, 10, 11, 24, 22, 23, 18, 19 };
        for (int i = 0; i < ids.length; i++) {
            // Each platform is shared twice, once with an empty image and once with the picture.
            for (String image : new String[] { "", picture }) {
                new File(shareImage).delete();
                ShareSDKBo.shareOne(ids[i], "Title", "Text", image, "", 7, 8);
                String said = answered("[ShareSDK] share " + names[i] + " ");
                assertTrue(said, said.contains("text=Text"));
                // imagePath must appear exactly when an image was given, and it names shareImage
                // rather than the source picture.
                assertEquals(said, !"".equals(image), said.contains("imagePath=" + shareImage));
                // The Email platform gives Lua no callback. Two seconds of looper time pass and no
                // function line may appear.
                if (!"Email".equals(names[i])) {
                    // Appended so the failure message shows both the share line and the callback.
                    said += answered("[Lua] function 7 <- {}");
                    assertTrue(said, said.contains("[Lua] function 7 <- {}"));
                    assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
                } else {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                    assertFalse(out.take().contains("[Lua] function"));
                }
            }
            assertTrue(ShadowToast.shownToastCount() > 0);
        }
        // The last share with a picture was ShortMessage. Its 100 by 80 source is expected to come
        // out 960 by 640.
        Bitmap shared = BitmapFactory.decodeFile(shareImage);
        assertEquals(960, shared.getWidth());
        assertEquals(640, shared.getHeight());

        String said = answered("[ShareSDK] share QZone {imagePath=" + shareImage);
        // The next share on that platform fails, so failure callback 8 gets {} and the latest
        // toast changes to the failure text.
        ShareSDK.getPlatform(main, "Twitter").answerNextWith(Platform.ERROR);
        ShareSDKBo.shareOne(11, "Title", "Text", "", "", 7, 8);
        said = answered("[Lua] function 8 <- {}");
        assertTrue(said, said.contains("[Lua] function 8 <- {}"));
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        // A cancel is also routed to callback 8, and success callback 7 must not be called.
        ShareSDK.getPlatform(main, "Twitter").answerNextWith(Platform.CANCEL);
        ShareSDKBo.shareOne(11, "Title", "Text", "", "", 7, 8);
        said = answered("[Lua] function 8 <- {}");
        assertTrue(said, said.contains("[Lua] function 8 <- {}"));
        assertFalse(said.contains("function 7"));
    }

    @Test
    public void shareAllFillsTheOneKeyPanel() throws Exception {
        // Opens the panel dialog. Clicking item 3 shares to that platform with the given picture
        // path, not shareImage, and the image URL.
        ShareSDKBo.shareAll("Title", "Text", picture, "http://img.example/a.png", 7, 8);
        ShadowAlertDialog panel = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Facebook", panel.getItems()[3].toString());
        panel.clickOnItem(3);
        String said = answered("[Lua] function 7 <- {}");
        // The printed parameters are sorted by key. The site and URL fields are filled in although
        // the call did not pass them.
        assertTrue(said, said.contains("[ShareSDK] share Facebook {imagePath=" + picture
                + ", imageUrl=http://img.example/a.png, site=song2, siteUrl=http://song2.example/, text=Text, "
                + "title=Title, titleUrl=http://song2.example/, url=http://song2.example/}"));
        assertTrue(said.contains("[Lua] function 7 <- {}"));
    }

    @Test
    public void withoutWifiNothingIsShared() {
        // On a mobile connection both calls are refused, each showing the same toast, hence a
        // count of 2 and no ShareSDK line.
        network(ConnectivityManager.TYPE_MOBILE);
        ShareSDKBo.shareOne(1, "Title", "Text", "", "", 7, 8);
        ShareSDKBo.shareAll("Title", "Text", "", "", 7, 8);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("wifi is not work.", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(out.take().contains("[ShareSDK]"));
    }

    @Test
    public void signInReachesTheMemberServiceAndItsAnswerReachesLua() throws Exception {
        // Listens on port 443 for the sign-in calls. It is stopped in finally so a later test can
        // bind the port again.
        MemberLoginService service = new MemberLoginService(443);
        try {
            // thirdLogin takes a platform number, then the success callback id and the failure
            // callback id.
            PluginShareSDK plugin = (PluginShareSDK) PlatformSystem.plugins.get(ConstPlugin.NAME_SHARESDK);
            plugin.thirdLogin(1, 7, 8);
            // The success answer is JSON with code 0 and a member object. Slashes in the logo URL
            // arrive escaped as \/.
            String said = answered("[Lua] function 7 <- {\"code\"");
            assertTrue(said, said.contains("[Lua] function 7 <- {\"code\":0,\"member\":{"));
            for (String field : new String[] { "\"nickName\":\"sinaweibo_parent\"", "\"openId\":\"sinaweibo-1-1001\"",
                    "\"logo\":\"http:\\/\\/img.example\\/sinaweibo.png\"", "\"sex\":\"f\"", "\"from\":\"0\"" }) {
                assertTrue(said, said.contains(field));
            }

            // A nickname with & and non-ASCII characters stored in the platform's db must reach
            // the JSON unchanged.
            ShareSDK.getPlatform(main, "Facebook").getDb().put("nickname", "Tom & Jerry 小明");
            plugin.thirdLogin(10, 7, 8);
            said = answered("[Lua] function 7 <- {\"code\"");
            assertTrue(said, said.contains("\"nickName\":\"Tom & Jerry 小明\""));

            // An error still produces JSON, sent to callback 8, with from set to "3" for platform
            // 6.
            ShareSDK.getPlatform(main, "QZone").answerNextWith(Platform.ERROR);
            plugin.thirdLogin(6, 7, 8);
            said = answered("[Lua] function 8 <- {\"code\"");
            assertTrue(said, said.contains("\"from\":\"3\""));
            assertFalse(said, said.contains("[Lua] function 7"));
            // A cancelled login still carries the member's openId to callback 8.
            ShareSDK.getPlatform(main, "QQ").answerNextWith(Platform.CANCEL);
            plugin.thirdLogin(24, 7, 8);
            assertTrue(answered("[Lua] function 8 <- {\"code\"").contains("\"openId\":\"qq-24-1001\""));

            // With an unknown platform number no answer is awaited. Only the progress dialog must
            // be closed once the looper is idle.
            plugin.thirdLogin(99, 7, 8);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(ShareSDKUtil.progressDialog.isShowing());
        } finally {
            service.stop();
        }
    }

    @Test
    public void platformsAreChosenByLanguage() {
        // LANG is static and shared by all tests, so it is restored in finally.
        String lang = RalbetecConst.LANG;
        try {
            // Default and "ja" give two platforms, "zh" gives six, "zht" gives eight and "fr"
            // gives none.
            assertEquals("[Facebook, Twitter]", names(RalbetecConst.getUsingPlatforms(main)));
            RalbetecConst.LANG = "zh";
            assertEquals("[SinaWeibo, TencentWeibo, QZone, Email, Wechat, WechatMoments]",
                    names(RalbetecConst.getUsingPlatforms(main)));
            RalbetecConst.LANG = "zht";
            assertEquals(8, RalbetecConst.getUsingPlatforms(main).length);
            RalbetecConst.LANG = "ja";
            assertEquals("[Facebook, Twitter]", names(RalbetecConst.getUsingPlatforms(main)));
            RalbetecConst.LANG = "fr";
            assertEquals(0, RalbetecConst.getUsingPlatforms(main).length);
        } finally {
            RalbetecConst.LANG = lang;
        }
    }

    /**
     * Arrays.toString gives the "[A, B]" form that the literal expectations use.
     */
    private static String names(Platform[] platforms) {
        String[] names = new String[platforms.length];
        for (int i = 0; i < platforms.length; i++) {
            names[i] = platforms[i].getName();
        }
        return Arrays.toString(names);
    }
}
