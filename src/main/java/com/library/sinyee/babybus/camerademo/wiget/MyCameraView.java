/*
 * A SurfaceView whose two inner callbacks drive one photo capture. MyCameraViewCallBack sets the
 * preview and picture sizes when the surface is created, starts the preview on this view's holder,
 * and stops and releases the camera when the surface goes away. MyCameraViewTakePictureCallBack
 * takes the captured bytes, releases the camera, shows a progress dialog and decodes the bytes on
 * a worker thread into newBitmap, mirroring it when the camera id is 1. The worker then posts a
 * message to mHandler. On the handler's thread, mHandler shows the bitmap, saves a screenshot of a
 * layout to the chosen path, dismisses the dialog and moves on to PhotoCheckActivity. The fields
 * newBitmap, pictureData and progressDialog are shared across these steps, as is
 * Const.photographPath.
 */
package com.library.sinyee.babybus.camerademo.wiget;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import com.library.sinyee.babybus.camerademo.CameraActivity;
import com.library.sinyee.babybus.camerademo.PhotoCheckActivity;
import com.library.sinyee.babybus.camerademo.R;
import com.library.sinyee.babybus.camerademo.base.Const;
import com.library.sinyee.babybus.camerademo.util.BitmapUtil;
import com.library.sinyee.babybus.camerademo.util.CameraUtil;
import com.library.sinyee.babybus.camerademo.util.SDCardUtil;
import com.library.sinyee.babybus.camerademo.util.ScreenShotUtils;

import java.io.IOException;

/**
 * 自定义相机预览界面
 */
public class MyCameraView extends SurfaceView {

	/**
	 * Written by the worker thread and read by mHandler only after its message arrives; any
	 * earlier bitmap is recycled before each new decode.
	 */
	private Bitmap newBitmap;

	/**
	 * Holds the raw bytes of the last capture so the worker thread can decode them after
	 * onPictureTaken returns.
	 */
	private byte[] pictureData;

	/**
	 * Created in onPictureTaken and dismissed in mHandler once the file has been written.
	 */
	private ProgressDialog progressDialog = null;

	public MyCameraView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyCameraView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyCameraView(Context context) {
		super(context);
	}

	/**
	 * 相机拍照类
	 */
	public class MyCameraViewTakePictureCallBack implements Camera.PictureCallback {

		@Override
		public void onPictureTaken(byte[] data, Camera camera) {

			try {
				pictureData = data;
				// The file goes in the app's internal files directory, named by the current time
				// in milliseconds plus ".png".
				final String path0 = CameraActivity.act.getFilesDir()
						.getAbsolutePath() + "/";
				final String fileName = System.currentTimeMillis() + ".png";
				// The full path is published here, before the file exists; mHandler writes the
				// file later.
				Const.photographPath = path0 + fileName;

				// The camera is stopped and released before decoding starts, so no further picture
				// can come from it; surfaceDestroyed checks isCameraNull and so skips a second
				// release.
				CameraUtil.getCameraInstance().stopPreview();
				CameraUtil.getCameraInstance().release();
				CameraUtil.setCameraNull();

				// The last two arguments make the dialog indeterminate and not cancelable, so the
				// user waits until mHandler dismisses it.
				progressDialog = ProgressDialog
						.show(
								CameraActivity.act,
								CameraActivity.act
										.getString(R.string.sycameralibrary_loading_title),
								CameraActivity.act
										.getString(R.string.sycameralibrary_loading_content),
								true, false);

				new Thread(new Runnable() {

					@Override
					public void run() {

						if (newBitmap != null && !newBitmap.isRecycled()) {
							newBitmap.recycle();
						}

						// RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, which
						// halves memory for the decoded photo.
						BitmapFactory.Options opts = new BitmapFactory.Options();
						opts.inPreferredConfig = Bitmap.Config.RGB_565;
						opts.inPurgeable = true;
						opts.inInputShareable = true;
						newBitmap = BitmapFactory.decodeByteArray(pictureData,
								0, pictureData.length, opts);

						// 摄像头ID为1时将图片水平镜像
						if (CameraUtil.getCameraId() == 1) {
							newBitmap = BitmapUtil.flipX(newBitmap);
						}

						// The two path parts travel to the handler inside the message, because the
						// worker cannot touch the views itself.
						Bundle bundle = new Bundle();
						bundle.putCharSequence("path0", path0);
						bundle.putCharSequence("fileName", fileName);
						Message message = new Message();
						message.setData(bundle);
						// A zero delay queues the message at once; the UI work then runs on the
						// handler's looper, not on this worker thread.
						mHandler.sendMessageDelayed(message, 0);
					}
				}).start();
			} catch (Exception e) {
				CameraUtil.getCameraInstance().release();
				CameraUtil.setCameraNull();
			}
		}
	}

