/*
 * Stand-in for ShareSDK's Platform (a share and sign-in service, not rebuilt). A platform
 * answers share() and authorize() on a thread of its own through its PlatformActionListener,
 * as the service does: complete, unless a test's own call to answerNextWith made the next
 * answer an error or a cancel. authorize() signs in a user of the platform into its PlatformDb
 * (named as a test put in the db, else after the platform).
 * Each share prints the platform and the parameters it was handed.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.TreeMap;

public abstract class Platform {

    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_MUSIC = 5;
    public static final int SHARE_VIDEO = 6;
    public static final int SHARE_APPS = 7;
    public static final int SHARE_FILE = 8;
    public static final int SHARE_EMOJI = 9;

    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_SHARE = 9;

    /** The answers a platform can give. */
    public static final int COMPLETE = 0, ERROR = 1, CANCEL = 2;

    /** The parameters of one share. */
    public static class ShareParams {
        final TreeMap<String, Object> values = new TreeMap<String, Object>();

        public void setAddress(String address) { values.put("address", address); }
        public void setExtInfo(String extInfo) { values.put("extInfo", extInfo); }
        public void setFilePath(String filePath) { values.put("filePath", filePath); }
        public void setImageData(Bitmap imageData) { values.put("imageData", imageData); }
        public void setImagePath(String imagePath) { values.put("imagePath", imagePath); }
        public void setImageUrl(String imageUrl) { values.put("imageUrl", imageUrl); }
        public void setMusicUrl(String musicUrl) { values.put("musicUrl", musicUrl); }
        public void setShareType(int shareType) { values.put("shareType", shareType); }
        public void setSite(String site) { values.put("site", site); }
        public void setSiteUrl(String siteUrl) { values.put("siteUrl", siteUrl); }
        public void setText(String text) { values.put("text", text); }
        public void setTitle(String title) { values.put("title", title); }
        public void setTitleUrl(String titleUrl) { values.put("titleUrl", titleUrl); }
        public void setUrl(String url) { values.put("url", url); }

        @Override
        public String toString() {
            return values.toString();
        }
    }

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private int nextAnswer = COMPLETE;

    protected Platform(Context context) {
    }

    public String getName() {
        return getClass().getSimpleName();
    }

    public abstract int getId();

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** For a test: the next answer is COMPLETE, ERROR or CANCEL. */
    public void answerNextWith(int answer) {
        nextAnswer = answer;
    }

    public void share(ShareParams params) {
        System.out.println("[ShareSDK] share " + getName() + " " + params);
        answer(ACTION_SHARE);
    }

    /**
     * Fills the db with fixed values and makes no network call, unlike ShareSDK, whose authorize
     * signs the user in through the platform itself.
     */
    public void authorize() {
        String user = getName().toLowerCase();
        if (db.getUserName() == null) {
            db.put("nickname", user + "_parent");
        }
        db.put("userID", user + "-" + getId() + "-1001");
        db.put("icon", "http://img.example/" + user + ".png");
        db.put("gender", "f");
        answer(ACTION_AUTHORIZING);
    }

    private void answer(final int action) {
        final int answer = nextAnswer;
        nextAnswer = COMPLETE;
        new Thread(new Runnable() {
            public void run() {
                if (listener == null) {
                    return;
                }
                if (answer == ERROR) {
                    listener.onError(Platform.this, action, new Throwable(getName() + " answered an error"));
                } else if (answer == CANCEL) {
                    listener.onCancel(Platform.this, action);
                } else {
                    listener.onComplete(Platform.this, action, new HashMap<String, Object>());
                }
            }
        }).start();
    }
}
