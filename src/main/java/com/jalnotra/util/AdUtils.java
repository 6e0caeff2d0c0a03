/*
 * Static helpers for the ad SDK. They read device, screen, network, SIM and location details
 * through Android system services, open an ad target, fetch ad images through an external-storage
 * cache, and highlight brace-marked text. The logging helpers write only while
 * KyAdBaseView.isTestMode is set. The public request, click and display endpoint strings are
 * mutable static state: useTestUrls overwrites them for every later reader in the process.
 * getLocation also keeps its last result in a shared static field.
 */
package com.jalnotra.util;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.jalnotra.KyAdBaseView;
import com.jalnotra.model.AdItem;
import com.kyview.AdviewWebView;
import com.kyview.DownloadService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 
 * @ClassName: AdUtils
 * @Description: 广告工具
 * 
 */
public class AdUtils {
	/**
	 * These three endpoints are public, static and non-final, so any code can reassign them;
	 * useTestUrls replaces them with the set below.
	 */
	public static String adRequestUrl = "http://fill.sdkhost.example/agent/getAd";
	public static String adClickUrl = "http://fill.sdkhost.example/agent/click";
	public static String adDisplayUrl = "http://fill.sdkhost.example/agent/display";

	/**
	 * Alternate endpoint set that useTestUrls copies into the public fields.
	 */
	private static String rtbRequestUrl = "http://bid.sdkhost.example/agent/getAd";
	private static String rtbClickUrl = "http://bid.sdkhost.example/agent/click";
	private static String rtbDisplayUrl = "http://bid.sdkhost.example/agent/display";

	private static String testRequestUrl = "http://test.sdkhost.example/agent/getAd";
	private static String testClickUrl = "http://test.sdkhost.example/agent/click";
	private static String testDisplayUrl = "http://test.sdkhost.example/agent/display";

	public static int sdkVersion = 212;
	/**
	 * Tag shared by logInfo, logError and logDebug.
	 */
	private static String logTag = "Mobile SDK v2.1.2";
	private static boolean isTest = false;
	/**
	 * Overwritten by each getLocation call that finds a provider, and shared by all callers.
	 */
	private static Location lastLocation = null;

	/**
	 * 
	 * @Title: getDeviceManufacturer
	 * @Description: 获取设备厂商
	 * @return String 设备厂商
	 * @throws
	 */
	public static String getDeviceManufacturer() {
		// Spaces are stripped so the value has no blanks, e.g. "Some Maker" becomes "SomeMaker".
		return Build.MANUFACTURER.replace(" ", "");
	}

	/**
	 * 
	 * @Title: logInfo
	 * @Description: 打印日志标签
	 * @param msg
	 *            日志信息
	 * @throws
	 */
	public static void logInfo(String msg) {
		// The flag is read on every call, so changing KyAdBaseView.isTestMode takes effect
		// immediately.
		if (KyAdBaseView.isTestMode)
			Log.i(logTag, msg);
	}

	/**
	 * 
	 * @Title: getScreenDensity
	 * @Description: 获得屏幕密度
	 * @param pContext
	 *            Activity对象
	 * @return double 屏幕密度
	 * @throws
	 */
	public static double getScreenDensity(Activity pContext) {
		// The default 1.0 is returned when targetSdkVersion is below 4 or when any lookup throws;
		// the exception is only logged.
		double density = 1.0;
		try {
			if (pContext.getPackageManager().getApplicationInfo(
					pContext.getPackageName(), 0).targetSdkVersion >= 4) {
				DisplayMetrics localDisplayMetrics = new DisplayMetrics();
				pContext.getWindowManager().getDefaultDisplay()
						.getMetrics(localDisplayMetrics);
				density = localDisplayMetrics.density;
			}
		} catch (Exception e) {
			logError("", e);
		}
		return density;
	}

