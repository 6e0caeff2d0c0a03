/*
 * Stand-in for ShareSDK's one-key share panel: show() offers the platforms in a list dialog
 * and shares the content to the one picked, answering through the callback.
 */
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {

    private final Platform.ShareParams params = new Platform.ShareParams();
    private PlatformActionListener callback;

    public void setTitle(String title) { params.setTitle(title); }
    public void setTitleUrl(String titleUrl) { params.setTitleUrl(titleUrl); }
    public void setText(String text) { params.setText(text); }
    public void setImagePath(String imagePath) { params.setImagePath(imagePath); }
    public void setImageUrl(String imageUrl) { params.setImageUrl(imageUrl); }
    public void setUrl(String url) { params.setUrl(url); }
    public void setSite(String site) { params.setSite(site); }
    public void setSiteUrl(String siteUrl) { params.setSiteUrl(siteUrl); }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    /**
     * Offers every platform in a plain list dialog here, unlike ShareSDK's panel of platform
     * icons; with no callback set, the picked platform gets a null listener and nothing answers.
     */
    public void show(Context context) {
        final Platform[] platforms = ShareSDK.getPlatformList(context);
        String[] names = new String[platforms.length];
        for (int i = 0; i < platforms.length; i++) {
            names[i] = platforms[i].getName();
        }
        new AlertDialog.Builder(context).setItems(names, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                platforms[which].setPlatformActionListener(callback);
                platforms[which].share(params);
            }
        }).show();
    }
}
