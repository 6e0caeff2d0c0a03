/*
 * Extends the platform frame animation so that each redraw while it runs reports progress to an
 * optional listener. draw finds the current frame's index by scanning the frame list, then reports
 * start at index 0, end at the last index, and the current frame on every such draw.
 */
package com.library.sinyee.babybus.camerademo.animate;

import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

/**
 * 自定义的帧动画
 */
public class FrameAnimation extends AnimationDrawable {
    FrameAnimationListener frameAnimationListener;
    public interface FrameAnimationListener{
        public void onAnimationStart(FrameAnimation fa);
        public void onAnimationEnd(FrameAnimation fa);
        public void onAnimationFrame(int frameIndex,Drawable drawable, FrameAnimation fa);
    }

    public void setOnFrameAnimationListener(FrameAnimationListener fal){
        frameAnimationListener=fal;
    }
	@Override  
	public void draw(Canvas canvas) {  
	    super.draw(canvas);  
	    // 动画运行中且设置了监听器时，通知监听器开始、结束及当前帧
		if (isRunning() && frameAnimationListener!=null) {
            int currentFrameIndex=getCurrentFrameIndex();
            // With a single frame, index 0 is also the last index, so the else-if fires only
            // onAnimationStart and never onAnimationEnd.
            if(currentFrameIndex==0)
                frameAnimationListener.onAnimationStart(this);
            else if(currentFrameIndex==getNumberOfFrames()-1){
                frameAnimationListener.onAnimationEnd(this);
            }


            // This fires on every draw while running, not once per frame change, so it can repeat
            // for the same frame.
            frameAnimationListener.onAnimationFrame(currentFrameIndex, getCurrent(), this);
		}
	}

	/**
	 * Scans the frames in order, comparing each to getCurrent(); when nothing matches it falls
	 * back to 0, which draw then treats as the first frame.
	 */
	public int getCurrentFrameIndex(){
		Drawable currentDrawable=getCurrent();
		for(int i=0;i<getNumberOfFrames();i++){
			if(getFrame(i).equals(currentDrawable))
				return i;
		}
		return 0;
	}

}
