/*
 * Shows an interstitial image ad, passed as bytes in the launching Intent, scaled into a centred
 * frame with a close button on its top-right corner. onCreate decodes the bytes to measure the
 * image, computeSizes fills the sizes map, and layoutViews builds the nested layouts from it;
 * onConfigurationChanged repeats those two calls in that order. onTouch acts on ACTION_UP only: an
 * ad tap broadcasts, reports the click and may open a download, web view or browser; a close tap
 * broadcasts and finishes. adsBean, retAdBean and rationType are static, so they hold the most
 * recent launch's values.
 */
package com.jalnotra;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalnotra.model.AdData;
import com.jalnotra.model.AdResponse;
import com.jalnotra.util.AdUtils;
import com.jalnotra.view.GifView;
import com.kyview.AdviewWebView;
import com.kyview.DownloadService;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.HashMap;

public class AdViewInstlActivity extends Activity implements View.OnTouchListener {
	private Intent intent;
	private Bitmap bitmap = null;
	private InputStream gifIs = null;
	private ImageView closeView = null;
	private GifView gifView = null;
	private byte[] buffer = null;
	/**
	 * Set on each onCreate from the "rationType" extra, defaulting to 0 when it is absent.
	 */
	private static int rationType = 0;
	static AdData adsBean = null;
	private static AdResponse retAdBean = null;
	private String content;
	private int statusBarHeight = 0;
	private RelativeLayout rootLayout = null, frameLayout = null,
			instlLayout = null;
	/**
	 * Pixel sizes keyed by name; computeSizes must run before layoutViews or onTouch read it,
	 * because unboxing a missing key throws NullPointerException.
	 */
	private HashMap<String, Integer> sizes = new HashMap<String, Integer>();

