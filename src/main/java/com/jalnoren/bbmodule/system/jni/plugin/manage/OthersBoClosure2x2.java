package com.jalnoren.bbmodule.system.jni.plugin.manage;

import android.content.DialogInterface;

import com.jalnoren.bbmodule.system.jni.CallNative;
import com.jalnoren.bbmodule.system.jni.LuaCaller;

class OthersBoClosure2x2 implements DialogInterface.OnClickListener {
    final OthersBoClosure2 closure;
    private final int fnOk;

    OthersBoClosure2x2(OthersBoClosure2 closure, int fnOk) {
        this.closure = closure;
        this.fnOk = fnOk;
    }

    public void onClick(DialogInterface dialog, int which) {
        CallNative.gameResume();
        LuaCaller.callLuaFunction(fnOk);
    }
}
