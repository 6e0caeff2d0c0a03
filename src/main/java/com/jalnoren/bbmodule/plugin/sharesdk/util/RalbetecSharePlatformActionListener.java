package com.jalnoren.bbmodule.plugin.sharesdk.util;

import android.os.Bundle;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.system.email.Email;

import java.util.HashMap;

class RalbetecSharePlatformActionListener implements PlatformActionListener {
    @Override
    public void onCancel(final Platform palt, int action) {

        final String platName = palt.getName();
        System.out.println("RalbetecSharePlatformActionListener onCancel");
        ShareSDKUtil.activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                if (null != ShareSDKUtil.progressDialog) {
                    ShareSDKUtil.progressDialog.dismiss();
                }
                if (null != ShareSDKUtil.handler && !Email.NAME.equals(platName)) {
                    Bundle data = new Bundle();
                    data.putInt("result", 19);
                    Message msg = new Message();
                    msg.setData(data);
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
                if (null != ShareSDKUtil.handler && !Email.NAME.equals(platName)) {
                    Bundle data = new Bundle();
                    data.putInt("result", 17);
                    Message msg = new Message();
                    msg.setData(data);
                    ShareSDKUtil.handler.sendMessageDelayed(msg, 1000);
                }
            }
        });
    }

    @Override
    public void onError(Platform palt, int action, Throwable t) {

        final String platName = palt.getName();
        System.out.println("RalbetecSharePlatformActionListener onError");
        ShareSDKUtil.activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                if (null != ShareSDKUtil.progressDialog) {
                    ShareSDKUtil.progressDialog.dismiss();
                }
                if (null != ShareSDKUtil.handler && !Email.NAME.equals(platName)) {
                    Bundle data = new Bundle();
                    data.putInt("result", 18);
                    Message msg = new Message();
                    msg.setData(data);
                    ShareSDKUtil.handler.sendMessageDelayed(msg, 1000);
                }
            }
        });
    }

}