	/**
	 * 
	 * @Title: highlightText
	 * @Description: 高亮改变广告信息
	 * @param text
	 *            广告信息
	 * @param src
	 *            匹配的正则表达式
	 * @param color
	 *            高亮颜色
	 * @return SpannableStringBuilder 广告信息
	 * @throws
	 */
	public static SpannableStringBuilder highlightText(String text,
			String src, int color) {
		// Each match has its braces removed in text, and the start and end of the shortened match
		// in the new text are recorded as a pair.
		Pattern pattern = Pattern.compile(src);
		Matcher matcher = pattern.matcher(text);
		boolean hasMatch = false;
		ArrayList<Integer> positions = new ArrayList<Integer>();
		int removed = 0;// 已去掉的花括号数，原文位置减去它即为新文本中的位置
		while (matcher.find()) {
			hasMatch = true;
			String match = matcher.group();
			match = match.replace("{", "");
			match = match.replace("}", "");
			// The matcher still scans the original string, so each offset must be shifted by the
			// braces already removed. Example: "a{bc}d{e}" with pattern \{[^}]*\}. The first match
			// at 1 gives span 1..3 and removed 2. The second match at original 6 maps to 4, giving
			// "abcde" with span 4..5.
			int matchPos = matcher.start() - removed;
			// Reassigning text does not affect the matcher, which keeps the string passed to
			// pattern.matcher.
			text = text.substring(0, matchPos) + match
					+ text.substring(matchPos + matcher.group().length());
			removed += matcher.group().length() - match.length();
			int matchLength = match.length();
			int start = matchPos;
			int end = start + matchLength;
			positions.add(start);
			positions.add(end);
		}
		SpannableStringBuilder sp = new SpannableStringBuilder(text);
		// With no match, the text is returned unchanged as an unstyled builder.
		if (!hasMatch || positions.size() % 2 != 0) {
			return sp;
		}
		// Index i counts pairs: entries i*2 and i*2+1 are the start and end of pair i. The size
		// check stops work once i passes the number of pairs, so later iterations do nothing.
		for (int i = 0; i < positions.size(); i++) {
			if (((i * 2 + 1) < positions.size())) {
				if (positions.get(i * 2) <= text.length() && positions
						.get(i * 2 + 1) <= text.length()) {
					sp.setSpan(new ForegroundColorSpan(color),
							positions.get(i * 2), positions.get(i * 2 + 1),
							Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				}
			}
		}
		return sp;
	}


	/**
	 * buildAdList recognises placeholders by this same type value.
	 */
	private static AdItem createPlaceholderAd() {
		AdItem placeholder = new AdItem();
		placeholder.type = 997;
		return placeholder;
	}

	/**
	 * 
	 * @Title: loadImageStream
	 * @Description: 加载广告图片
	 * @param context 上下文Context对象
	 * @param linkUrl 图片地址
	 * @return InputStream 图片流
	 * @throws
	 */
	public static InputStream loadImageStream(Context context, String linkUrl) {
		// Returns a stream from the cached file or from the network. Returns null for a blank URL,
		// for a status other than 200 or 304, or when an exception occurs before a stream is
		// obtained.
		InputStream picin = null;
		try {
			if (linkUrl == null || linkUrl.trim().equals("")) {
				return null;
			}
			URL url = new URL(linkUrl);
			long modifysince = 0;
			// One preference file maps each file name to the server's Last-Modified value; the
			// other maps each absolute cache path to the time it was last checked.
			final String IMAGE_MODIFYSINCE = "imagemodifysince";
			final String LAST_VISITTIME = "lastvisittime";
			SharedPreferences sharedPreferences = context
					.getSharedPreferences(IMAGE_MODIFYSINCE,
							Context.MODE_PRIVATE);
			SharedPreferences sharedPreferences2 = context
					.getSharedPreferences(LAST_VISITTIME, Context.MODE_PRIVATE);
			// The cache name is the text after the last '/', so "x/y/a.png" is stored as "a.png"
			// and different URLs with the same last segment share one file.
			String fileName = linkUrl.substring(linkUrl.lastIndexOf("/") + 1);
			File image = new File(Environment.getExternalStorageDirectory(),
					"Mobsdk/ad/");
			File targetFile = new File(image.getPath(), fileName);
			// The cache is used only while external storage is mounted. The first call creates the
			// directory and always goes to the network.
			if (Environment.MEDIA_MOUNTED.equals(Environment
					.getExternalStorageState())) {
				if (!image.exists()) {
					image.mkdirs();
				} else {
					if (targetFile.exists()) {
						// A missing timestamp reads as -1, which makes the difference large enough
						// to force revalidation.
						long difference = System.currentTimeMillis()
								- (sharedPreferences2.getLong(
										targetFile.getAbsolutePath(), -1));
						// Within 10 minutes (600,000 ms) the cached file is returned with no
						// request. An older entry sends a conditional request using the stored
						// Last-Modified.
						if (difference > (1000 * 60 * 10)) {
							modifysince = sharedPreferences.getLong(fileName,
									0);
						} else {
							return new FileInputStream(targetFile);
						}
					}
				}
			}
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			// modifysince stays 0 when no fresh-enough cached file exists, and then an
			// unconditional request is made.
			if (modifysince > 0) {
				conn.setIfModifiedSince(modifysince);
			}
			conn.setDoInput(true);
			conn.setConnectTimeout(25000);
			conn.setReadTimeout(25000);
			conn.connect();
			int code = conn.getResponseCode();
			long lastModified = conn.getLastModified();
			// 304 means the cached copy is current. Refreshing the check time starts another
			// 10-minute window.
			if (code == HttpURLConnection.HTTP_NOT_MODIFIED) {
				SharedPreferences.Editor editor2 = sharedPreferences2.edit();
				editor2.putLong(targetFile.getAbsolutePath(),
						System.currentTimeMillis());
				editor2.commit();
				return new FileInputStream(targetFile);
			} else if (code == HttpURLConnection.HTTP_OK) {
				// When the cache directory exists, the body is written to the file and a stream on
				// that file is returned. Otherwise the live connection stream is returned, and the
				// caller must close it.
				picin = conn.getInputStream();
				if (image.exists()) {
					SharedPreferences.Editor editor = sharedPreferences.edit();
					editor.putLong(fileName, lastModified);
					editor.commit();
					OutputStream fos = new FileOutputStream(targetFile);
					byte buffer[] = new byte[1024 * 8];
					int len = -1;
					while ((len = picin.read(buffer)) != -1) {
						fos.write(buffer, 0, len);
					}
					fos.flush();
					fos.close();
					picin.close();
					conn.disconnect();
					picin = new FileInputStream(targetFile);
				}

				// The check time is recorded even when no file was written.
				SharedPreferences.Editor editor2 = sharedPreferences2.edit();
				editor2.putLong(targetFile.getAbsolutePath(),
						System.currentTimeMillis());
				editor2.commit();
			}
		} catch (Exception ce) {
			// Whatever picin holds when the exception is thrown is returned.
			ce.printStackTrace();
		}
		return picin;
	}

	/**
	 * 
	 * @Title: getDeviceId
	 * @Description: 获取设备id
	 * @param context
	 *            上下文Context对象
	 * @return String 设备标识
	 * @throws
	 */
	public static String getDeviceId(Context context) {
		// An empty ID is turned into null, so callers only need to check for null.
		TelephonyManager tm = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
		if (tm == null) {
			return null;
		}
		String id = tm.getDeviceId();
		return id != null && id.length() > 0 ? id : null;
	}

	/**
	 * 
	 * @Title: buildAdList
	 * @Description: 构造带占位广告的列表
	 * @param adListSize
	 *            广告列表尺寸
	 * @param plainAdSize
	 *            常规广告尺寸
	 * @param ratio
	 *            广告列表和常规广告比
	 * @return List<AdItem> 广告列表
	 * @throws
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static List buildAdList(int adListSize, int plainAdSize, double ratio) {
		List list = new ArrayList();
		int totalSize = plainAdSize + adListSize;
		for (int i = 0; i < list.size(); i++) {
			AdItem item = (AdItem) list.get(i);
			if (item.type == 997) {
				list.remove(i);
			}
		}
		// The double cast avoids integer division: 2 list ads and 8 plain ads give 0.2, which is
		// not above a ratio of 0.3, so the placeholder goes at index 0.
		if (totalSize == 0 || !((double) adListSize / totalSize > ratio)) {
			list.add(0, createPlaceholderAd());
			return list;
		}
		if (!list.isEmpty()) {
			list.add(list.size() - 1, createPlaceholderAd());
		} else {
			list.add(0, createPlaceholderAd());
		}
		return list;
	}

	/**
	 * 
	 * @Title: openAd
	 * @Description: 打开广告链接
	 * @param url广告链接
	 * @param pActivity
	 *            上下文Context对象
	 * @throws
	 */
	public static void openAd(String url, Context pActivity) {
		// URLs ending in ".apk", in any case, start DownloadService with extra "adview_url". All
		// others open AdviewWebView with bundle key "adviewurl", so each receiver must read its
		// own key. url must not be null.
		if (url.toLowerCase().endsWith(".apk")) {
			Intent intent = new Intent();
			intent.setClass(pActivity, DownloadService.class);
			intent.putExtra("adview_url", url);
			pActivity.startService(intent);
		} else {
			Intent intent = new Intent();
			intent.setClass(pActivity, AdviewWebView.class);
			Bundle bd = new Bundle();
			bd.putString("adviewurl", url);
			intent.putExtras(bd);
			pActivity.startActivity(intent);
		}
	}

	/**
	 * 
	 * @Title: logError
	 * @Description: 打印日志异常
	 * @param msg
	 *            日志信息
	 * @param e
	 *            异常抛出
	 * @throws
	 */
	public static void logError(String msg, Throwable e) {
		// The throwable is passed through so its stack trace is logged. getScreenDensity calls
		// this with an empty message.
		if (KyAdBaseView.isTestMode)
			Log.e(logTag, msg, e);
	}

	/**
	 * 
	 * @Title: isKeyguardLocked
	 * @Description: 判断最上层窗口是否为键盘锁
	 * @param context
	 *            上下文Context对象
	 * @return boolean true为键盘锁，false为非键盘锁
	 * @throws
	 */
	public static boolean isKeyguardLocked(Context context) {
		KeyguardManager keyguardManager = (KeyguardManager) context
				.getSystemService(Context.KEYGUARD_SERVICE);
		// True while the keyguard is shown or input is restricted.
		return keyguardManager.inKeyguardRestrictedInputMode();
	}

	/**
	 * 
	 * @Title: getScreenSize
	 * @Description: 获取屏幕大小
	 * @param context
	 *            上下文Context对象
	 * @param shortSideFirst
	 *            为true时短边在前返回
	 * @return int[] 屏幕宽高
	 * @throws
	 */
	public static int[] getScreenSize(Context context, boolean shortSideFirst) {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		int sw = wm.getDefaultDisplay().getWidth();
		int sh = wm.getDefaultDisplay().getHeight();
		// Without shortSideFirst, the display's current width and height are returned as reported.
		// With it, a 1920x1080 display gives {1080, 1920}, and equal sides give the same pair
		// either way.
		if (!shortSideFirst) {
			return new int[] { sw, sh };
		}
		if (sh > sw) {
			return new int[] { sw, sh };
		} else {
			return new int[] { sh, sw };
		}
	}

	/**
	 * 
	 * @Title: getLocation
	 * @Description: 获取经纬度
	 * @param context
	 *            上下文Context对象
	 * @return String[] 经纬度
	 * @throws
	 */
	public static String[] getLocation(Context context) {
		String[] result = new String[2];
		LocationManager locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		Criteria criteria = new Criteria();
		criteria.setCostAllowed(false);
		criteria.setAccuracy(Criteria.ACCURACY_FINE);
		criteria.setPowerRequirement(Criteria.POWER_LOW);
		// With enabledOnly true, null is returned when no enabled provider fits, and getLocation
		// then returns null.
		String provider = locationManager.getBestProvider(criteria, true);
		if (provider == null) {
			return null;
		} else {
			if (locationManager != null && provider != null) {
				lastLocation = locationManager.getLastKnownLocation(provider);
			}
			// A provider with no last known fix also gives null. Otherwise the coordinates become
			// strings by concatenation.
			if (lastLocation != null) {
				result[0] = lastLocation.getLatitude() + "";
				result[1] = lastLocation.getLongitude() + "";
			} else {
				return null;
			}
		}
		return result;
	}

	/**
	 * 
	 * @Title: isTablet
	 * @Description: 根据屏幕尺寸判断是否为平板
	 * @param context
	 *            上下文Context对象
	 * @return int 1为平板，0为非平板
	 * @throws
	 */
	public static int isTablet(Context context) {
		int result;
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		double x = Math.pow(metrics.widthPixels, 2);
		double y = Math.pow(metrics.heightPixels, 2);
		// The pixel diagonal divided by densityDpi approximates inches. Example: 1280x800 at 160
		// dpi gives sqrt(2,278,400) ≈ 1509.4, and 1509.4 / 160 ≈ 9.4, so the result is 1.
		double screenInches = Math.sqrt(x + y) / metrics.densityDpi;
		if (screenInches >= 7.0) {
			result = 1;
		} else {
			result = 0;
		}
		return result;
	}

	/**
	 * 
	 * @Title: getAppName
	 * @Description: 获得程序的程序名
	 * @param context
	 *            上下文Context对象
	 * @return String 程序名
	 * @throws
	 */
	public static String getAppName(Context context) {
		String appName = null;
		try {
			appName = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).applicationInfo.loadLabel(
					context.getPackageManager()).toString();
		} catch (Exception e) {
			// Any failure while loading the label gives null.
			appName = null;
		}
		return appName;
	}

