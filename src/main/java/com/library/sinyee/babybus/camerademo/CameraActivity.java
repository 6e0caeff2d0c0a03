/*
 * Runs the capture screen: it fills the window with a 960x640-proportioned area flanked by side
 * frames, shows a live camera preview, and returns to the caller either through the album or
 * through a capture. The camera object is held statically in CameraUtil and shared, so every path
 * that changes it stops, releases and nulls it before opening another. onResume rebuilds the
 * overlay, the preview view and the switch button, and onStop releases the camera. A picked album
 * image's path goes into Const.photographPath for PhotoAlbumCheckActivity, while Back sends a
 * message with an empty "imagePath" to the caller's handler.
 */
package com.library.sinyee.babybus.camerademo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.library.sinyee.babybus.camerademo.base.Const;
import com.jalnoren.bbmodule.utils.AlbumUtil;
import com.library.sinyee.babybus.camerademo.util.CameraUtil;
import com.library.sinyee.babybus.camerademo.util.SharedPreUtil;
import com.library.sinyee.babybus.camerademo.wiget.MyCameraView;
import com.library.sinyee.babybus.camerademo.wiget.MyImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.lang.ArrayUtils;

/**
 * 拍照页面
 * 
 */
public class CameraActivity extends Activity{

	/**
	 * Static reference to the current instance, set in onCreate; PhotoAlbumCheckActivity reads it
	 * for the files directory, and onStop and onActivityResult use it to find views and start
	 * activities.
	 */
	public static CameraActivity act;
	/**
	 * Must be set through setHandler before this activity opens for the caller to hear anything;
	 * while null, back and the Back key just finish.
	 */
	private static Handler handler;								//由父activity传入，用来取得返回的照片路径
	public static String PHOTO_EXTRA = "COM.RALBETEC.JALNOREN.SCREENSHOT_PHOTO";		//传递照片路径的key
	/**
	 * Only element 0 is ever loaded, first as an asset name and then as a file path; the empty
	 * default makes addAnimateImage skip the overlay. PhotoAlbumCheckActivity reads this same
	 * array.
	 */
	public static String[] animationImagePathArray = new String[]{};				//拍照框制动画图片路径数组

	public static void setHandler(Handler hdler){
		CameraActivity.handler = hdler;
	}
	public static void setAnimationImagePathArray(String[] pathArray){
		CameraActivity.animationImagePathArray = pathArray;
	}

	/**
	 * Filled by adjustUILayout and static so that switchCamera and addCameraView can size the
	 * preview to the same area.
	 */
	public static float glvWidth = 0;
	public static float glvHeight = 0;
	public static float BASE_WIDTH = 960;
	public static float BASE_HEIGHT = 640;

	private MyImageView animateImageView;
	private RelativeLayout rlayoutFrameLeft;
	private RelativeLayout rlayoutFrameRight;
	private RelativeLayout rlayoutCenter;
	private MyCameraView mCameraView;
	private Button btnCaptureImage;
	private Button btnOpenAlbum;
	private Button btnSwitchCamera;
	/**
	 * Request code that onActivityResult matches to recognise the album picker's reply.
	 */
	private int ALBUM_PHOTO_SELECT = 777;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Window window = getWindow();
		// requestWindowFeature has to run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		setContentView(R.layout.sycameralibrary_activity_camera);
		// Must follow setContentView because it looks up the frame views in the inflated layout.
		adjustUILayout();
		CameraActivity.act = this;
		
