/*
 * Turns each ShareSDK login callback into a request to a login service and a message for
 * RalbetecShareCallBack. Each of the three callbacks first posts a dismissal of
 * ShareSDKUtil.progressDialog to the UI thread of ShareSDKUtil.activity. It then reads the user's
 * name, id, icon and gender from the platform's PlatformDb, builds a GET URL and sends it through
 * NetUtil on the thread running the callback. The server's reply, or null if the request threw,
 * goes into a Bundle under "response" and is handed through UIHandler with a what code set by the
 * callback: cancel, complete or error.
 */
package com.jalnoren.bbmodule.plugin.sharesdk.util;

import android.os.Bundle;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.utils.UIHandler;

import com.jalnoren.bbmodule.utils.NetUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import org.apache.http.client.ClientProtocolException;

/**
 * 登录监听事件
 */
class RalbetecLoginPlatformActionListener implements PlatformActionListener {

    @Override
    public void onCancel(Platform platform, int action) {

        // runOnUiThread runs the Runnable at once only when already on the UI thread and otherwise
        // queues it, so the dialog may still be showing while the request below runs.
        ShareSDKUtil.activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                if (ShareSDKUtil.progressDialog != null) {
                    ShareSDKUtil.progressDialog.dismiss();
                }
            }
        });
        // Even on cancel, whatever account data the PlatformDb holds is read and sent to the login
        // service.
        PlatformDb platDb = platform.getDb();
        String name = platDb.getUserName();
        String loginType = "0";
        String openId = platDb.getUserId();
        int id = platform.getId();
        String siteName;
        // Maps the ShareSDK platform id to the from parameter: id 1 gives 0, id 3 gives 1, and
        // every other id, for example 2, gives 3.
        switch (id) {
            case 1:
                siteName = "0";
                break;
            case 3:
                siteName = "1";
                break;
            default:
                siteName = "3";
                break;
        }
        String profileImageUrl = platDb.getUserIcon();
        String sex = platDb.getUserGender();

        // Each user value is URL-encoded as UTF-8, while type and from are plain digits and go in
        // as they are; a user named A B with id 42 on platform 3 yields
        // ...?type=0&nickName=A+B&openId=42&...&from=1.
        String url = "https://login-service.example/api.php/Member/login"
                + "?type=" + loginType
                + "&nickName=" + encode(name)
                + "&openId=" + encode(openId)
                + "&logo=" + encode(profileImageUrl)
                + "&sex=" + encode(sex)
                + "&from=" + siteName;

        // Stays null if the request throws; the exception is only printed, so the failure reaches
        // the callback as a null response.
        String response = null;
        try {
            // Blocking call made on the thread running this callback.
            response = NetUtil.sendGetRequest(url);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bundle data = new Bundle();
        data.putString("response", response);
        Message msg = new Message();
        // Always cancel, whether or not the server answered.
        msg.what = ShareSDKUtil.MSG_AUTH_CANCEL;
        msg.setData(data);
        // RalbetecShareCallBack turns this into a delayed message to
        // ShareSDKUtil.handler4thirdLogin.
        UIHandler.sendMessage(msg, new RalbetecShareCallBack());
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {

        ShareSDKUtil.activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                if (ShareSDKUtil.progressDialog != null) {
                    ShareSDKUtil.progressDialog.dismiss();
                }
            }
        });
        PlatformDb platDb = platform.getDb();
        String name = platDb.getUserName();
        String loginType = "0";
        String openId = platDb.getUserId();
        int id = platform.getId();
        String siteName;
        switch (id) {
            case 1:
                siteName = "0";
                break;
            case 3:
                siteName = "1";
                break;
            default:
                siteName = "3";
                break;
        }
        String profileImageUrl = platDb.getUserIcon();
        String sex = platDb.getUserGender();

        String url = "https://login-service.example/api.php/Member/login"
                + "?type=" + loginType
                + "&nickName=" + encode(name)
                + "&openId=" + encode(openId)
                + "&logo=" + encode(profileImageUrl)
                + "&sex=" + encode(sex)
                + "&from=" + siteName;

        String response = null;
        try {
            response = NetUtil.sendGetRequest(url);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bundle data = new Bundle();
        data.putString("response", response);
        Message msg = new Message();
        // A null response, meaning the request threw, turns a platform success into
        // MSG_AUTH_ERROR; the reply's content is not inspected here.
        msg.what = response != null ? ShareSDKUtil.MSG_AUTH_COMPLETE : ShareSDKUtil.MSG_AUTH_ERROR;
        msg.setData(data);
        UIHandler.sendMessage(msg, new RalbetecShareCallBack());
        // Prints the raw platform result map after the message is queued.
        System.out.println(res);
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {

        ShareSDKUtil.activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                if (ShareSDKUtil.progressDialog != null) {
                    ShareSDKUtil.progressDialog.dismiss();
                }
            }
        });

        PlatformDb platDb = platform.getDb();
        String name = platDb.getUserName();
        String loginType = "0";
        String openId = platDb.getUserId();
        int id = platform.getId();
        String siteName;
        switch (id) {
            case 1:
                siteName = "0";
                break;
            case 3:
                siteName = "1";
                break;
            default:
                siteName = "3";
                break;
        }
        String profileImageUrl = platDb.getUserIcon();
        String sex = platDb.getUserGender();

        String url = "https://login-service.example/api.php/Member/login"
                + "?type=" + loginType
                + "&nickName=" + encode(name)
                + "&openId=" + encode(openId)
                + "&logo=" + encode(profileImageUrl)
                + "&sex=" + encode(sex)
                + "&from=" + siteName;

        String response = null;
        try {
            response = NetUtil.sendGetRequest(url);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bundle data = new Bundle();
        data.putString("response", response);
        Message msg = new Message();
        // Error code is sent even if the login service answered.
        msg.what = ShareSDKUtil.MSG_AUTH_ERROR;
        msg.setData(data);
        UIHandler.sendMessage(msg, new RalbetecShareCallBack());
        // The platform's own error is only printed, after the message is queued; it is not passed
        // on to the callback.
        t.printStackTrace();
    }

    /** 登录参数按UTF-8编码，没有的值照旧写作null */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java runtime must support, so this branch is not expected
            // to run; wrapping it as unchecked spares callers a try block.
            throw new IllegalStateException(e);
        }
    }
}
