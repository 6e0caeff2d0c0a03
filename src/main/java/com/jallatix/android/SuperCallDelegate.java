/*
 * Base class for an object that stands in for an Android component, usually an Activity, and
 * receives that component's callbacks. It keeps the component passed to the constructor. It
 * reaches the component's own behaviour only through invokeSuperMethod, which uses reflection to
 * call a public method named invokeSuperMethod on the component with a numeric code and an
 * argument array. Every Activity-shaped method below does nothing or returns false, null or 0, so
 * a subclass overrides only the calls it handles. getActivity is the one method a subclass must
 * supply.
 */
package com.jallatix.android;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.jalnoren.bbmodule.utils.ReflectUtil;
import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * 组件(如Activity)内容的委托基类：保存组件，并按编号调用组件自身(父类)的方法<br/>
 * 以下Activity方法默认什么都不做，由子类覆盖后转交组件
 */
public abstract class SuperCallDelegate {

	/**
	 * The object every reflective call in invokeSuperMethod targets; if it is null, the lookup
	 * fails inside that method's catch and null is returned.
	 */
	protected Object mComponent;

	/**
	 * Stores the component without checking its type; any object is accepted, but
	 * invokeSuperMethod succeeds only if the object exposes a matching public method.
	 */
	public SuperCallDelegate(Object component) {
		mComponent = component;
	}

	/** 组件对应的Activity */
	public abstract Activity getActivity();

	/**
	 * 按编号调用组件自身(父类)的方法：转交组件的同名方法 invokeSuperMethod(int, Object[])
	 *
	 * @param code 方法编号
	 * @param args 参数
	 * @return 方法的返回值
	 */
	protected Object invokeSuperMethod(int code, Object... args) {
		// The varargs call below packs its arguments as {code, args}, so the component needs a
		// public two-parameter invokeSuperMethod taking an int or Integer and then an Object[] or
		// Object; the int code matches an int parameter through ReflectUtil's primitive boxing.
		try {
			return ReflectUtil.invokeMethod(mComponent, "invokeSuperMethod", code, args);
		} catch (Exception e) {
			// Any failure is only printed, whether no matching method was found or the component's
			// method threw; the caller then gets null, the same value a method that returns null
			// would give.
			System.err.println("[SuperCallDelegate]invokeSuperMethod(" + code + ") fail!");
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Empty by default, so an unoverridden lifecycle call has no effect, including no call
	 * reaching the component.
	 */
	protected void onCreate(Bundle savedInstanceState) {
	}

	protected void onNewIntent(Intent intent) {
	}

	protected void onStart() {
	}

	protected void onRestart() {
	}

	protected void onResume() {
	}

	protected void onPause() {
	}

	protected void onStop() {
	}

	protected void onDestroy() {
	}

	/**
	 * Returns false, which in Android's key handling means the event was not consumed.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	public void finish() {
	}

	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
	}

	public void unregisterForContextMenu(View view) {
	}

	public void triggerSearch(String query, Bundle appSearchData) {
	}

	public void takeKeyEvents(boolean get) {
	}

	/**
	 * Returns false when not overridden; for this method that reports that no activity was
	 * started.
	 */
	public boolean startNextMatchingActivity(Intent intent, Bundle options) {
		return false;
	}

	public void stopManagingCursor(Cursor c) {
	}

	public void startSearch(String initialQuery, boolean selectInitialQuery, Bundle appSearchData, boolean globalSearch) {
	}

	public boolean startNextMatchingActivity(Intent intent) {
		return false;
	}

	/**
	 * The start-activity and intent-sender methods below are empty, so without an override nothing
	 * is launched and none of them throws SendIntentException.
	 */
	public void startActivity(Intent intent, Bundle options) {
	}

	public void startManagingCursor(Cursor c) {
	}

	public void startActivity(Intent intent) {
	}

	public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
	}

	public void startActivityForResult(Intent intent, int requestCode) {
	}

	public void startActivityFromChild(Activity child, Intent intent, int requestCode, Bundle options) {
	}

	public void startActivityFromChild(Activity child, Intent intent, int requestCode) {
	}

	public boolean startActivityIfNeeded(Intent intent, int requestCode, Bundle options) {
		return false;
	}

	public boolean startActivityIfNeeded(Intent intent, int requestCode) {
		return false;
	}

	public void startIntentSender(IntentSender intent, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
	}

	public void startIntentSender(IntentSender intent, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags) throws IntentSender.SendIntentException {
	}

	public void startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
	}

