/*
 * Shows an image picked from the album inside the same letterboxed 960x640 area and overlay
 * animation as the capture screen, and turns it into a saved result. The image path arrives in the
 * static Const.photographPath. On confirm, a worker thread posts the target path to mHandler,
 * which screenshots the view group on the main thread and saves it as a PNG in CameraActivity's
 * files directory. It then points Const.photographPath at that file and opens PhotoCheckActivity.
 * Back, by button or key, starts a new CameraActivity and finishes this one.
 */
package com.library.sinyee.babybus.camerademo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.library.sinyee.babybus.camerademo.base.Const;
import com.library.sinyee.babybus.camerademo.util.BitmapUtil;
import com.library.sinyee.babybus.camerademo.util.SDCardUtil;
import com.library.sinyee.babybus.camerademo.util.ScreenShotUtils;
import com.library.sinyee.babybus.camerademo.wiget.MyImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.lang.ArrayUtils;

/**
 * 相册预览页面
 *
 */
public class PhotoAlbumCheckActivity extends Activity{
	
	/**
	 * Set in onCreate; mHandler uses it to start PhotoCheckActivity.
	 */
	private static PhotoAlbumCheckActivity act;
	public static float BASE_WIDTH = 960;
	public static float BASE_HEIGHT = 640;
	/**
	 * Unlike CameraActivity's static fields, these are per instance and only used for layout here.
	 */
	private float glvWidth = 0;
	private float glvHeight = 0;
	
	private ImageView mImageView;
	private MyImageView animateImageView;
	private RelativeLayout rlayoutFrameLeft;
	private RelativeLayout rlayoutFrameRight;
	private RelativeLayout rlayoutCenter;
	private ProgressDialog progressDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		setContentView(R.layout.sycameralibrary_activity_album_photocheck);
		// Assigned before adjustUILayout and before any click can reach mHandler.
		act = this;
		adjustUILayout();
		
