package com.jalnoren.bbmodule.system.jni.plugin.manage;

import android.os.Process;

import com.jalnoren.bbmodule.system.jni.CallNative;

/**
 * 其它功能管理类(对话框、退出)
 */
public class OthersBo extends BaseBo {

	/**
	 * 显示确认对话框
	 *
	 * @param content   内容
	 * @param btnCancel 取消按钮文字
	 * @param btnOk     确定按钮文字
	 * @param fnCancel  取消回调函数的Id
	 * @param fnOk      确定回调函数的Id
	 */
	public static void showConfirmDialog(String content, String btnCancel, String btnOk, int fnCancel, int fnOk) {
		// The game is paused before the dialog appears. Each button listener calls gameResume.
		CallNative.gamePause();
		activity.runOnUiThread(new OthersBoConfirmDialog(content, btnCancel, btnOk, fnCancel, fnOk));
	}

	/**
	 * 显示退出对话框
	 */
	public static void showQuitDialog() {
		CallNative.gamePause();
		activity.runOnUiThread(new OthersBoQuitDialog());
	}

	/**
	 * 退出程序
	 */
	public static void exit() {
		// This ends the process at once, and no activity lifecycle callbacks run.
		Process.killProcess(Process.myPid());
	}
}
