package com.jalnoren.bbmodule.system.jni.plugin.manage;

import android.content.DialogInterface;

import com.jalnoren.bbmodule.system.jni.CallNative;

class OthersBoQuitNoListener implements DialogInterface.OnClickListener {
    final OthersBoClosure3 closure;

    OthersBoQuitNoListener(OthersBoClosure3 closure) {
        this.closure = closure;
    }

    public void onClick(DialogInterface dialog, int which) {
        CallNative.gameResume();
    }
}