	/**
	 * Looks up the platform's internal status_bar_height dimen id by reflection and converts it to
	 * pixels; any failure yields 0, so the frame then only loses the close-button margin.
	 */
	private static int getStatusBarHeight(Context ctx) {
		int statusBarHeight = 0;
		try {
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object obj = c.newInstance();
			Field field = c.getField("status_bar_height");
			int x = Integer.parseInt(field.get(obj).toString());
			statusBarHeight = ctx.getResources().getDimensionPixelSize(x);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return statusBarHeight;
	}

	private void layoutViews() {
		// Clearing children first lets this run again after a configuration change without adding
		// a view that already has a parent, which would throw IllegalStateException.
		instlLayout.removeAllViews();
		frameLayout.removeAllViews();
		rootLayout.removeAllViews();

		RelativeLayout.LayoutParams instlParams = new RelativeLayout.LayoutParams(
				sizes.get("instlWidth"),
				sizes.get("instlHeight"));
		instlParams.addRule(RelativeLayout.CENTER_VERTICAL);
		instlParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

		RelativeLayout.LayoutParams gifParams = new RelativeLayout.LayoutParams(
				sizes.get("instlWidth"),
				sizes.get("instlHeight"));
		gifParams.addRule(RelativeLayout.CENTER_VERTICAL);
		gifParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

		RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(
				sizes.get("frameWidth"),
				sizes.get("frameHeight"));
		frameParams.addRule(RelativeLayout.CENTER_VERTICAL);
		frameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		rootLayout.addView(frameLayout, frameParams);
		frameLayout.addView(instlLayout, instlParams);

		gifView.setViewSize(sizes.get("instlWidth"),
				sizes.get("instlHeight"));
		gifView.setImageSize(sizes.get("instlWidth"),
				sizes.get("instlHeight"));
		instlLayout.addView(gifView, gifParams);
		rootLayout.setBackgroundColor(0xaa444444);
		InputStream closeIs = getClass().getResourceAsStream("/assets/close_ad_btn.png");
		BitmapDrawable closeDrawable = new BitmapDrawable(closeIs);
		try {
			closeIs.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		closeView.setClickable(true);
		closeView.setOnTouchListener(this);
		closeView.setBackgroundDrawable(closeDrawable);
		closeView.setContentDescription("关闭");
		// The close button is a square one sixteenth of the screen width, e.g. 45 px on a 720 px
		// wide screen.
		RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(
				sizes.get("screenWidth") / 16,
				sizes.get("screenWidth") / 16);
		// These rules resolve gifView's id among siblings in instlLayout, so the button overlaps
		// the ad's top-right corner.
		closeParams.addRule(RelativeLayout.ALIGN_RIGHT, gifView.getId());
		closeParams.addRule(RelativeLayout.ALIGN_TOP, gifView.getId());
		instlLayout.addView(closeView, closeParams);
	}

	/**
	 * Receivers registered for the "clickadview" action learn from receiverType whether the ad was
	 * clicked or closed.
	 */
	private void sendClickBroadcast(String type) {
		Intent viewIntent = new Intent();
		viewIntent.setAction("clickadview");
		viewIntent.putExtra("receiverType", type);
		sendBroadcast(viewIntent);
	}

	/**
	 * Fits the bitmap inside the frame keeping its aspect ratio; small images are enlarged too.
	 * Example: screen 720x1280 with a 50 px status bar gives a 675x1185 frame; a 600x400 bitmap
	 * has ratios 0.889 and 0.338, so both sides are divided by 0.889, giving 675x450.
	 */
	private void computeSizes() {
		int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
		int instlWidth = bitmap.getWidth();
		int instlHeight = bitmap.getHeight();
		int frameWidth = screenWidth * 15 / 16;
		int frameHeight = screenHeight - screenWidth / 16 - statusBarHeight;
		// The larger ratio marks the side that reaches the frame edge first; scaling by it keeps
		// the other side inside.
		if ((float) instlWidth / frameWidth > (float) instlHeight / frameHeight) {
			float rate = (float) instlWidth / frameWidth;
			instlWidth = (int) (instlWidth / rate);
			instlHeight = (int) (instlHeight / rate);
		} else {
			float rate = (float) instlHeight / frameHeight;
			instlWidth = (int) (instlWidth / rate);
			instlHeight = (int) (instlHeight / rate);
		}
		sizes.put("screenWidth", screenWidth);
		sizes.put("screenHeight", screenHeight);
		sizes.put("frameWidth", frameWidth);
		sizes.put("frameHeight", frameHeight);
		sizes.put("instlWidth", instlWidth);
		sizes.put("instlHeight", instlHeight);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Uses the new display size; the status bar height is kept from onCreate.
		computeSizes();
		layoutViews();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		intent = getIntent();
		buffer = intent.getByteArrayExtra("buffer");
		adsBean = (AdData) intent.getSerializableExtra("adsBean");
		retAdBean = (AdResponse) intent.getSerializableExtra("retAdBean");
		rationType = intent.getIntExtra("rationType", 0);
		content = intent.getStringExtra("content");
		// Without image bytes, or with bytes that do not decode, the activity finishes before any
		// view exists; onDestroy guards each field against null.
		if (buffer == null) {
			finish();
			return;
		}
		gifIs = new ByteArrayInputStream(buffer);
		bitmap = BitmapFactory.decodeStream(gifIs);
		if (bitmap == null) {
			finish();
			return;
		}
		// Needed before computeSizes, which subtracts it from the frame height.
		statusBarHeight = getStatusBarHeight(this);
		rootLayout = new RelativeLayout(this);
		frameLayout = new RelativeLayout(this);
		instlLayout = new RelativeLayout(this);
		gifView = new GifView(this);
		closeView = new ImageView(this);
		// Fixed ids let onTouch tell the two views apart and let the close button align to
		// gifView.
		gifView.setId(20001);
		closeView.setId(20002);
		computeSizes();
		layoutViews();
		// 解码图片已把流读到了尾，给动画View一个从头读起的流
		gifIs = new ByteArrayInputStream(buffer);
		gifView.setGifImage(gifIs);
		gifView.setOnTouchListener(this);// 设置OnTouch监听
		setContentView(rootLayout);
	}

	// 页面销毁回调
	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// Each resource is released and the field nulled, so cleanup is skipped for anything
			// never created.
			if (bitmap != null) {
				bitmap.recycle();
				bitmap = null;
			}
			if (gifView != null) {
				gifView.setBackgroundDrawable(null);
				gifView.deinit();
				gifView = null;
			}
			if (gifIs != null) {
				gifIs.close();
				gifIs = null;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is not passed to the default handling, so the ad can only be left through
		// the close button.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			return false;// 如果为后退键的作用 就屏蔽不再执行
		return super.onKeyDown(keyCode, event);// 如果不是后退键 那么依然执行它本身的操作
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// 按下和移动只接收，抬起时才算一次点击
		if (event.getAction() != MotionEvent.ACTION_UP) {
			// Consuming down and move events keeps the gesture so that the up event is delivered
			// here.
			return true;
		}
		try {
			// Only the two fixed ids are handled; any exception raised while handling is caught
			// and discarded.
			switch (view.getId()) {
			case 20001:// 点击广告区域
				sendClickBroadcast("CLICKINATAL");

				// "ca" is 0 when the touch falls inside the inner 14/16 of the ad, else 1
				new Thread(
						new KyAdBaseView.ClickUrlTask(
								content
										+ "&ca="
										+ (event.getX() >= sizes.get("instlWidth") / 16
												&& event.getX() <= sizes.get("instlWidth") * 15 / 16
												&& event.getY() >= sizes.get("instlHeight") / 16
												&& event.getY() <= sizes.get("instlHeight") * 15 / 16 ? 0
												: 1), AdUtils.adClickUrl, true))
						.start();

				// The report thread starts only when AdHeight is 2, TotalCount is 1 and AdExt is
				// set; AdWidth then picks the download service (2) or the in-app web view (1), and
				// other values open nothing.
				if (rationType == 998) {
					if (adsBean.getAdHeight() == 2
							&& retAdBean.getTotalCount() == 1
							&& adsBean.getAdExt() != null) {
						new Thread(new ClickReportTask(this)).start();
					}
					if (adsBean.getAdWidth() == 2) {
						Intent downloadIntent = new Intent(this, DownloadService.class);
						downloadIntent.putExtra("adview_url", adsBean.getImageUrl());
						startService(downloadIntent);
					} else if (adsBean.getAdWidth() == 1) {
						Intent webIntent = new Intent(this,
								AdviewWebView.class);
						Bundle bundle = new Bundle();
						bundle.putString("adviewurl", adsBean.getImageUrl());
						webIntent.putExtras(bundle);
						// Required for startActivity from outside the usual task flow, and the web
						// view is started in a new task.
						webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(webIntent);
					}
				} else if (rationType == 997) {
					KyAdBaseView.openWebBrowser(this, adsBean.getImageUrl());
				}
				break;
			case 20002:// 点击关闭按钮
				sendClickBroadcast("CLICKCLOSE");
				finish();
				break;
			}
		} catch (Exception e) {
		}
		// Returning false after the up event leaves it available to other handlers.
		return false;
	}
}
