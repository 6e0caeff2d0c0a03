/*
 * Receives the what codes defined in ShareSDKUtil, such as those queued by
 * RalbetecLoginPlatformActionListener, and turns them into UI feedback or into results for
 * ShareSDKUtil.handler4thirdLogin. The user-id and login codes show toasts and a dialog on
 * ShareSDKUtil.activity. The three auth codes are mapped to result codes and re-posted one second
 * later together with the server response.
 */
package com.jalnoren.bbmodule.plugin.sharesdk.util;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.jalnoren.bbmodule.plugin.sharesdk.R;

class RalbetecShareCallBack implements Handler.Callback {

    @Override
    public boolean handleMessage(Message message) {

        // getString yields null when the key is missing or the login request failed, and that null
        // is forwarded as is.
        String state = message.getData().getString("response");

        switch (message.what) {
            case ShareSDKUtil.MSG_USERID_FOUND: {
                // 成功
                Toast.makeText(ShareSDKUtil.activity, R.string.userid_found, Toast.LENGTH_SHORT).show();
            }
            break;
            case ShareSDKUtil.MSG_LOGIN: {
                // message.obj fills the placeholder in R.string.logining.
                Toast.makeText(ShareSDKUtil.activity, ShareSDKUtil.activity.getString(R.string.logining, message.obj),
                        Toast.LENGTH_SHORT).show();
                AlertDialog.Builder builder = new AlertDialog.Builder(ShareSDKUtil.activity);
                builder.setTitle(R.string.if_register_needed);
                builder.setMessage(R.string.after_auth);
                // A null listener means the button only closes the dialog.
                builder.setPositiveButton(R.string.ok, null);
                builder.create().show();
            }
            break;
            case ShareSDKUtil.MSG_AUTH_CANCEL: {
                // 取消
                if (ShareSDKUtil.handler4thirdLogin != null) {
                    Bundle data = new Bundle();
                    data.putInt("result", ShareSDKUtil.SHARE_CANCEL);
                    data.putString("response", state);
                    // A fresh Message leaves what at 0, so the receiver must tell outcomes apart
                    // by the result key, SHARE_CANCEL here.
                    Message msg = new Message();
                    msg.setData(data);
                    // Delivered one second later; if handler4thirdLogin is null, the outcome is
                    // dropped.
                    ShareSDKUtil.handler4thirdLogin.sendMessageDelayed(msg, 1000);
                }

            }
            break;
            case ShareSDKUtil.MSG_AUTH_ERROR: {
                // 失败
                if (ShareSDKUtil.handler4thirdLogin != null) {
                    Bundle data = new Bundle();
                    data.putInt("result", ShareSDKUtil.SHARE_ERROR);
                    data.putString("response", state);
                    Message msg = new Message();
                    msg.setData(data);
                    ShareSDKUtil.handler4thirdLogin.sendMessageDelayed(msg, 1000);
                }
            }
            break;
            case ShareSDKUtil.MSG_AUTH_COMPLETE: {
                //成功
                if (ShareSDKUtil.handler4thirdLogin != null) {
                    Bundle data = new Bundle();
                    data.putInt("result", ShareSDKUtil.SHARE_SUCCESS);
                    data.putString("response", state);
                    Message msg = new Message();
                    msg.setData(data);
                    ShareSDKUtil.handler4thirdLogin.sendMessageDelayed(msg, 1000);
                }
            }
            break;
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }

}
