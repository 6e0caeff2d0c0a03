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

        String state = message.getData().getString("response");

        switch (message.what) {
            case 1: {
                // 成功
                Toast.makeText(ShareSDKUtil.activity, R.string.userid_found, Toast.LENGTH_SHORT).show();
            }
            break;
            case 2: {
                Toast.makeText(ShareSDKUtil.activity, ShareSDKUtil.activity.getString(R.string.logining, message.obj),
                        Toast.LENGTH_SHORT).show();
                AlertDialog.Builder builder = new AlertDialog.Builder(ShareSDKUtil.activity);
                builder.setTitle(R.string.if_register_needed);
                builder.setMessage(R.string.after_auth);
                builder.setPositiveButton(R.string.ok, null);
                builder.create().show();
            }
            break;
            case 3: {
                // 取消
                if (ShareSDKUtil.handler4thirdLogin != null) {
                    Bundle data = new Bundle();
                    data.putInt("result", 19);
                    data.putString("response", state);
                    Message msg = new Message();
                    msg.setData(data);
                    ShareSDKUtil.handler4thirdLogin.sendMessageDelayed(msg, 1000);
                }

            }
            break;
            case 4: {
                // 失败
                if (ShareSDKUtil.handler4thirdLogin != null) {
                    Bundle data = new Bundle();
                    data.putInt("result", 18);
                    data.putString("response", state);
                    Message msg = new Message();
                    msg.setData(data);
                    ShareSDKUtil.handler4thirdLogin.sendMessageDelayed(msg, 1000);
                }
            }
            break;
            case 5: {
                //成功
                if (ShareSDKUtil.handler4thirdLogin != null) {
                    Bundle data = new Bundle();
                    data.putInt("result", 17);
                    data.putString("response", state);
                    Message msg = new Message();
                    msg.setData(data);
                    ShareSDKUtil.handler4thirdLogin.sendMessageDelayed(msg, 1000);
                }
            }
            break;
        }
        return false;
    }

}
