/*
 * Handles the cancel button of OthersBoConfirmDialog: it resumes the game engine, which
 * showConfirmDialog paused, and then calls the Lua function whose id was given as fnCancel.
 */
package com.jalnoren.bbmodule.system.jni.plugin.manage;

import android.content.DialogInterface;

import com.jalnoren.bbmodule.system.jni.CallNative;
import com.jalnoren.bbmodule.system.jni.LuaCaller;

class OthersBoConfirmDialogCancelButtonListener implements DialogInterface.OnClickListener {
    final OthersBoConfirmDialog confirmDialog;
    private final int fnCancel;

    OthersBoConfirmDialogCancelButtonListener(OthersBoConfirmDialog confirmDialog, int fnCancel) {
        this.confirmDialog = confirmDialog;
        this.fnCancel = fnCancel;
    }

    public void onClick(DialogInterface dialog, int which) {
        CallNative.gameResume();
        LuaCaller.callLuaFunction(fnCancel);
    }
}
