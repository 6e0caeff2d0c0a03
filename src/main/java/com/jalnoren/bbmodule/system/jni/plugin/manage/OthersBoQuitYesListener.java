package com.jalnoren.bbmodule.system.jni.plugin.manage;

import android.content.DialogInterface;

import com.jalnoren.bbmodule.system.jni.CallNative;

class OthersBoQuitYesListener implements DialogInterface.OnClickListener {
    final OthersBoClosure3 closure;

    OthersBoQuitYesListener(OthersBoClosure3 closure) {
        this.closure = closure;
    }

    public void onClick(DialogInterface dialog, int which) {
        CallNative.gameExit();
        OthersBo.activity.finish();
        OthersBo.exit();
    }
}