		btnCaptureImage = (Button) findViewById(R.id.sycameralibrary_btn_take_picture);
		// btnSwitchCamera is not looked up here but in onResume, through addSwitchCameraBtn;
		// takePicture relies on that having run.
		btnOpenAlbum = (Button)findViewById(R.id.sycameralibrary_btn_open_album);
		
	}
	
	/**
	 * Fits the 960x640 base into the display along the tighter axis. Example: on 1280x720 the
	 * width scale is 1.333 and the height scale is 1.125, so glvHeight=720 and
	 * glvWidth=960*1.125=1080.
	 */
	public void adjustUILayout(){
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		  
		int disWidth = dm.widthPixels;
		int disHeight = dm.heightPixels;

		float glvLayoutWidthScale = disWidth / BASE_WIDTH;
		float glvLayoutHeightScale = disHeight  / BASE_HEIGHT;
		
		// The larger scale marks the axis with spare room, so the other axis sets the size and
		// keeps the 3:2 proportion.
		if(glvLayoutWidthScale > glvLayoutHeightScale){
			glvHeight = disHeight;
			glvWidth = BASE_WIDTH * glvLayoutHeightScale;
		} else {
			glvWidth = disWidth;
			glvHeight = BASE_HEIGHT * glvLayoutWidthScale;
		}

		//左边界面
		rlayoutFrameLeft = (RelativeLayout)findViewById(R.id.sycameralibrary_activity_camera_frame_left);
		// The two side frames split the leftover width; in the 1280x720 example each gets
		// (1280-1080)/2=100 px.
		LinearLayout.LayoutParams lp_left = new LinearLayout.LayoutParams((int)((disWidth - glvWidth)/2), disHeight);
		rlayoutFrameLeft.setLayoutParams(lp_left);
		//右边界面
		rlayoutFrameRight = (RelativeLayout)findViewById(R.id.sycameralibrary_activity_camera_frame_right);
		LinearLayout.LayoutParams lp_right = new LinearLayout.LayoutParams((int)((disWidth - glvWidth)/2), disHeight);
		rlayoutFrameRight.setLayoutParams(lp_right);
		//中间主界面
		rlayoutCenter = (RelativeLayout)findViewById(R.id.sycameralibrary_activity_camera_center);
		LinearLayout.LayoutParams lp_center = new LinearLayout.LayoutParams((int)glvWidth,disHeight);
		rlayoutCenter.setLayoutParams(lp_center);
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Re-run on every resume because onStop released the camera; re-enabling the buttons
		// undoes takePicture's disabling.
		addAnimateImage();
		addCameraView();
		addSwitchCameraBtn();
		btnCaptureImage.setEnabled(true);
		btnOpenAlbum.setEnabled(true);
		
	}
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		//关闭相机（注意，这里统一摄像头，所以关闭activity必须把相机关闭）
		if (!CameraUtil.isCameraNull()){
			CameraUtil.getCameraInstance().setPreviewCallback(null);
			CameraUtil.getCameraInstance().stopPreview();
			CameraUtil.getCameraInstance().release();
			CameraUtil.setCameraNull();
		}
		
		//清空imageView
		ImageView image = (ImageView) CameraActivity.act.findViewById(R.id.sycameralibrary_imageview_photo);
		image.setImageBitmap(null);
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Dispatches on the clicked view's id; ids not listed are ignored.
	 */
	public void btnOnClickListener(View v){
		//返回
		if (v.getId() == R.id.sycameralibrary_btn_back){
			back();
		}
		//打开相册
		else if (v.getId() == R.id.sycameralibrary_btn_open_album){
			openAlbum();
		}
		//切换更换摄像头
		else if (v.getId() == R.id.sycameralibrary_btn_switch_camera){
			switchCamera();
			// Switching re-enables only capture, not the album or switch buttons.
			btnCaptureImage.setEnabled(true);
		}
		//拍照
		else if (v.getId() == R.id.sycameralibrary_btn_take_picture){
			takePicture();
		}
	}
	/**
	 * 返回
	 */
	private void back(){
		if (handler != null){
			//将空路径返回给父activity
			Bundle bundle = new Bundle();
			bundle.putCharSequence("imagePath", "");
			Message msg = new Message();
			msg.setData(bundle);
			// A delay of 0 queues the message on the handler's own thread, so the caller processes
			// it after this call returns.
			handler.sendMessageDelayed(msg, 0);
		}
		finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// A repeat count of 0 means only the first press of Back is handled; repeats from holding
		// the key go to super. Returning true consumes the event.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			//返回
			if (handler != null){
				//将空路径返回给父activity
				Bundle bundle = new Bundle();
				bundle.putCharSequence("imagePath", "");
				Message msg = new Message();
				msg.setData(bundle);
				handler.sendMessageDelayed(msg, 0);
			}
			finish();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	/**
	 * 打开相册
	 */
	private void openAlbum(){
		// Asks any app that handles image content for an openable file; the reply arrives in
		// onActivityResult.
		Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
		getAlbum.setType("image/*");
		getAlbum.addCategory(Intent.CATEGORY_OPENABLE);
		startActivityForResult(getAlbum,ALBUM_PHOTO_SELECT);  
	}
	/**
	 * 切换摄像头
	 */
	private void switchCamera(){
		int previewWidth = (int) glvWidth;
		int previewHeight = (int) glvHeight;
		
		// The facing is read from CameraUtil; a value that is neither front nor back makes this
		// method do nothing.
		int currentCameraFacing = CameraUtil.getCurrentCameraFacing();
		//前置变后置
		if(currentCameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			//结束当前摄像头，打开后置摄像头
			if (!CameraUtil.isCameraNull()){
				CameraUtil.getCameraInstance().stopPreview();
				CameraUtil.getCameraInstance().release();
				CameraUtil.setCameraNull();
				CameraUtil.openBackCamera();
				// The new facing is saved through SharedPreUtil under key "aaa".
				SharedPreUtil.setValue(CameraActivity.this,"aaa",Camera.CameraInfo.CAMERA_FACING_BACK);
			}
			
			//设置摄像头参数
			Camera.Parameters parameters = CameraUtil.getCameraInstance().getParameters();
			// The preview size is picked against the glv area, while the picture size in the next
			// step is picked against 640x480.
			Camera.Size bestSize = CameraUtil.getOptimalPreviewSize(parameters.getSupportedPreviewSizes(),previewWidth, previewHeight);
			parameters.setPreviewSize(bestSize.width,bestSize.height);
			
			Camera.Size pictureSize = CameraUtil.getOptimalPreviewSize(parameters.getSupportedPictureSizes(), 640, 480);
			parameters.setPictureSize(pictureSize.width, pictureSize.height);
            
			// Parameters must be applied before setPreviewDisplay and startPreview for the new
			// sizes to take effect.
			CameraUtil.getCameraInstance().setParameters(parameters);
			//启动摄像头
			try {
				CameraUtil.getCameraInstance().setPreviewDisplay(mCameraView.getHolder());
				CameraUtil.getCameraInstance().startPreview();
			} catch (IOException e) {
				// If attaching the surface fails, the camera is released and nulled so that no
				// half-started instance stays shared.
				CameraUtil.getCameraInstance().release();
				CameraUtil.setCameraNull();
			}
		}
		//后置变前置
		else if(currentCameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
			//结束当前摄像头，打开前置摄像头
			if (!CameraUtil.isCameraNull()){
				CameraUtil.getCameraInstance().stopPreview();
				CameraUtil.getCameraInstance().release();
				CameraUtil.setCameraNull();
				CameraUtil.openFrontCamera();
				// Same sequence as the front-to-back branch, only opening the front camera and
				// saving its facing.
				SharedPreUtil.setValue(CameraActivity.this,"aaa",Camera.CameraInfo.CAMERA_FACING_FRONT);
			}
			
			//设置摄像头参数
			Camera.Parameters parameters = CameraUtil.getCameraInstance().getParameters();
			Camera.Size bestSize = CameraUtil.getOptimalPreviewSize(parameters.getSupportedPreviewSizes(),previewWidth, previewHeight);
			
			parameters.setPreviewSize(bestSize.width,bestSize.height);
			Camera.Size pictureSize = CameraUtil.getOptimalPreviewSize(parameters.getSupportedPictureSizes(), 640, 480);
			parameters.setPictureSize(pictureSize.width, pictureSize.height);
            
			CameraUtil.getCameraInstance().setParameters(parameters);
			//启动摄像头
			try {
				CameraUtil.getCameraInstance().setPreviewDisplay(mCameraView.getHolder());
				CameraUtil.getCameraInstance().startPreview();
			} catch (IOException e) {
				CameraUtil.getCameraInstance().release();
				CameraUtil.setCameraNull();
			}	
		}
	}
	/**
	 * 拍照
	 */
	private void takePicture(){
		// All three buttons stay disabled until onResume runs, so a second capture can't start
		// while focus and capture are still in progress.
		btnCaptureImage.setEnabled(false);
		btnOpenAlbum.setEnabled(false);
		btnSwitchCamera.setEnabled(false);
		CameraUtil.getCameraInstance().autoFocus(new Camera.AutoFocusCallback() {
			@Override
			public void onAutoFocus(boolean success, Camera camera) {
				// The picture is taken whether or not focus succeeded; the JPEG data goes to
				// MyCameraView's callback, and no raw callback is passed.
				camera.takePicture(shutterCallback, null, mCameraView.new MyCameraViewTakePictureCallBack());
			}
		});
	}
	Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
		@Override
		public void onShutter() {
			
		}
	};

	/**
	 * 拍照框动画
	 */
	private void addAnimateImage(){
		if (ArrayUtils.isNotEmpty(animationImagePathArray)){
			//1.取得图片数据
			Bitmap firstBitmap;
			boolean isFromAsset = true;
			InputStream is = null;
			try{
				//1.1取得Assets中的图片数据
				is = getAssets().open(animationImagePathArray[0]);
			}catch(FileNotFoundException e){
				// If no asset exists, the same string is retried as a file path; any other
				// exception leaves is null without a retry.
				isFromAsset = false;
			}catch(Exception e){
				e.printStackTrace();
			}
			if (!isFromAsset){
				try {
					//1.2取得SD卡中的图片数据
					is = new FileInputStream(new File(animationImagePathArray[0]));
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}
			// BitmapFactory.decodeStream returns null for a null or undecodable stream, so a
			// missing image gives the view a null bitmap.
			firstBitmap =  BitmapFactory.decodeStream(is);
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			//2.加载view
			animateImageView = (MyImageView) findViewById(R.id.sycameralibrary_imageview_animate);
			animateImageView.setImageBitmap(firstBitmap);
			// setupView is called after the bitmap is set, on each resume.
			animateImageView.setupView();
		}

	}
	/**
	 * 加载相机View
	 */
	private void addCameraView(){
		mCameraView = (MyCameraView) findViewById(R.id.sycameralibrary_my_camera_view);
		
		//取得摄像头信息
		if (CameraUtil.getCameraInstance() != null){
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			int previewWidth = (int) glvWidth;
			int previewHeight = (int) glvHeight;
			//预览大小设置
			Camera.Parameters parameters = CameraUtil.getCameraInstance().getParameters();
			Camera.Size previewSize = CameraUtil.getOptimalPreviewSize(parameters.getSupportedPreviewSizes(),previewWidth, previewHeight);
			// The preview is scaled by the smaller ratio so that it fits inside the glv area.
			// Example: area 1080x720, preview 640x480 gives 1.6875 and 1.5, so the scale is 1.5
			// and the view is 960x720.
			float wScale = (float)previewWidth / previewSize.width;
			float hScale = (float)previewHeight / previewSize.height;

			float scale = 0;
			if (wScale < hScale) {
				scale = wScale;
			} else {
				scale = hScale;
			}
			int resultMWidth = (int) (previewSize.width * scale);
			int resultMHeight = (int) (previewSize.height * scale);
			RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(resultMWidth, resultMHeight);
			// Centring leaves equal margins on the axis that doesn't fill the area.
			rlp.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
			mCameraView.setLayoutParams(rlp);
		}

		//设置CameraView
		mCameraView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		// The surface buffer is fixed at 176x144 whatever the layout size above; the callback then
		// handles surface creation.
		mCameraView.getHolder().setFixedSize(176, 144); //预览大小設置
		mCameraView.getHolder().addCallback(mCameraView.new MyCameraViewCallBack(CameraActivity.this,mCameraView));
	}
	
	/**
	 * 添加切换摄像头按钮
	 */
	private void addSwitchCameraBtn(){
		btnSwitchCamera = (Button) findViewById(R.id.sycameralibrary_btn_switch_camera);
		//检测是否可以切换摄像头
		if (! CameraUtil.canSwitchCamera()){
			// When CameraUtil reports that switching isn't possible, the button is disabled and
			// given the disabled drawable; nothing in this class enables it again.
			btnSwitchCamera.setEnabled(false);
			btnSwitchCamera.setBackgroundResource(R.drawable.sycameralibrary_changeit_disable);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only an OK reply to the album request is handled; a cancelled pick leaves the screen as
		// it is.
		if(requestCode == ALBUM_PHOTO_SELECT && resultCode==RESULT_OK ){  
			if(data!=null){
				//1.获取选中图片路径
				Uri imgUri = data.getData();
				// The path is stored in the shared static Const.photographPath, which
				// PhotoAlbumCheckActivity reads in onCreate.
				Const.photographPath = AlbumUtil.getPhotoPathFromAlbum(this, imgUri);
				//2.启动下一个Activity
				Intent intent = new Intent(CameraActivity.act,PhotoAlbumCheckActivity.class);
				CameraActivity.act.startActivity(intent);
				// Finishing leads to onStop, which releases the shared camera.
				CameraActivity.act.finish();
			}
		}  
	}
	
}