	/**
	 * 
	 * @Title: getSimOperator
	 * @Description: 获得SIM卡中国家和运营商的代码
	 * @param context
	 *            上下文Context对象
	 * @return String SIM卡运营商标记
	 * @throws
	 */
	public static String getSimOperator(Context context) {
		TelephonyManager manager = ((TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE));
		if (manager == null) {
			return null;
		}
		// The operator code is read only when the SIM is ready, and an empty code becomes null.
		if (manager.getSimState() == TelephonyManager.SIM_STATE_READY) {
			String simOperator = manager.getSimOperator();
			return simOperator != null && simOperator.length() > 0 ? simOperator
					: null;
		} else {
			return null;
		}
	}

	/**
	 * 
	 * @Title: useTestUrls
	 * @Description: 切换为RTB接口地址
	 * @param mode
	 *            未使用
	 * @throws
	 */
	public static void useTestUrls(boolean mode) {
		// The argument is ignored. After this call, the public endpoints point to the alternate
		// set for the rest of the process, and no method here restores them.
		adRequestUrl = rtbRequestUrl;
		adClickUrl = rtbClickUrl;
		adDisplayUrl = rtbDisplayUrl;
	}

	/**
	 * 
	 * @Title: convertToScreenPixels
	 * @Description: 按屏幕密度换算像素
	 * @param dipPixels
	 *            像素
	 * @param density
	 *            屏幕密度
	 * @return int 新的屏幕像素
	 * @throws
	 */
	public static int convertToScreenPixels(int dipPixels, double density) {
		// A density of zero or less returns the input unchanged. The cast truncates: 50 at 1.5
		// gives 75, and 33 at 1.5 gives 49 rather than 49.5.
		if (density > 0) {
			dipPixels = (int) (dipPixels * density);
		}
		return dipPixels;
	}

