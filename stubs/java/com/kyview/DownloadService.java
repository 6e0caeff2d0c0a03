/*
 * Stand-in for the AdView SDK's download service (an ad service, not rebuilt): it prints the
 * "adview_url" it was asked to download and stops, downloading nothing.
 */
package com.kyview;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DownloadService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        System.out.println("[AdView] download " + intent.getStringExtra("adview_url"));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
