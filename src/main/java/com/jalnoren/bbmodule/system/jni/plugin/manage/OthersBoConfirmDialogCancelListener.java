package com.jalnoren.bbmodule.system.jni.plugin.manage;

import android.content.DialogInterface;

import com.jalnoren.bbmodule.system.jni.CallNative;

class OthersBoConfirmDialogCancelListener implements
        DialogInterface.OnCancelListener {
    final OthersBoClosure2 closure;

    OthersBoConfirmDialogCancelListener(OthersBoClosure2 closure) {
        this.closure = closure;
    }

    public void onCancel(DialogInterface dialog) {
        CallNative.gameResume();
    }
}
