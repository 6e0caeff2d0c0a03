/*
 * Gives an Activity-shaped API with no behaviour of its own. Each overridden callback, event
 * handler and Activity helper passes a fixed integer code and its own arguments to
 * invokeSuperMethod, inherited from SuperCallDelegate. It then turns the Object that comes back
 * into the declared return type: booleans by parsing the result's text, ints by parsing text, and
 * objects by a cast. Methods tied to newer platform levels first compare Build.VERSION.SDK_INT
 * with a minimum, and below it they do nothing or return false or null. Every integer code is
 * distinct, overloads included.
 */
package com.jallatix.android;

import android.annotation.TargetApi;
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
import android.os.Build;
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

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Declares no fields of its own. The wrapped component lives in SuperCallDelegate's mComponent and
 * is reached here only through getActivity and invokeSuperMethod.
 */
abstract class AsauBaseActivityContent extends SuperCallDelegate{

	/**
	 * The Bundle goes straight to SuperCallDelegate's constructor, and nothing in this class reads
	 * it again.
	 */
	public AsauBaseActivityContent(Bundle component) {
		super(component);
	}
	@Override
	public Activity getActivity() {
		// Casts the inherited mComponent, so a component that is not an Activity fails here with
		// ClassCastException rather than later in a forwarded call.
		return (Activity)mComponent;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Lifecycle callbacks get codes in the order Android calls them, from onCreate at 10 up to
		// onDestroy at 60. A code is only an identifier, so any new forwarded method needs a
		// number not used anywhere else in this class.
		invokeSuperMethod(10,savedInstanceState);
	}
	@Override
	protected void onNewIntent(Intent intent) {
		invokeSuperMethod(15,intent);
	}
	@Override
	protected void onStart() {
		invokeSuperMethod(20);
	}
	@Override
	protected void onRestart() {
		invokeSuperMethod(25);
	}

	@Override
	protected void onResume() {
		invokeSuperMethod(30);
	}
	@Override
	protected void onPause() {
		invokeSuperMethod(40);
	}

	@Override
	protected void onStop() {
		invokeSuperMethod(50);
	}

