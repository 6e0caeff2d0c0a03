package com.jalnoren.bbmodule.system.jni.plugin.manage;

import android.content.DialogInterface;

import com.jalnoren.bbmodule.system.jni.CallNative;
import com.jalnoren.bbmodule.system.jni.LuaCaller;

class OthersBoClosure2x1 implements DialogInterface.OnClickListener {
    final OthersBoClosure2 closure;
    private final int fnCancel;

    OthersBoClosure2x1(OthersBoClosure2 closure, int fnCancel) {
        this.closure = closure;
        this.fnCancel = fnCancel;
    }

    public void onClick(DialogInterface dialog, int which) {
        CallNative.gameResume();
        LuaCaller.callLuaFunction(fnCancel);
    }
}
