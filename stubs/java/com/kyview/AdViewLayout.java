/*
 * Stand-in for the AdView SDK's banner (an ad service, not rebuilt): an empty banner view that
 * keeps its AdView id and prints it, instead of fetching and showing ads.
 */
package com.kyview;

import android.app.Activity;
import android.widget.FrameLayout;

public class AdViewLayout extends FrameLayout {

    public AdViewLayout(Activity activity, String key) {
        super(activity);
        System.out.println("[AdView] banner " + key);
    }
}