	/**
	 * 
	 * @Title: getNetworkType
	 * @Description: 获得设备网络类型
	 * @param context
	 *            上下文Context对象
	 * @return String 设备网络类型
	 * @throws
	 */
	public static String getNetworkType(Context context) {
		ConnectivityManager conManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkinfo = conManager.getActiveNetworkInfo();
		if (networkinfo == null) {
			return "OTHER";
		}
		// Any mobile connection reports "2G/3G" whatever its generation. No active network, or any
		// type other than mobile or wifi, reports "OTHER".
		return networkinfo.getType() == ConnectivityManager.TYPE_MOBILE ? "2G/3G" : (networkinfo.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI"
				: "OTHER");
	}

	/**
	 * 
	 * @Title: getAdHeight
	 * @Description: 获取广告展示高度
	 * @return int 广告展示高度
	 * @throws
	 */
	public static int getAdHeight() {
		return 0;
	}

	/**
	 * 
	 * @Title: getAdWidth
	 * @Description: 获取广告展示宽度
	 * @return int 广告展示宽度
	 * @throws
	 */
	public static int getAdWidth() {
		return 0;
	}

	/**
	 * 
	 * @Title: isConnectInternet
	 * @Description: 判断互联网是否连接成功
	 * @param pActivity
	 *            上下文Context对象
	 * @return boolean true为成功
	 * @throws
	 */
	public static boolean isConnectInternet(Context pActivity) {
		ConnectivityManager conn;
		NetworkInfo netInfo = null;
		conn = (ConnectivityManager) pActivity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the result is false; otherwise it is the network's isAvailable
		// value.
		netInfo = conn.getActiveNetworkInfo();
		if (netInfo != null) {
			return netInfo.isAvailable();
		} else {
			return false;
		}
	}

	/**
	 * 
	 * @Title: logDebug
	 * @Description: 调试日志打印
	 * @param info
	 *            调试日志信息
	 * @throws
	 */
	public static void logDebug(String info) {
		if (KyAdBaseView.isTestMode)
			Log.d(logTag, info);
	}

	/**
	 * 
	 * @Title: getDeviceModel
	 * @Description: 获取设备型号
	 * @return String 设备型号
	 * @throws
	 */
	public static String getDeviceModel() {
		// Spaces are stripped in the same way as in getDeviceManufacturer.
		return Build.MODEL.replace(" ", "");
	}

}
