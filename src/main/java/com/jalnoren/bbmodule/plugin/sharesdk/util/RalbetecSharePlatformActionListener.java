/*
 * Reports the outcome of a ShareSDK share action to ShareSDKUtil.handler. Each of the three
 * callbacks captures the platform name, then switches to the UI thread of ShareSDKUtil.activity.
 * There it dismisses ShareSDKUtil.progressDialog and, unless the platform is Email, posts a
 * Message whose Bundle holds a result code: cancel, success or error. The Message is delivered one
 * second later and, unlike the login path, carries no response text.
 */
package com.jalnoren.bbmodule.plugin.sharesdk.util;

import android.os.Bundle;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.system.email.Email;

import java.util.HashMap;

class RalbetecSharePlatformActionListener implements PlatformActionListener {
    @Override
    public void onCancel(final Platform plat, int action) {

        // Read before posting and held in a final local so the anonymous Runnable can use it.
        final String platName = plat.getName();
        System.out.println("RalbetecSharePlatformActionListener onCancel");
        ShareSDKUtil.activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                if (null != ShareSDKUtil.progressDialog) {
                    ShareSDKUtil.progressDialog.dismiss();
                }
                // Email shares get no result message, and calling equals on Email.NAME also copes
                // with a null name; a null handler drops the result.
                if (null != ShareSDKUtil.handler && !Email.NAME.equals(platName)) {
                    Bundle data = new Bundle();
                    data.putInt("result", ShareSDKUtil.SHARE_CANCEL);
                    Message msg = new Message();
                    msg.setData(data);
                    // what stays 0, so the receiver reads the result key to tell cancel, success
                    // and error apart.
                    ShareSDKUtil.handler.sendMessageDelayed(msg, 1000);
                }
            }
        });
    }

    @Override
    public void onComplete(Platform plat, int action, HashMap<String, Object> res) {

        final String platName = plat.getName();
        ShareSDKUtil.activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                if (null != ShareSDKUtil.progressDialog) {
                    ShareSDKUtil.progressDialog.dismiss();
                }
                // Same filter as in onCancel; only the result code differs.
                if (null != ShareSDKUtil.handler && !Email.NAME.equals(platName)) {
                    Bundle data = new Bundle();
                    data.putInt("result", ShareSDKUtil.SHARE_SUCCESS);
                    Message msg = new Message();
                    msg.setData(data);
                    ShareSDKUtil.handler.sendMessageDelayed(msg, 1000);
                }
            }
        });
    }

    @Override
    public void onError(Platform plat, int action, Throwable t) {

        final String platName = plat.getName();
        System.out.println("RalbetecSharePlatformActionListener onError");
        ShareSDKUtil.activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                if (null != ShareSDKUtil.progressDialog) {
                    ShareSDKUtil.progressDialog.dismiss();
                }
                if (null != ShareSDKUtil.handler && !Email.NAME.equals(platName)) {
                    Bundle data = new Bundle();
                    // The Throwable is not forwarded; only the error code reaches the handler.
                    data.putInt("result", ShareSDKUtil.SHARE_ERROR);
                    Message msg = new Message();
                    msg.setData(data);
                    ShareSDKUtil.handler.sendMessageDelayed(msg, 1000);
                }
            }
        });
    }

}
