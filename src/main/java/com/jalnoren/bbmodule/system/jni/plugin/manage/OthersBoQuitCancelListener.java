/*
 * Resumes the game through CallNative.gameResume when the quit dialog is cancelled without a
 * button, doing the same as the No button.
 */
package com.jalnoren.bbmodule.system.jni.plugin.manage;

import android.content.DialogInterface;

import com.jalnoren.bbmodule.system.jni.CallNative;

class OthersBoQuitCancelListener implements DialogInterface.OnCancelListener {
    final OthersBoQuitDialog quitDialog;

    OthersBoQuitCancelListener(OthersBoQuitDialog quitDialog) {
        this.quitDialog = quitDialog;
    }

    public void onCancel(DialogInterface dialog) {
        CallNative.gameResume();
    }
}
