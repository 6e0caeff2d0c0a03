/*
 * ImageView whose animation starts only when setupView runs, which hands CameraActivity's static
 * frame paths and the timing constants to a RepeatAnimation played on this view.
 */
package com.library.sinyee.babybus.camerademo.wiget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.library.sinyee.babybus.camerademo.CameraActivity;
import com.library.sinyee.babybus.camerademo.animate.RepeatAnimation;

/**
 * 拍照框动画的ImageView：循环播放CameraActivity.animationImagePathArray中的图片
 */
public class MyImageView extends ImageView {

	/** 每帧时长，单位：s */
	private static final float FRAME_DURATION = 0.1f;
	/** 两次播放的间隔，单位：s */
	private static final float REPEAT_INTERVAL = 1f;

	public MyImageView(Context context) {
		super(context);
	}

	/**
	 * Used when the view is inflated from XML.
	 */
	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 开始播放拍照框动画 */
	public void setupView() {
		// The cast needs the view's context to be an Activity, otherwise it throws
		// ClassCastException.
		new RepeatAnimation((Activity) getContext(), CameraActivity.animationImagePathArray, FRAME_DURATION,
				REPEAT_INTERVAL).play(this);
	}
}
