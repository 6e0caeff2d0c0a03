/*
 * Handles the OK button of OthersBoConfirmDialog: it resumes the game engine paused when the
 * dialog was shown, then calls the Lua function whose id was given as fnOk.
 */
package com.jalnoren.bbmodule.system.jni.plugin.manage;

import android.content.DialogInterface;

import com.jalnoren.bbmodule.system.jni.CallNative;
import com.jalnoren.bbmodule.system.jni.LuaCaller;

class OthersBoConfirmDialogOkButtonListener implements DialogInterface.OnClickListener {
    final OthersBoConfirmDialog confirmDialog;
    private final int fnOk;

    OthersBoConfirmDialogOkButtonListener(OthersBoConfirmDialog confirmDialog, int fnOk) {
        this.confirmDialog = confirmDialog;
        this.fnOk = fnOk;
    }

    public void onClick(DialogInterface dialog, int which) {
        CallNative.gameResume();
        LuaCaller.callLuaFunction(fnOk);
    }
}
