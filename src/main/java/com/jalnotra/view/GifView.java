/*
 * Shows one picture at a size the caller sets. setGifImage decodes the bytes as an animated Movie
 * and falls back to a static Bitmap when that fails or has zero duration. onDraw scales the
 * picture from its natural size to imageWidth by imageHeight. For a Movie, onDraw picks the frame
 * from the time since the first draw and invalidates again to keep it moving.
 */
package com.jalnotra.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

/**
 * 显示广告图片的View：gif按帧播放，其它图片静态显示，按设定的图片大小缩放
 */
public class GifView extends View {
	private Movie movie;
	private Bitmap bitmap;
	private long movieStart;
	private int viewWidth, viewHeight;
	private int imageWidth, imageHeight;

	public GifView(Context context) {
		super(context);
	}

	/** 设置View的大小 */
	public void setViewSize(int width, int height) {
		viewWidth = width;
		viewHeight = height;
		requestLayout();
	}

	/** 设置图片显示的大小 */
	public void setImageSize(int width, int height) {
		imageWidth = width;
		imageHeight = height;
		invalidate();
	}

	/** 设置图片(读取流中余下的全部内容) */
	public void setGifImage(InputStream is) {
		try {
			byte[] data = IOUtils.toByteArray(is);
			movie = Movie.decodeByteArray(data, 0, data.length);
			// A zero duration is treated as a still image, which also keeps the modulo in onDraw
			// from dividing by zero.
			if (movie == null || movie.duration() == 0) {
				movie = null;
				bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
			}
			// 0 means not started; the next draw takes its start time from the clock, so a new
			// image plays from its first frame.
			movieStart = 0;
			invalidate();
		} catch (IOException e) {
			System.err.println("[GifView]setGifImage() fail!");
			e.printStackTrace();
		}
	}

	/** 释放图片 */
	public void deinit() {
		movie = null;
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (viewWidth > 0 && viewHeight > 0) {
			setMeasuredDimension(viewWidth, viewHeight);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = movie != null ? movie.width() : bitmap != null ? bitmap.getWidth() : 0;
		int height = movie != null ? movie.height() : bitmap != null ? bitmap.getHeight() : 0;
		if (width == 0 || height == 0) {
			return;
		}
		canvas.save();
		// Each axis scales by target size over natural size. For example, a 100x50 image with
		// imageWidth 200 and imageHeight 0 draws at 2x width and 1x height.
		canvas.scale((float) (imageWidth > 0 ? imageWidth : width) / width,
				(float) (imageHeight > 0 ? imageHeight : height) / height);
		if (movie != null) {
			long now = SystemClock.uptimeMillis();
			if (movieStart == 0) {
				movieStart = now;
			}
			movie.setTime((int) ((now - movieStart) % movie.duration()));
			movie.draw(canvas, 0, 0);
			invalidate();
		} else {
			canvas.drawBitmap(bitmap, 0, 0, null);
		}
		canvas.restore();
	}
}
