package com.jalnoren.bbmodule.system.jni.plugin.manage;

import android.content.DialogInterface;

import com.jalnoren.bbmodule.system.jni.CallNative;

class OthersBoQuitCancelListener implements DialogInterface.OnCancelListener {
    final OthersBoClosure3 closure;

    OthersBoQuitCancelListener(OthersBoClosure3 closure) {
        this.closure = closure;
    }

    public void onCancel(DialogInterface dialog) {
        CallNative.gameResume();
    }
}
