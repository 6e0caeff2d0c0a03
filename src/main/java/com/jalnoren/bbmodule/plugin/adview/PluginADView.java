/*
 * A plugin that shows one banner from the AdViewLayout library over the current activity, at one
 * of six edge positions, and takes it away again. load sets the library's run mode to normal.
 * addAd and removeAd both post their work to the UI thread. addAd reads the ad id once from a
 * framework constant, detaches any earlier banner held in the static ad field, then creates a new
 * banner and adds it as a content view with gravity taken from getADLayoutParams. removeAd
 * detaches that shared banner and clears the field.
 */
package com.jalnoren.bbmodule.plugin.adview;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import com.jalnoren.bbmodule.plugin.base.Plugin;
import com.jalnoren.bbmodule.utils.frameworkutils.ReflectFrameworkConstUtil;
import com.kyview.AdViewLayout;
import com.kyview.AdViewTargeting;

public class PluginADView extends Plugin {

	/**
	 * Shared by all instances and filled on the first addAd; if the lookup returns null or an
	 * empty string, the next addAd looks it up again.
	 */
	private static String adviewId = "";
	/**
	 * The banner created by the last addAd, shared by all instances; it is read and written only
	 * inside UI-thread runnables.
	 */
	static AdViewLayout ad;
	public PluginADView() {
	}
	public PluginADView(Activity activity) {
		super(activity);
	}

	@Override
	public void load() {
		AdViewTargeting.setRunMode(AdViewTargeting.RunMode.NORMAL);
	}

	@Override
	public void unload() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	/**
	 * Position codes accepted by addAd; any other value makes getADLayoutParams return null.
	 */
	private static class ADLayout {
		public static int TOP_LEFT = 1;
		public static int TOP_CENTER = 2;
		public static int TOP_RIGHT = 3;
		public static int BOTTOM_LEFT = 4;
		public static int BOTTOM_CENTER = 5;
		public static int BOTTOM_RIGHT = 6;
	}

	/**
	 *
	 * @method addAd
	 * @brief 添加广告接口
	 * @param position
	 * 			广告显示位置
	 */
	public void addAd(final Integer position) {
		this.activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if (adviewId == null || "".equals(adviewId)) {
					adviewId = ReflectFrameworkConstUtil.getStaticPropertyS_S("ADVIEW_ID");
				}
				// 再次添加时先移走之前的广告，免得它留在屏幕上再也移不掉
				if (ad != null && ad.getParent() != null) {
					((ViewGroup) ad.getParent()).removeView(ad);
				}
				ad = new AdViewLayout(activity, adviewId);
				// 在UI主线程中调用此方法
				LayoutParams layerParams = getADLayoutParams(position);
				// For a code outside 1 to 6 the new banner is kept in ad but never attached, which
				// is why removeAd checks its parent before removing it.
				if (layerParams != null) {
					layerParams.width=LayoutParams.WRAP_CONTENT;
			        layerParams.height=LayoutParams.WRAP_CONTENT;
					activity.addContentView(ad, layerParams);
				}
			}
		});

	}

	public void removeAd() {
		this.activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (null != ad) {
					// 位置无效时广告没有加到界面上
					if (ad.getParent() != null) {
						((ViewGroup) ad.getParent()).removeView(ad);
					}
					ad = null;
				}
			}
		});

	}

	/**
	 * Maps a position code to WRAP_CONTENT params with matching gravity; for example, 5 gives
	 * BOTTOM|CENTER. pos is unboxed to int for each comparison.
	 */
	public FrameLayout.LayoutParams getADLayoutParams(Integer pos) {
		FrameLayout.LayoutParams adParams = null;
		if (pos == ADLayout.TOP_LEFT) {
			adParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			adParams.gravity = Gravity.TOP | Gravity.LEFT;
		} else if (pos == ADLayout.TOP_CENTER) {
			adParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			adParams.gravity = Gravity.TOP | Gravity.CENTER;
		} else if (pos == ADLayout.TOP_RIGHT) {
			adParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			adParams.gravity = Gravity.TOP | Gravity.RIGHT;
		} else if (pos == ADLayout.BOTTOM_LEFT) {
			adParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			adParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
		} else if (pos == ADLayout.BOTTOM_CENTER) {
			adParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			adParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
		} else if (pos == ADLayout.BOTTOM_RIGHT) {
			adParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			adParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
		}
		return adParams;
	}
}
