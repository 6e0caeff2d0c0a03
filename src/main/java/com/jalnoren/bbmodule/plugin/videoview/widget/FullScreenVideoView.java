/*
 * Provides a VideoView that takes all the size its parent allows, ignoring the video's aspect
 * ratio.
 */
package com.jalnoren.bbmodule.plugin.videoview.widget;

import android.content.Context;
import android.widget.VideoView;

/**
 * 铺满全屏的VideoView(不按视频比例缩放)
 */
public class FullScreenVideoView extends VideoView {

	public FullScreenVideoView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// View.getDefaultSize returns the spec's size for EXACTLY and AT_MOST specs and the given
		// 0 only for UNSPECIFIED, so the view stretches to its parent.
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
	}
}