	public void startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags) throws IntentSender.SendIntentException {
	}

	public void startIntentSenderFromChild(Activity child, IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
	}

	public void startIntentSenderFromChild(Activity child, IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags) throws IntentSender.SendIntentException {
	}

	public void setIntent(Intent newIntent) {
	}

	public void setVisible(boolean visible) {
	}

	public void setRequestedOrientation(int requestedOrientation) {
	}

	public void setTitle(CharSequence title) {
	}

	public void setTitle(int titleId) {
	}

	public void setTitleColor(int textColor) {
	}

	protected void onUserLeaveHint() {
	}

	public void onTrimMemory(int level) {
	}

	/**
	 * Empty, so a delegate that doesn't override it never sets the content view it was asked for.
	 */
	public void setContentView(int layoutResID) {
	}

	public void setContentView(View view) {
	}

	public void setContentView(View view, ViewGroup.LayoutParams params) {
	}

	public void setFinishOnTouchOutside(boolean finish) {
	}

	public void onUserInteraction() {
	}

	public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
	}

	public void onWindowFocusChanged(boolean hasFocus) {
	}

	public void openOptionsMenu() {
	}

	public void registerForContextMenu(View view) {
	}

	public void openContextMenu(View view) {
	}

	public void overridePendingTransition(int enterAnim, int exitAnim) {
	}

	public void recreate() {
	}

	protected void onRestoreInstanceState(Bundle savedInstanceState) {
	}

	protected void onSaveInstanceState(Bundle outState) {
	}

	/**
	 * Returns null, so nothing is retained across a configuration change unless a subclass returns
	 * an object.
	 */
	public Object onRetainNonConfigurationInstance() {
		return null;
	}

	/**
	 * Touch and trackball events default to false, meaning not handled.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}

	public boolean onTrackballEvent(MotionEvent event) {
		return false;
	}

	/**
	 * Under Android's menu rules, a false return from the prepare-menu callbacks means the menu is
	 * not shown, so overriding them is needed for a menu to appear.
	 */
	public boolean onPreparePanel(int featureId, View view, Menu menu) {
		return false;
	}

	public boolean onPrepareOptionsMenu(Menu menu) {
		return false;
	}

	public void onProvideAssistData(Bundle data) {
	}

	public boolean onSearchRequested() {
		return false;
	}

	protected void onTitleChanged(CharSequence title, int color) {
	}

	public boolean onNavigateUpFromChild(Activity child) {
		return false;
	}

	protected void onPostCreate(Bundle savedInstanceState) {
	}

	protected void onPostResume() {
	}

	public void onPanelClosed(int featureId, Menu menu) {
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		return false;
	}

	public void onOptionsMenuClosed(Menu menu) {
	}

	protected void onPrepareDialog(int id, Dialog dialog) {
	}

	protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
	}

	public void onLowMemory() {
	}

	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		return false;
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return false;
	}

	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
		return false;
	}

	public boolean onKeyShortcut(int keyCode, KeyEvent event) {
		return false;
	}

	public boolean onGenericMotionEvent(MotionEvent event) {
		return false;
	}

	public void onDetachedFromWindow() {
	}

	public boolean onMenuOpened(int featureId, Menu menu) {
		return false;
	}

	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		return false;
	}

	public boolean onNavigateUp() {
		return false;
	}

	public boolean onCreateThumbnail(Bitmap outBitmap, Canvas canvas) {
		return false;
	}

	/**
	 * Each creation callback from here down returns null or false, so nothing is created unless
	 * overridden.
	 */
	public CharSequence onCreateDescription() {
		return null;
	}

	public View onCreatePanelView(int featureId) {
		return null;
	}

	public boolean onCreatePanelMenu(int featureId, Menu menu) {
		return false;
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}

	protected Dialog onCreateDialog(int id) {
		return null;
	}

	protected Dialog onCreateDialog(int id, Bundle args) {
		return null;
	}

	public View onCreateView(String name, Context context, AttributeSet attrs) {
		return null;
	}

	public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
		return null;
	}

	public void onConfigurationChanged(Configuration newConfig) {
	}

	public void onBackPressed() {
	}

	public void onContentChanged() {
	}

	public void onAttachedToWindow() {
	}

	public boolean onContextItemSelected(MenuItem item) {
		return false;
	}

	public void onContextMenuClosed(Menu menu) {
	}

	protected void onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	protected void onChildTitleChanged(Activity childActivity, CharSequence title) {
	}

	/**
	 * The state queries through isImmersive all report false, describing a component that is not
	 * finishing, not destroyed and not the task root.
	 */
	public boolean isChangingConfigurations() {
		return false;
	}

	public boolean isDestroyed() {
		return false;
	}

	public boolean isFinishing() {
		return false;
	}

	public boolean isTaskRoot() {
		return false;
	}

	public boolean moveTaskToBack(boolean nonRoot) {
		return false;
	}

	public boolean isImmersive() {
		return false;
	}

	public boolean navigateUpTo(Intent upIntent) {
		return false;
	}

	public boolean navigateUpToFromChild(Activity child, Intent upIntent) {
		return false;
	}

	/**
	 * Getters from here down return null or 0 without asking the component, so callers must handle
	 * null; for example, findViewById gives null for any id.
	 */
	public MenuInflater getMenuInflater() {
		return null;
	}

	public Intent getParentActivityIntent() {
		return null;
	}

	public WindowManager getWindowManager() {
		return null;
	}

	public Window getWindow() {
		return null;
	}

	public boolean hasWindowFocus() {
		return false;
	}

	public void invalidateOptionsMenu() {
	}

	/**
	 * Returns 0 without consulting the component; getTaskId and getChangingConfigurations do the
	 * same.
	 */
	public int getRequestedOrientation() {
		return 0;
	}

	public int getTaskId() {
		return 0;
	}

	public SharedPreferences getPreferences(int mode) {
		return null;
	}

	public Object getSystemService(String name) {
		return null;
	}

	public Intent getIntent() {
		return null;
	}

	public View getCurrentFocus() {
		return null;
	}

	public Object getLastNonConfigurationInstance() {
		return null;
	}

	public LayoutInflater getLayoutInflater() {
		return null;
	}

	public String getLocalClassName() {
		return null;
	}

	public ComponentName getComponentName() {
		return null;
	}

	public int getChangingConfigurations() {
		return 0;
	}

	public String getCallingPackage() {
		return null;
	}

	public ComponentName getCallingActivity() {
		return null;
	}

	public void finishFromChild(Activity child) {
	}

	public View findViewById(int id) {
		return null;
	}

	public void finishActivity(int requestCode) {
	}

	public void finishActivityFromChild(Activity child, int requestCode) {
	}

	public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
	}

	/**
	 * Dispatch methods return false, meaning the delegate consumed nothing.
	 */
	public boolean dispatchKeyEvent(KeyEvent event) {
		return false;
	}

	public boolean dispatchKeyShortcutEvent(KeyEvent event) {
		return false;
	}

	public boolean dispatchTouchEvent(MotionEvent ev) {
		return false;
	}

	public boolean dispatchTrackballEvent(MotionEvent ev) {
		return false;
	}

	public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
		return false;
	}

	public void addContentView(View view, ViewGroup.LayoutParams params) {
	}

	public boolean dispatchGenericMotionEvent(MotionEvent ev) {
		return false;
	}

	public void closeOptionsMenu() {
	}

	public void closeContextMenu() {
	}

	/**
	 * Returns null, so a caller gets no PendingIntent to hand out.
	 */
	public PendingIntent createPendingResult(int requestCode, Intent data, int flags) {
		return null;
	}

}
