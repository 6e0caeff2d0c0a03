/*
 * Resumes the game through CallNative.gameResume when the confirmation dialog is cancelled, for
 * example by the back key, rather than closed by either button.
 */
package com.jalnoren.bbmodule.system.jni.plugin.manage;

import android.content.DialogInterface;

import com.jalnoren.bbmodule.system.jni.CallNative;

class OthersBoConfirmDialogCancelListener implements
        DialogInterface.OnCancelListener {
    final OthersBoConfirmDialog confirmDialog;

    OthersBoConfirmDialogCancelListener(OthersBoConfirmDialog confirmDialog) {
        this.confirmDialog = confirmDialog;
    }

    public void onCancel(DialogInterface dialog) {
        CallNative.gameResume();
    }
}