	/**
	 * Created with no Looper argument, so it binds to the looper of the thread that constructs
	 * this view.
	 */
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			final String path0 = msg.getData().getString("path0");
			final String fileName = msg.getData().getString("fileName");

			ImageView imageview = (ImageView) CameraActivity.act
					.findViewById(R.id.sycameralibrary_imageview_photo);
			// The photo is placed into the ImageView first so that the screenshot taken next
			// includes it.
			imageview.setImageBitmap(newBitmap);

			View v = CameraActivity.act
					.findViewById(R.id.sycameralibrary_rlayout_screenshot);
			// The file saved is this screenshot of the whole layout, not the decoded bitmap on its
			// own.
			Bitmap bitmap = ScreenShotUtils.takeScreenShot(v);

			try {
				SDCardUtil.savePic2Data(CameraActivity.act, path0 + fileName,
						bitmap);
			} catch (IOException e) {
				// A failed save is only logged, and the flow still goes on to PhotoCheckActivity.
				e.printStackTrace();
			}

			progressDialog.dismiss();

			Intent nextIntent = new Intent(CameraActivity.act,
					PhotoCheckActivity.class);
			CameraActivity.act.startActivity(nextIntent);
			// Finishing removes the camera screen, so Back from PhotoCheckActivity does not return
			// to it.
			CameraActivity.act.finish();
		};
	};

	/**
	 * 相机预览类
	 */
	public class MyCameraViewCallBack implements SurfaceHolder.Callback {

		private Context context;
		private MyCameraView mCameraView;

		/**
		 * True only after startPreview succeeded, so surfaceDestroyed stops the preview only when
		 * it is running.
		 */
		private boolean preview;

		public MyCameraViewCallBack(Context context, MyCameraView cameraView) {
			this.context = context;
			this.mCameraView = cameraView;
		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {
		}

		@Override
		public void surfaceCreated(SurfaceHolder holder) {

			int glvWidth = (int) CameraActivity.glvWidth;
			int glvHeight = (int) CameraActivity.glvHeight;

			Camera.Parameters parameters = CameraUtil.getCameraInstance()
					.getParameters();

			// Preview size is matched to the glvWidth and glvHeight area; picture size uses the
			// same helper with a 640x480 target.
			Camera.Size previewSize = CameraUtil.getOptimalPreviewSize(
					parameters.getSupportedPreviewSizes(), glvWidth,
					glvHeight);
			parameters.setPreviewSize(previewSize.width,
					previewSize.height);
			Camera.Size pictureSize = CameraUtil.getOptimalPreviewSize(
					parameters.getSupportedPictureSizes(), 640, 480);
			parameters.setPictureSize(pictureSize.width, pictureSize.height);
			// Parameters are applied before setPreviewDisplay and startPreview, so the preview
			// starts at the chosen size.
			CameraUtil.getCameraInstance().setParameters(parameters);

			try {
				CameraUtil.getCameraInstance().setPreviewDisplay(
						mCameraView.getHolder());
				CameraUtil.getCameraInstance().startPreview();
				preview = true;
			} catch (IOException e) {
				// If attaching the display fails, the camera is released and preview stays false.
				CameraUtil.getCameraInstance().release();
				CameraUtil.setCameraNull();
			}
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			// The camera may already be gone if a picture was taken, so it is released here only
			// when still held.
			if (!CameraUtil.isCameraNull()) {
				if (preview) {
					CameraUtil.getCameraInstance().setPreviewCallback(null);
					CameraUtil.getCameraInstance().stopPreview();
					preview = false;
				}
				CameraUtil.getCameraInstance().release();
				CameraUtil.setCameraNull();
			}
		}
	}
}
