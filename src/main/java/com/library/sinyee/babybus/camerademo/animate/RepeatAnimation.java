/*
 * Plays a one-shot frame animation built from resource IDs or asset paths and repeats it by
 * replacement. When draw sees the last frame, a delayed Handler message builds a fresh
 * RepeatAnimation from the same inputs and plays it on the same ImageView.
 */
package com.library.sinyee.babybus.camerademo.animate;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.library.sinyee.babybus.camerademo.util.BitmapUtil;

/**
 * 可重复播放的帧动画
 */
public class RepeatAnimation extends AnimationDrawable {
	int[] ids;// 图片ID
    String[] asts;//assets中的图片路径
	Activity act;
	float frameDuration;//图片播放时长，单位：s
	float repeatInterval;//间隔时长，单位：s
	/**
	 * The Handler is bound to the looper of the thread that creates this object; it rebuilds from
	 * asts when set and otherwise from ids, so each repeat keeps the same frame source.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			RepeatAnimation ra = asts != null
					? new RepeatAnimation(act,asts, frameDuration,repeatInterval)
					: new RepeatAnimation(act,ids, frameDuration,repeatInterval);
			ra.play(imageView);
		}
	};
	ImageView imageView;//帧动画对应的图片
    Bitmap bitmap=null;
	public RepeatAnimation(Activity act, int[] ids,float frameDuration,float repeatInterval) {
		this.act = act;
		this.repeatInterval = repeatInterval;
		this.ids = ids;
		this.frameDuration=frameDuration;
		for (int i = 0; i < ids.length; i++)
			addFrame(act.getResources().getDrawable(ids[i]), (int)(frameDuration * 1000));
		setOneShot(true);
	}

    public RepeatAnimation(Activity act, String[] asts,float frameDuration,float repeatInterval) {
        this.act = act;
        this.repeatInterval = repeatInterval;
        this.asts = asts;
        this.frameDuration=frameDuration;
        for (int i = 0; i < asts.length; i++) {
        	String bgRes=asts[i];
        	// Null or empty paths are skipped, so the frame count can be smaller than asts.length.
        	if(bgRes!=null && !"".equals(bgRes))
        		addFrame(new BitmapDrawable(BitmapUtil.getBitmapFromAssets(act, bgRes)), (int) (frameDuration * 1000));
        }
        setOneShot(true);
    }

	/**
	 * 帧动画播放
	 * 
	 * @param iv 显示动画的ImageView
	 */
	public void play(ImageView iv) {
		imageView = iv;
		// The view is stored first because the handler later plays the next copy on this same
		// ImageView.
		imageView.setImageDrawable(this);
		start();
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		// 动画运行到最后一帧时，间隔 repeatInterval 秒后重新播放
		if (isRunning()) {
			int currentFrameIndex = getCurrentFrameIndex();
			// Only the last frame schedules a replay; with a repeatInterval of 2, the next copy
			// starts 2000 ms after that frame is drawn.
			if (currentFrameIndex == getNumberOfFrames() - 1)
				mHandler.sendMessageDelayed(new Message(),
						(int) (repeatInterval * 1000));
		}
	}

	public int getCurrentFrameIndex() {
		Drawable currentDrawable = getCurrent();
		for (int i = 0; i < getNumberOfFrames(); i++) {
			if (getFrame(i).equals(currentDrawable))
				return i;
		}
		return 0;
	}

}
