/*
 * Plays a bundled raw video full screen in a frame layout built in code, with an optional back
 * button and a pause marker drawn on top. onCreate builds the views. onResume either seeks back to
 * the position saved by onPause or, on first start, resolves the raw resource named by
 * PluginVideoView.videoPath, wires the listeners and starts playback. Completion, back press and
 * playback error each post a Message to the static handler set through setHandler, with the int
 * "result" set to 11, 12 or 13 respectively, and then finish the activity. The confirm key, chosen
 * per device brand in onCreate, toggles pause.
 */
package com.jalnoren.bbmodule.plugin.videoview.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.MediaController;

import com.jalnoren.bbmodule.plugin.videoview.PluginVideoView;
import com.jalnoren.bbmodule.plugin.videoview.R;
import com.jalnoren.bbmodule.plugin.videoview.widget.FullScreenVideoView;
import com.jalnoren.bbmodule.utils.BitmapUtil;

/**
 * 自定义的全屏播放Activity
 * 
 * android.media.MediaPlayer
 * 
 *
 */
public class VideoActivity extends Activity {

	/**
	 * Set to null once playback is released by completion, back press or onDestroy; most methods
	 * check for null before using it.
	 */
	private FullScreenVideoView videoView;

	/**
	 * Static so the caller can register it before the activity is started; it is shared by every
	 * instance and kept after the activity finishes.
	 */
	private static Handler videoHandler;

	/**
	 * Shown by addProgressDialog just before a finish path and cancelled before finish() is
	 * called.
	 */
	private ProgressDialog pDialog;

	private Button pauseBtn;

	/**
	 * True only while the user has paused with the confirm key; onPause and onResume read it so
	 * they do not restart a video the user paused.
	 */
	private boolean videoIsPause;

	/**
	 * Playback position in milliseconds, saved in onPause. A value above 0 makes onResume seek
	 * instead of reloading; the release paths reset it to 0.
	 */
	private int videoPosition;
	private FrameLayout rootView;

	/**
	 * 基准的游戏屏幕宽度
	 */
	private static int BASE_WIDTH = 960;

	/**
	 * 基准的游戏屏幕高度
	 */
	private static int BASE_HEIGHT = 540;
	
	/**
	 * Key code that toggles pause. It defaults to D-pad center, and setTvOkKey may replace it for
	 * the listed brands.
	 */
	private int TV_OK_KEY = KeyEvent.KEYCODE_DPAD_CENTER;

	/**
	 * Must be called before the activity starts for result messages to be delivered; while it is
	 * null, results are dropped.
	 */
	public static void setHandler(Handler handler) {
		videoHandler = handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs first so the key mapping is fixed before any key event arrives.
		setTvOkKey();
		// requestWindowFeature must come before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		ViewGroup.LayoutParams l = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		rootView = new FrameLayout(this);
		rootView.setLayoutParams(l);

		// 添加VideoView
		LayoutParams videoViewParams = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		videoView = new FullScreenVideoView(this);
		videoView.setLayoutParams(videoViewParams);
		rootView.addView(videoView);

		// 添加关闭按钮
		if (PluginVideoView.showButtonCloseFlag) {
			addBackBtn();
		}

		setContentView(rootView);

		configActivityFlags();
	}

	/**
	 * 添加一个加载等待动画
	 */
	private void addProgressDialog() {
		// A spinner dialog with an empty title and message that the user cannot dismiss; each call
		// creates a new dialog and overwrites pDialog.
		pDialog = new ProgressDialog(this);
		pDialog.setTitle("");
		pDialog.setMessage("");
		// 不可取消
		pDialog.setCancelable(false);
		pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		pDialog.setIndeterminate(false);
		pDialog.show();
	}