	@Override
	protected void onDestroy() {
		invokeSuperMethod(60);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Unlike the other boolean methods, this one calls toString() directly on the result. A
		// null result therefore throws NullPointerException here, where the other methods would
		// turn it into false.
		String returnValue = invokeSuperMethod(100,keyCode,event).toString();
		return Boolean.valueOf(returnValue);
	}
	@Override
    public void finish() {
		invokeSuperMethod(120);
    }
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		invokeSuperMethod(110,menu,v,menuInfo);
	}
	@Override
	public void unregisterForContextMenu(View view) {
		invokeSuperMethod(130,view);
		
	}
	@Override
	public void triggerSearch(String query, Bundle appSearchData) {
		invokeSuperMethod(135,query,appSearchData);
	}
	@Override
	public void takeKeyEvents(boolean get) {
		invokeSuperMethod(140,get);
	}
	@Override
	public boolean startNextMatchingActivity(Intent intent, Bundle options) {
		// Concatenating with "" turns a null result into the text "null", so the parse cannot
		// throw. Boolean.valueOf(String) yields true only for "true" in any letter case: a
		// returned Boolean.TRUE gives "true" and so true, while null, "null" or any other object's
		// text gives false.
		String returnValue = invokeSuperMethod(160,intent,options) + "";
		return Boolean.valueOf(returnValue);
	}
	@Override
	@Deprecated
	public void stopManagingCursor(Cursor c) {
		invokeSuperMethod(150,c);
	}
	@Override
	public void startSearch(String initialQuery, boolean selectInitialQuery,
			Bundle appSearchData, boolean globalSearch) {
		invokeSuperMethod(155,initialQuery,selectInitialQuery,appSearchData,globalSearch);
	}
	@Override
	public boolean startNextMatchingActivity(Intent intent) {
		String returnValue = invokeSuperMethod(145,intent) + "";
		return Boolean.valueOf(returnValue);
	}
	public void startActivities(Intent[] intents) {
		// Wrapping the array in an Object[] keeps the whole Intent array as one argument. Passed
		// bare to the variable-length argument list, it would be taken as that list itself, and
		// each Intent would become a separate argument. This overload carries no @Override and no
		// version check.
		invokeSuperMethod(300,new Object[]{intents});
	}
	@Override
	public void startActivity(Intent intent, Bundle options) {
		invokeSuperMethod(180,intent,options);
	}
	@Override
	@Deprecated
	public void startManagingCursor(Cursor c) {
		invokeSuperMethod(175,c);
	}
	@Override
	public void startActivity(Intent intent) {
		// The two startActivity overloads use different codes (170 and 180). The code, not the
		// method name, is what tells invokeSuperMethod which form was called.
		invokeSuperMethod(170,intent);
	}
	@Override
	public void startActivityForResult(Intent intent, int requestCode,
			Bundle options) {
		// The parameter order of the call matches the method's declared order. Whatever handles
		// code 190 must expect the Intent, then the request code, then the options.
		invokeSuperMethod(190,intent,requestCode,options);
	}
	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		invokeSuperMethod(185,intent,requestCode);
	}
	@Override
	public void startActivityFromChild(Activity child, Intent intent,
			int requestCode, Bundle options) {
		invokeSuperMethod(195,child,intent,requestCode,options);
	}

	@Override
	public void startActivityFromChild(Activity child, Intent intent,
			int requestCode) {
		invokeSuperMethod(200,child,intent,requestCode);
	}
	@Override
	public boolean startActivityIfNeeded(Intent intent, int requestCode,
			Bundle options) {
		String returnValue = invokeSuperMethod(220,intent,requestCode,options)+"";
		return Boolean.valueOf(returnValue);
	}
	@Override
	public boolean startActivityIfNeeded(Intent intent, int requestCode) {
		String returnValue = invokeSuperMethod(215,intent,requestCode)+"";
		return Boolean.valueOf(returnValue);
	}
	@Override
	public void startIntentSender(IntentSender intent, Intent fillInIntent,
			int flagsMask, int flagsValues, int extraFlags, Bundle options)
			throws IntentSender.SendIntentException {
		// Declares IntentSender.SendIntentException, but nothing here throws it directly. Only an
		// exception raised inside invokeSuperMethod can reach the caller.
		invokeSuperMethod(225,intent,fillInIntent,flagsMask,flagsValues,extraFlags,options);
	}
	@Override
	public void startIntentSender(IntentSender intent, Intent fillInIntent,
			int flagsMask, int flagsValues, int extraFlags)
			throws IntentSender.SendIntentException {
		invokeSuperMethod(230,intent,fillInIntent,flagsMask,flagsValues,extraFlags);
	}

	@Override
	public void startIntentSenderForResult(IntentSender intent,
			int requestCode, Intent fillInIntent, int flagsMask,
			int flagsValues, int extraFlags, Bundle options)
			throws IntentSender.SendIntentException {
		invokeSuperMethod(235,intent,requestCode,fillInIntent,flagsMask,flagsValues,extraFlags,options);
	}
	@Override
	public void startIntentSenderForResult(IntentSender intent,
			int requestCode, Intent fillInIntent, int flagsMask,
			int flagsValues, int extraFlags) throws IntentSender.SendIntentException {
		invokeSuperMethod(240,intent,requestCode,fillInIntent,flagsMask,flagsValues,extraFlags);
	}
	@Override
	public void startIntentSenderFromChild(Activity child, IntentSender intent,
			int requestCode, Intent fillInIntent, int flagsMask,
			int flagsValues, int extraFlags, Bundle options)
			throws IntentSender.SendIntentException {
		invokeSuperMethod(250,child,intent,requestCode,fillInIntent,flagsMask,flagsValues,extraFlags,options);
	}
	@Override
	public void startIntentSenderFromChild(Activity child, IntentSender intent,
			int requestCode, Intent fillInIntent, int flagsMask,
			int flagsValues, int extraFlags) throws IntentSender.SendIntentException {
		invokeSuperMethod(245,child,intent,requestCode,fillInIntent,flagsMask,flagsValues,extraFlags);
	}
	@Override
	public void setIntent(Intent newIntent) {
		invokeSuperMethod(255,newIntent);
	}
	@Override
	public void setVisible(boolean visible) {
		invokeSuperMethod(260,visible);
	}

	@Override
	public void setRequestedOrientation(int requestedOrientation) {
		invokeSuperMethod(265,requestedOrientation);
	}
	@Override
	public void setTitle(CharSequence title) {
		invokeSuperMethod(270,title);
	}
	@Override
	public void setTitle(int titleId) {
		// The int overload of setTitle takes a resource id and uses code 275. The CharSequence
		// overload uses 270, so each form stays distinguishable.
		invokeSuperMethod(275,titleId);
	}
	@Override
	public void setTitleColor(int textColor) {
		invokeSuperMethod(280,textColor);
	}
	@TargetApi(18)
	public void setImmersive(boolean i) {
		// Tests SDK_INT inline instead of calling checkVersion; both give the same result. Below
		// API 18 the call is dropped without any sign to the caller.
		if(Build.VERSION.SDK_INT >= 18)
			invokeSuperMethod(285,i);
	}
	@TargetApi(16)
	public boolean shouldUpRecreateTask(Intent targetIntent) {
		// Below API 16, returns false without forwarding. A caller on an older device cannot tell
		// this apart from a forwarded call that answered false.
		if(checkVersion(16))
			return Boolean.valueOf(""+invokeSuperMethod(290,targetIntent));
		return false;
	}
	@TargetApi(16)
	public void startActivities(Intent[] intents, Bundle options) {
		// Below API 16, the intents are silently not started. The array and options are passed as
		// two separate arguments, so no wrapping is needed here, unlike the single-array overload
		// above.
		if(checkVersion(16))
			invokeSuperMethod(165,intents,options);
	}
	@Override
	protected void onUserLeaveHint() {
		invokeSuperMethod(305);
	}
	@TargetApi(14)
	@Override
	public void onTrimMemory(int level) {
		// On devices older than API 14, trim-memory levels are ignored entirely rather than
		// forwarded.
		if(checkVersion(14))
			invokeSuperMethod(310,level);
	}
	@Override
	public void setContentView(int layoutResID) {
		invokeSuperMethod(315,layoutResID);
	}
	@Override
	public void setContentView(View view) {
		invokeSuperMethod(320,view);
	}
	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		invokeSuperMethod(325,view,params);
	}
	@TargetApi(11)
	@Override
	public void setFinishOnTouchOutside(boolean finish) {
		// Skipped below API 11, so the flag has no effect there.
		if(checkVersion(11))
			invokeSuperMethod(330,finish);
	}
	@Override
	public void onUserInteraction() {
		invokeSuperMethod(335);
	}
	@Override
	public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
		invokeSuperMethod(340,params);
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		invokeSuperMethod(345,hasFocus);
	}
	@Override
	public void openOptionsMenu() {
		invokeSuperMethod(350);
	}
	@Override
	public void registerForContextMenu(View view) {
		invokeSuperMethod(355,view);
	}
	@Override
	public void openContextMenu(View view) {
		invokeSuperMethod(360,view);
	}
	@Override
	public void overridePendingTransition(int enterAnim, int exitAnim) {
		invokeSuperMethod(365,enterAnim,exitAnim);
	}
	@Override
	public void recreate() {
		invokeSuperMethod(370);
	}
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		invokeSuperMethod(380,savedInstanceState);
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		invokeSuperMethod(385,outState);
	}
	@Override
	public Object onRetainNonConfigurationInstance() {
		// Returns invokeSuperMethod's result untouched, with no cast or conversion. Whatever
		// object the handler for code 390 produces, including null, is what the platform retains.
		return invokeSuperMethod(390);
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		String returnValue = invokeSuperMethod(395,event)+"";
		return Boolean.valueOf(returnValue);
	}
	@Override
	public boolean onTrackballEvent(MotionEvent event) {
		String returnValue = invokeSuperMethod(400,event)+"";
		return Boolean.valueOf(returnValue);
	}
	@Override
	public boolean onPreparePanel(int featureId, View view, Menu menu) {
		String returnValue = invokeSuperMethod(405,featureId,view,menu)+"";
		return Boolean.valueOf(returnValue);
	}
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		String returnValue = invokeSuperMethod(410,menu)+"";
		return Boolean.valueOf(returnValue);
	}
	@TargetApi(18)
	@Override
	public void onProvideAssistData(Bundle data) {
		// Only the call is guarded; below API 18 the data Bundle is left as the caller passed it.
		if(checkVersion(18))
		invokeSuperMethod(415,data);
	} 
	@Override
	public boolean onSearchRequested() {
		// Uses the same text round trip as the other boolean methods. For example, a returned
		// Boolean.FALSE becomes "false" and then false.
		return Boolean.valueOf(""+invokeSuperMethod(420));
	}
	@Override
	protected void onTitleChanged(CharSequence title, int color) {
		invokeSuperMethod(425,title,color);
	}
	@Override
	public boolean onNavigateUpFromChild(Activity child) {
		String returnValue = invokeSuperMethod(430,child)+"";
		return Boolean.valueOf(returnValue);
	}
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		invokeSuperMethod(435,savedInstanceState);
	}
	@Override
	protected void onPostResume() {
		invokeSuperMethod(440);
	}
	@Override
	public void onPanelClosed(int featureId, Menu menu) {
		invokeSuperMethod(445,featureId,menu);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		String returnValue = invokeSuperMethod(450,item)+"";
		return Boolean.valueOf(returnValue);
	}
	@Override
	public void onOptionsMenuClosed(Menu menu) {
		invokeSuperMethod(455,menu);
	}
	@Override
	@Deprecated
	protected void onPrepareDialog(int id, Dialog dialog) {
		invokeSuperMethod(460,id,dialog);
	}
	@Override
	@Deprecated
	protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
		invokeSuperMethod(465,id,dialog,args);
	}
	@Override
	public void onLowMemory() {
		invokeSuperMethod(475);
	}
	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		String returnValue = invokeSuperMethod(480,keyCode,event)+"";
		// Key callbacks (onKeyDown at 100, onKeyLongPress 480, onKeyUp 485, onKeyMultiple 490,
		// onKeyShortcut 495) each carry their own code. onKeyMultiple also forwards repeatCount as
		// a separate argument.
		return Boolean.valueOf(returnValue);
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		String returnValue = invokeSuperMethod(485,keyCode,event)+"";
		return Boolean.valueOf(returnValue);
	}
	@Override
	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
		String returnValue = invokeSuperMethod(490,keyCode,repeatCount,event)+"";
		return Boolean.valueOf(returnValue);
	}
	@TargetApi(11)
	@Override
	public boolean onKeyShortcut(int keyCode, KeyEvent event) {
		// Below API 11, reports the shortcut as not handled without consulting invokeSuperMethod.
		if(checkVersion(11)){
			String returnValue = invokeSuperMethod(495,keyCode,event)+"";
			return Boolean.valueOf(returnValue);
		}
		return false;
	}
	@TargetApi(12)
	@Override
	public boolean onGenericMotionEvent(MotionEvent event) {
		// Returns false below API 12, which tells the caller the generic motion event was not
		// consumed.
		if(checkVersion(12)){
			String returnValue = invokeSuperMethod(500,event)+"";
			return Boolean.valueOf(returnValue);
		}
		return false;
	}
	@Override
	public void onDetachedFromWindow() {
		invokeSuperMethod(505);
	}
	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		String returnValue = invokeSuperMethod(510,featureId,menu)+"";
		return Boolean.valueOf(returnValue);
	}
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		String returnValue = invokeSuperMethod(515,featureId,item)+"";
		return Boolean.valueOf(returnValue);
	}
	@TargetApi(16)
	@Override
	public boolean onNavigateUp() {
		if(checkVersion(16)){
			// Forwards with no arguments; only the code 520 identifies the call.
			String returnValue = invokeSuperMethod(520)+"";
			return Boolean.valueOf(returnValue);
		}
		return false;
	}
	@Override
	public boolean onCreateThumbnail(Bitmap outBitmap, Canvas canvas) {
		String returnValue = invokeSuperMethod(525,outBitmap,canvas)+"";
		return Boolean.valueOf(returnValue);
	}
	@Override
	public CharSequence onCreateDescription() {
		// The cast allows a null result, but a non-CharSequence result throws ClassCastException.
		// The same holds for the View, Dialog, Intent and other casts in this class.
		return (CharSequence) invokeSuperMethod(530);
	}
	@Override
	public View onCreatePanelView(int featureId) {
		return (View) invokeSuperMethod(535,featureId);
	}
	@Override
	public boolean onCreatePanelMenu(int featureId, Menu menu) {
		String returnValue = invokeSuperMethod(540,featureId,menu)+"";
		return Boolean.valueOf(returnValue);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		String returnValue = invokeSuperMethod(545,menu)+"";
		return Boolean.valueOf(returnValue);
	}
	@Override
	@Deprecated
	protected Dialog onCreateDialog(int id) {
		// Both deprecated onCreateDialog forms return whatever Dialog the handler builds. A null
		// result passes through as "no dialog".
		return (Dialog) invokeSuperMethod(550,id);
	}
	@Override
	@Deprecated
	protected Dialog onCreateDialog(int id, Bundle args) {
		return (Dialog) invokeSuperMethod(555,id,args);
	}
	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		return (View) invokeSuperMethod(570,name,context,attrs);
	}
	@TargetApi(11)
	@Override
	public View onCreateView(View parent, String name, Context context,
			AttributeSet attrs) {
		// Below API 11, returns null, and the platform treats null from onCreateView as "no custom
		// view for this tag".
		if(Build.VERSION.SDK_INT >= 11)
			return (View) invokeSuperMethod(565,parent,name,context,attrs);
		return null;
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		invokeSuperMethod(575,newConfig);
	}
	@Override
	public void onBackPressed() {
		invokeSuperMethod(585);
	}
	@Override
	public void onContentChanged() {
		invokeSuperMethod(590);
	}
	@Override
	public void onAttachedToWindow() {
		invokeSuperMethod(595);
	}
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		String returnValue = invokeSuperMethod(600,item)+"";
		return Boolean.valueOf(returnValue);
	}
	@Override
	public void onContextMenuClosed(Menu menu) {
		invokeSuperMethod(605,menu);
	}
	@Override
	protected void onApplyThemeResource(Resources.Theme theme, int resid,
			boolean first) {
		invokeSuperMethod(610,theme,resid,first);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		invokeSuperMethod(615,requestCode,resultCode,data);
	}
	@Override
	protected void onChildTitleChanged(Activity childActivity, CharSequence title) {
		invokeSuperMethod(620,childActivity,title);
	}
	@TargetApi(11)
	@Override
	public boolean isChangingConfigurations() {
		// The SDK check is inline rather than through checkVersion. Below API 11 the method claims
		// no configuration change is in progress.
		if(Build.VERSION.SDK_INT >= 11){
			String returnValue = invokeSuperMethod(625)+"";
			return Boolean.valueOf(returnValue);
		}
		return false;
	}
	@TargetApi(17)
	@Override
	public boolean isDestroyed() {
		// Below API 17, always reports not destroyed without forwarding, even after onDestroy has
		// been forwarded.
		if(Build.VERSION.SDK_INT >= 17){
			String returnValue = invokeSuperMethod(630)+"";
			return Boolean.valueOf(returnValue);
		}
		return false;
	}
	@Override
	public boolean isFinishing() {
		// No version gate, so every device forwards this and parses the text result. A null result
		// means not finishing.
		String returnValue = invokeSuperMethod(635)+"";
		return Boolean.valueOf(returnValue);
	}
	@Override
	public boolean isTaskRoot() {
		String returnValue = invokeSuperMethod(640)+"";
		return Boolean.valueOf(returnValue);
	}
	@Override
	public boolean moveTaskToBack(boolean nonRoot) {
		// The nonRoot flag is forwarded as a boxed Boolean. The answer is parsed the same way as
		// the other booleans, so null counts as "task not moved".
		return Boolean.valueOf(""+invokeSuperMethod(645,nonRoot));
	}
	@TargetApi(18)
	@Override
	public boolean isImmersive() {
		if(Build.VERSION.SDK_INT >= 18)
			return Boolean.valueOf(""+invokeSuperMethod(650));
		return false;
	}
	@TargetApi(16)
	@Override
	public boolean navigateUpTo(Intent upIntent) {
		// Below API 16, none of the up-navigation helpers here forward. They report false, meaning
		// navigation was not performed.
		if(Build.VERSION.SDK_INT >= 16)
			return Boolean.valueOf(""+invokeSuperMethod(655,upIntent));
		return false;
	}
	@TargetApi(16)
	@Override
	public boolean navigateUpToFromChild(Activity child, Intent upIntent) {
		if(Build.VERSION.SDK_INT >= 16)
			return Boolean.valueOf(""+invokeSuperMethod(660,child,upIntent));
		return false;
	}
	@Override
	public MenuInflater getMenuInflater() {
		return (MenuInflater) invokeSuperMethod(675);
	}
	@Override
	public Intent getParentActivityIntent() {
		return (Intent) invokeSuperMethod(680);
	}
	@Override
	public WindowManager getWindowManager() {
		return (WindowManager) invokeSuperMethod(685);
	}
	@Override
	public Window getWindow() {
		return (Window) invokeSuperMethod(690);
	}
	@Override
	public boolean hasWindowFocus() {
		// Parsed from text like the other booleans, so a missing result reads as no window focus.
		return Boolean.valueOf(""+invokeSuperMethod(695));
	}
	@Override
	public void invalidateOptionsMenu() {
		invokeSuperMethod(700);
	}
	@Override
	public int getRequestedOrientation() {
		// Integer results go through text as well. A returned Integer 1 becomes "1" and then 1,
		// but a null result becomes "null" and Integer.valueOf throws NumberFormatException. The
		// handler for this code must therefore always return a number.
		return Integer.valueOf(""+invokeSuperMethod(705));
	}
	@Override
	public int getTaskId() {
		// The same rule applies: code 710 must produce a value whose text is a decimal int.
		// Otherwise the method throws instead of returning a default.
		return Integer.valueOf(""+invokeSuperMethod(710));
	}
	@Override
	public SharedPreferences getPreferences(int mode) {
		return (SharedPreferences) invokeSuperMethod(715,mode);
	}
	@Override
	public Object getSystemService(String name) {
		// Returns the service object uncast, so the caller's own cast decides whether the type is
		// right. The name is forwarded as given, including null.
		return invokeSuperMethod(720,name);
	}
	@Override
	public Intent getIntent() {
		return (Intent) invokeSuperMethod(725);
	}
	@Override
	public View getCurrentFocus() {
		return (View) invokeSuperMethod(735);
	}
	@Override
	@Deprecated
	public Object getLastNonConfigurationInstance() {
		return invokeSuperMethod(740);
	}
	@Override
	public LayoutInflater getLayoutInflater() {
		return (LayoutInflater) invokeSuperMethod(750);
	}
	@Override
	public String getLocalClassName() {
		// Concatenation means a null result comes back as the four-character text "null", not as
		// null.
		return invokeSuperMethod(755)+"";
	}
	@Override
	public ComponentName getComponentName() {
		return (ComponentName) invokeSuperMethod(760);
	}
	@Override
	public int getChangingConfigurations() {
		// Like getRequestedOrientation, a null or non-numeric result throws NumberFormatException
		// here.
		return Integer.valueOf(invokeSuperMethod(765)+"");
	}
	@Override
	public String getCallingPackage() {
		// Cast rather than converted to text, so a null result stays null here, unlike
		// getLocalClassName.
		return (String) invokeSuperMethod(775);
	}
	@Override
	public ComponentName getCallingActivity() {
		return (ComponentName) invokeSuperMethod(780);
	}
	@Override
	public void finishFromChild(Activity child) {
		invokeSuperMethod(785,child);
	}
	@Override
	public View findViewById(int id) {
		// The id is forwarded boxed, and the cast lets a null result through, so an id that is not
		// found still yields null.
		return (View) invokeSuperMethod(790,id);
	}
	@Override
	public void finishActivity(int requestCode) {
		invokeSuperMethod(795,requestCode);
	}
	@Override
	public void finishActivityFromChild(Activity child, int requestCode) {
		invokeSuperMethod(800,child,requestCode);
	}
	@Override
	public void dump(String prefix, FileDescriptor fd, PrintWriter writer,
			String[] args) {
		// All four dump arguments go through in their declared order. The args array travels as
		// one element among several, so it is not spread out.
		invokeSuperMethod(805,prefix,fd,writer,args);
	}
	@TargetApi(16)
    public void finishAffinity() {
        // Carries no @Override. Below API 16, finishing the affinity does nothing and does not
        // fall back to plain finish().
        if (Build.VERSION.SDK_INT >= 16) {
        	invokeSuperMethod(810);
        }
	}
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Dispatch methods share the boolean parsing. false means the event was not consumed, and
		// that includes a null result.
		return Boolean.valueOf(""+invokeSuperMethod(815,event));
	}
	@TargetApi(11)
	@Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        if (Build.VERSION.SDK_INT >= 11) {
        	// Below API 11, the shortcut event is reported as unhandled without forwarding.
        	return Boolean.valueOf(""+invokeSuperMethod(820,event));
        }
		return false;
	}
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return Boolean.valueOf(""+invokeSuperMethod(825,ev));
	}
	@Override
	public boolean dispatchTrackballEvent(MotionEvent ev) {
		return Boolean.valueOf(""+invokeSuperMethod(830,ev));
	}
	@Override
	public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
		return Boolean.valueOf(""+invokeSuperMethod(835,event));
	}
	@Override
	public void addContentView(View view, ViewGroup.LayoutParams params) {
		invokeSuperMethod(840,view,params);
	}
	@TargetApi(12)
	@Override
	public boolean dispatchGenericMotionEvent(MotionEvent ev) {
		// The generic-motion dispatch needs API 12, the same threshold used by
		// onGenericMotionEvent above.
		if(Build.VERSION.SDK_INT >= 12)
			return Boolean.valueOf(""+invokeSuperMethod(845,ev));
		return false;
	}
	@Override
	public void closeOptionsMenu() {
		invokeSuperMethod(850);
	}
	@Override
	public void closeContextMenu() {
		invokeSuperMethod(855);
	}
	@Override
	public PendingIntent createPendingResult(int requestCode, Intent data,
			int flags) {
		// Forwards requestCode, data and flags in order and casts the result. A null PendingIntent
		// passes straight back to the caller.
		return (PendingIntent) invokeSuperMethod(860,requestCode,data,flags);
	}
	/**
	 * A public helper used by several gated methods. It returns true when the running platform
	 * level is at least ver: on API 15, checkVersion(16) is false and checkVersion(14) is true.
	 */
	public boolean checkVersion(int ver){
		return Build.VERSION.SDK_INT >= ver ? true : false;
	}
}