		mImageView = (ImageView) findViewById(R.id.sycameralibrary_imageview_album_photo);
		//加载本地图片
		if (Const.photographPath != null && !"".equals(Const.photographPath) ){
			// Loaded only when the shared path is non-null and non-empty;
			// BitmapUtil.getBitmapFromSDCard is passed 0.5f.
			Bitmap bitmap = BitmapUtil.getBitmapFromSDCard(Const.photographPath,0.5f);
			mImageView.setImageBitmap(bitmap);
		}
	}
	@Override
	protected void onResume() {
		//加载动画
		addAnimateImage();
		// The overlay is reloaded on every resume, before super.onResume.
		super.onResume();
	}
	
	/**
	 * 调整Layout宽高自适应
	 */
	public void adjustUILayout(){
		// Same letterbox computation as CameraActivity: on 1280x720 the area is 1080x720, with 100
		// px side frames.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		int disWidth = dm.widthPixels;
		int disHeight = dm.heightPixels;
		
		float glvLayoutWidthScale = disWidth / BASE_WIDTH;
		float glvLayoutHeightScale = disHeight  / BASE_HEIGHT;
		
		if(glvLayoutWidthScale > glvLayoutHeightScale){
			glvHeight = disHeight;
			glvWidth = BASE_WIDTH * glvLayoutHeightScale;
		} else {
			glvWidth = disWidth;
			glvHeight = BASE_HEIGHT * glvLayoutWidthScale;
		}
		
		//左边界面
		rlayoutFrameLeft = (RelativeLayout)findViewById(R.id.sycameralibrary_activity_album_photocheck_frame_left);
		LinearLayout.LayoutParams lp_left = new LinearLayout.LayoutParams((int)((disWidth - glvWidth)/2), disHeight);
		rlayoutFrameLeft.setLayoutParams(lp_left);
		//右边界面
		rlayoutFrameRight = (RelativeLayout)findViewById(R.id.sycameralibrary_activity_album_photocheck_frame_right);
		LinearLayout.LayoutParams lp_right = new LinearLayout.LayoutParams((int)((disWidth - glvWidth)/2), disHeight);
		rlayoutFrameRight.setLayoutParams(lp_right);
		//中间主界面
		rlayoutCenter = (RelativeLayout)findViewById(R.id.sycameralibrary_activity_album_photocheck_center);
		LinearLayout.LayoutParams lp_center = new LinearLayout.LayoutParams((int)glvWidth,disHeight);
		rlayoutCenter.setLayoutParams(lp_center);
		
	}

	/**
	 * 监听方法
	 * @param v
	 */
	public void btnOnClickListener(View v){
		//返回
		if (v.getId() == R.id.sycameralibrary_btn_album_back){
			back();
		}
		//决定
		else if (v.getId() == R.id.sycameralibrary_btn_album_take_picture){
			takePicture();
		}
	}
	/**
	 * 监听方法
	 * 重写android按钮返回监听事件
	 */
	@Override
	public void onBackPressed() {
		// Super is not called, so Back opens a new CameraActivity instead of only closing this
		// screen.
		Intent intent = new Intent(this,CameraActivity.class);
		startActivity(intent);
		finish();
	}
	/**
	 * 返回
	 */
	private void back(){
		Intent intent = new Intent(this,CameraActivity.class);
		startActivity(intent);
		finish();
	}
	/**
	 * 决定
	 */
	private void takePicture(){
		//截屏前，显示进度框
		progressDialog = ProgressDialog.show(PhotoAlbumCheckActivity.this,
				getString(R.string.sycameralibrary_loading_title),
				getString(R.string.sycameralibrary_loading_content), true, false);
		// Relies on CameraActivity.act still being set from the capture screen that opened this
		// one.
		final String path0 = CameraActivity.act.getFilesDir().getAbsolutePath()+"/"; 
		// The name is the current millisecond count plus ".png", which keeps repeated saves apart.
		final String fileName = System.currentTimeMillis()+".png";
		
		// The thread only posts a message; mHandler is created on the main thread when this
		// activity is built, so the screenshot and save run there.
		new Thread(new Runnable() {
          @Override
          public void run(){    
              Bundle bundle = new Bundle();
              bundle.putCharSequence("path0", path0);
              bundle.putCharSequence("fileName", fileName);
              Message msg = new Message();
              msg.setData(bundle);
              mHandler.sendMessageDelayed(msg, 0);
          }
		}).start();	
	}
	Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			String path0 = msg.getData().getString("path0");
			String fileName = msg.getData().getString("fileName");
			// The shared path is updated before the save, so PhotoCheckActivity receives it even
			// if writing fails.
			Const.photographPath = path0 + fileName;
			//截背景，并保存File，作为回传给框架的路径
			 View screenShotView = findViewById(R.id.sycameralibrary_rlayout_album_screenshot);
	         Bitmap bitmap = ScreenShotUtils.takeScreenShot(screenShotView);
	         try {
	        	// An IOException is only printed; the dialog is still dismissed and navigation
	        	// continues.
	        	SDCardUtil.savePic2Data(PhotoAlbumCheckActivity.this, path0 + fileName, bitmap);
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			progressDialog.dismiss();
			//启动预览页面
			Intent intent = new Intent(PhotoAlbumCheckActivity.act,PhotoCheckActivity.class);
			// The flow goes forward to PhotoCheckActivity; this screen finishes and does not
			// return.
			PhotoAlbumCheckActivity.act.startActivity(intent);
			PhotoAlbumCheckActivity.this.finish();		}
	};

	/**
	 * 加载动画
	 */
	private void addAnimateImage(){
		// Reads CameraActivity's array, loads only element 0, and falls back from asset to file
		// path as CameraActivity does.
		if (ArrayUtils.isNotEmpty(CameraActivity.animationImagePathArray)){
			//1.取得图片数据
			Bitmap firstBitmap;
			boolean isFromAsset = true;
			InputStream is = null;
			try{
				//1.1取得Assets中的图片数据
				is = getAssets().open(CameraActivity.animationImagePathArray[0]);
			}catch(FileNotFoundException e){
				isFromAsset = false;
			}catch(Exception e){
				e.printStackTrace();
			}
			if (!isFromAsset){
				try {
					//1.2取得SD卡中的图片数据
					is = new FileInputStream(new File(CameraActivity.animationImagePathArray[0]));
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}
			// A null stream yields a null bitmap, so the overlay view is left empty.
			firstBitmap =  BitmapFactory.decodeStream(is);
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			//2.加载view
			animateImageView = (MyImageView) findViewById(R.id.sycameralibrary_imageview_album_animate);
			animateImageView.setImageBitmap(firstBitmap);
			animateImageView.setupView();
		}
	}
	
}