	/**
	 * 添加一个退出按钮
	 */
	private void addBackBtn() {

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int iPhoneScreenWidth = dm.widthPixels;
		int iPhoneScreenHeight = dm.heightPixels;

		Bitmap bitmap = BitmapUtil.getBitmapFromResId(this,
				R.drawable.btnback);
		int iBitmapWidth = bitmap.getWidth();
		int iBitmapHeight = bitmap.getHeight();


		// 关闭按钮适屏
		int tempHeight = (iBitmapHeight / 2) * iPhoneScreenHeight
				/ BASE_HEIGHT;
		// Both sides are scaled by screen height over BASE_HEIGHT so the aspect ratio stays the
		// same, and the bitmap is halved first with integer division. Example: a 120x80 bitmap on
		// a 1080-high screen gives (80/2)*1080/540 = 80 high and (120/2)*1080/540 = 120 wide.
		int tempWidth = (iBitmapWidth / 2) * iPhoneScreenHeight
				/ BASE_HEIGHT;


		// 添加关闭按钮
		LayoutParams backbtnParams = new LayoutParams(tempWidth,
				tempHeight);
		// Margins are a tenth of the button size, 8 top and 12 left in the example above, which
		// places the button near the top-left corner.
		backbtnParams.topMargin = tempHeight / 10;
		backbtnParams.leftMargin = tempWidth / 10;

		Button backbtn = new Button(this);
		backbtn.setLayoutParams(backbtnParams);
		backbtn.setBackgroundResource(R.drawable.btnback);
		backbtn.setText(R.string.jalnoren_video_back);
		backbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Finishing here skips the handler message that onBackPressed sends.
				VideoActivity.this.finish();
			}
		});
		rootView.addView(backbtn);
	}

	/**
	 * 添加一个暂停按钮
	 */
	private void addPauseBtn() {

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int iPhoneScreenWidth = dm.widthPixels;
		int iPhoneScreenHeight = dm.heightPixels;

		Bitmap bitmap = BitmapUtil.getBitmapFromResId(this,
				R.drawable.btnpause);
		int iBitmapWidth = bitmap.getWidth();
		int iBitmapHeight = bitmap.getHeight();

		// 暂停按钮适屏
		int tempHeight = iBitmapHeight * iPhoneScreenHeight / BASE_HEIGHT;
		// Uses the same height-based scale as the back button but without halving, so a 100x100
		// bitmap on a 1080-high screen becomes 200x200.
		int tempWidth = iBitmapWidth * iPhoneScreenHeight / BASE_HEIGHT;


		// 添加暂停按钮,居中显示
		LayoutParams pausebtnParams = new LayoutParams(tempWidth,
				tempHeight);
		// Centres the button: on a 1920x1080 screen with a 200x200 button, the top margin is
		// 540-100 = 440 and the left margin is 960-100 = 860.
		pausebtnParams.topMargin = iPhoneScreenHeight / 2 - tempHeight / 2;
		pausebtnParams.leftMargin = iPhoneScreenWidth / 2 - tempWidth / 2;

		pauseBtn = new Button(this);
		pauseBtn.setLayoutParams(pausebtnParams);
		// While paused, the button shows the play drawable and text.
		pauseBtn.setBackgroundResource(R.drawable.btnplay);
		pauseBtn.setText(R.string.jalnoren_video_play);
		rootView.addView(pauseBtn);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onResume() {
		if (videoView != null) {

			// 如果正在播放中断掉了 此时会有值
			if (videoPosition > 0) {
				// Resuming after an interruption: seek to the saved position, and restart only if
				// the user had not paused.
				videoView.seekTo(videoPosition);
				if (!videoIsPause) {
					videoView.start();
				}
			} else {

				// 获取视频的存放路径
				String videopath = PluginVideoView.videoPath;
				// Builds an android.resource URI from the raw resource id looked up by name.
				String strPath = "android.resource://" + getPackageName() + "/"
						+ getResources().getIdentifier(videopath, "raw",
								getPackageName());

				// 根据资源名获取raw资源的id,找不到时为0
				int id = getResources().getIdentifier(videopath, "raw",
						getPackageName());
				// getIdentifier returns 0 when no raw resource has that name; in that case no URI
				// is set and only an error is logged.
				if (id != 0) {
					videoView.setVideoURI(Uri.parse(strPath));
				} else {
					Log.e("id", "id=================" + Integer.toString(id));
				}

				if (PluginVideoView.showControllerBarFlag) {
					// The controller bar is attached only when the plugin flag is set.
					videoView.setMediaController(new MediaController(this));
				}

				videoView
						.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

							@Override
							public void onPrepared(MediaPlayer arg0) {
							}
						});

				videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

					@Override
					public boolean onError(MediaPlayer mediaplayer, int what,
							int arg2) {
						// 加载动画
						VideoActivity.this.addProgressDialog();
						// The dialog is shown and cancelled within this callback, and code 13
						// reports the error.
						if (videoHandler != null) {
							Bundle bundle = new Bundle();
							bundle.putInt("result", 13);
							Message message = new Message();
							message.setData(bundle);
							videoHandler.sendMessageDelayed(message, 0);
						}
						if (pDialog != null) {
							pDialog.cancel();
						}
						VideoActivity.this.finish();
						return false;
					}
				});

				videoView
						.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer arg0) {

								// 加载动画
								VideoActivity.this.addProgressDialog();

								// Releases the player and clears the field so that onPause and
								// onDestroy skip it; code 11 reports completion.
								videoView.clearFocus();
								videoView.clearAnimation();
								videoView.stopPlayback();
								videoView = null;
								videoPosition = 0;

								if (videoHandler != null) {
									Bundle bundle = new Bundle();
									bundle.putInt("result", 11);
									Message message = new Message();
									message.setData(bundle);
									videoHandler.sendMessageDelayed(message, 0);
								}
								if (pDialog != null) {
									pDialog.cancel();
								}
								VideoActivity.this.finish();
							}
						});
				videoView.clearAnimation();
				// Playback is requested right away; the prepared listener is empty, and VideoView
				// holds the start until preparation has finished.
				videoView.start();
				if (pDialog != null) {
					pDialog.cancel();
				}
			}
		} else {
			videoView.resume();
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		if (videoView != null) {
			// Saved before pausing so that onResume can seek back to it.
			videoPosition = videoView.getCurrentPosition();
		}
		// A video the user paused is already paused, so only a playing one is paused here.
		if (!videoIsPause && videoView != null) {
			videoView.pause();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Releases the player if no finish path has already done so.
		if (videoView != null) {
			videoView.clearFocus();
			videoView.clearAnimation();
			videoView.stopPlayback();
			videoView = null;
			videoPosition = 0;
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// 加载动画
		this.addProgressDialog();

		// Releases the player, then reports code 12 to the handler. super.onBackPressed is not
		// called; finish() closes the activity instead.
		if (videoView != null) {
			videoView.clearFocus();
			videoView.clearAnimation();
			videoView.stopPlayback();
			videoView = null;
			videoPosition = 0;
		}

		if (videoHandler != null) {
			Bundle bundle = new Bundle();
			bundle.putInt("result", 12);
			Message message = new Message();
			message.setData(bundle);
			videoHandler.sendMessageDelayed(message, 0);
		}
		if (pDialog != null) {
			pDialog.cancel();
		}
		finish();
		System.out.println("activity finish!!!!!!");
	}

	private void setTvOkKey() {
		// Parallel arrays: the brand at index i maps to the key at index i. The first exact,
		// case-sensitive match of Build.BRAND wins; otherwise the default stays.
		String[] BRANDS={"Xiaomi","MI","MBX","HiSTBAndroidV5"};
		int[] TV_OK_KEYS = {KeyEvent.KEYCODE_ENTER,KeyEvent.KEYCODE_ENTER,KeyEvent.KEYCODE_DPAD_CENTER,KeyEvent.KEYCODE_DPAD_CENTER};
		for (int i = 0; i < BRANDS.length; i++) {
			if(BRANDS[i].equals(Build.BRAND)){
				System.out.println("keycodeaaaaaaaaaaaaaaaaaaaaaaaaa"+TV_OK_KEY);
				TV_OK_KEY = TV_OK_KEYS[i];
				break;
			}
		}
		System.out.println("brand-----------------------------"+Build.BRAND);
		System.out.println("keycode-----------------------------"+TV_OK_KEY);
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		 // Only the confirm key changes state; the other branches just log or ignore the key, and
		 // every key is then passed to super.onKeyDown.
		 if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP)
		 {
		 System.out.println("KEYCODE_DPAD_UP");
		 }
		 else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN)
		 {
		 System.out.println("KEYCODE_DPAD_DOWN");
		 }
		else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT
				|| event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
			// 左右键不处理
		} 
		else if (event.getKeyCode() == KeyEvent.KEYCODE_BUTTON_SELECT)
		{
		System.out.println("KEYCODE_BUTTON_SELECT");
		}
		else if (event.getKeyCode() == KeyEvent.KEYCODE_BUTTON_START)
		{
		System.out.println("KEYCODE_BUTTON_START");
		}
		else if (event.getKeyCode() == TV_OK_KEY)
			{
			// Toggle: pausing adds a new centred marker button, and resuming removes it and clears
			// pauseBtn so the next pause builds a fresh one.
			if(videoView!=null){
					if (videoView.isPlaying()) {
						videoView.pause();
						videoIsPause = true;
						addPauseBtn();
					}else {
						videoView.start();
						videoIsPause = false;
						if (pauseBtn!=null) {
							pauseBtn.setBackgroundResource(R.drawable.btnplay);
						}
						rootView.removeView(pauseBtn);
						pauseBtn = null;
					}
			}
			
		}
				else if (event.getKeyCode() == KeyEvent.KEYCODE_MENU)
				{
				System.out.println("KEYCODE_MENU");
				}
				else if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
				{
				System.out.println("KEYCODE_BACK");
				}
		return super.onKeyDown(keyCode, event);
		
		}

	/**
	 * 
	 * 配置Activity窗体的标记位
	 * 
	 * 
	 */
	private void configActivityFlags() {
		// Keeps the screen on while this window is visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
}
