/*
 * Reads the meta-data bundles declared in this app's manifest for the application, the calling
 * activity, or a given service or broadcast receiver class, using PackageManager with
 * GET_META_DATA. Each getter returns the component's metaData Bundle, or null when the component
 * cannot be found (the stack trace is printed) or declares no meta-data. getMetaData picks a
 * getter from the four int constants.
 */
package com.jalnoren.bbmodule.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

/**
 * 用于获取manifest文件里面配置的数据(Application,Activity以及Service和广播接收器)
 * 
 *
 */
public class ManifestUtil {

    /** 用来标识从Application节点下获取数据 */
    public static final int APPLICATION = 0;
    /** 用来标识从Activity节点下获取数据 */
    public static final int ACTIVITY = 1;
    /** 用来标识从Service节点下获取数据 */
    public static final int SERVICE = 2;
    /** 用来标识从Receiver节点下获取数据 */
    public static final int RECEIVER = 3;

    /** 获取Application元素下定义的数据 */
    public static Bundle getApplicationMetaData(Context context) {
        ApplicationInfo appInfo = null;
        Bundle bundle = null;
        try {
            // The lookup uses the context's own package name, so only this app's application-level
            // meta-data is read.
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // metaData stays null when the element declares no meta-data entries, so callers must
        // handle a null Bundle.
        if (appInfo != null && appInfo.metaData != null)
            bundle = appInfo.metaData;
        return bundle;
    }

    /** 获取Activity元素下定义的数据 */
    public static Bundle getActivityMetaData(Activity context) {
        ActivityInfo activityInfo = null;
        Bundle bundle = null;
        try {
            // getComponentName makes the lookup target the calling activity itself, not some other
            // activity.
            activityInfo = context.getPackageManager().getActivityInfo(context.getComponentName(),
                    PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (activityInfo != null && activityInfo.metaData != null)
            bundle = activityInfo.metaData;
        return bundle;
    }

    /** 获取Service元素下定义的数据 */
    public static Bundle getServiceMetaData(Activity context, Class<?> cls) {
        // The ComponentName pairs the context's package with cls, so cls must be a service
        // declared in this app's manifest; otherwise NameNotFoundException is caught and null is
        // returned.
        ComponentName cn = new ComponentName(context, cls);
        ServiceInfo serviceInfo = null;
        Bundle bundle = null;
        try {
            serviceInfo = context.getPackageManager().getServiceInfo(cn, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (serviceInfo != null && serviceInfo.metaData != null)
            bundle = serviceInfo.metaData;
        return bundle;
    }

    /** 获取Receiver元素下定义的数据 */
    public static Bundle getReceiverMetaData(Activity context, Class<?> cls) {
        ComponentName cn = new ComponentName(context, cls);
        ActivityInfo receiverInfo = null;
        Bundle bundle = null;
        try {
            // Receivers are described by ActivityInfo, which is why receiverInfo has that type.
            receiverInfo = context.getPackageManager().getReceiverInfo(cn, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (receiverInfo != null && receiverInfo.metaData != null)
            bundle = receiverInfo.metaData;
        return bundle;
    }

    public static Bundle getMetaData(Activity context, int sourceType, Class<?> cls) {
        Bundle bundle = null;
        // For example, sourceType 2 with a service class goes to getServiceMetaData. cls is
        // ignored for APPLICATION and ACTIVITY, and any value outside 0 to 3 falls to default and
        // returns null.
        switch (sourceType) {
        case APPLICATION:
            bundle = getApplicationMetaData(context);
            break;
        case ACTIVITY:
            bundle = getActivityMetaData(context);
            break;
        case SERVICE:
            bundle = getServiceMetaData(context, cls);
            break;
        case RECEIVER:
            bundle = getReceiverMetaData(context, cls);
            break;
        default:
            break;
        }
        return bundle;
    }

    public static Bundle getMetaData(Activity context) {
        // Passing null for cls works because the APPLICATION branch never reads it.
        return getMetaData(context, APPLICATION, null);
    }


}
