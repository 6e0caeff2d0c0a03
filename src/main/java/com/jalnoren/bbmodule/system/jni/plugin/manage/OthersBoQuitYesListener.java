/*
 * Handles the Yes button of the quit dialog by shutting down in a fixed order: the native side
 * first, then the activity, then OthersBo's own exit.
 */
package com.jalnoren.bbmodule.system.jni.plugin.manage;

import android.content.DialogInterface;

import com.jalnoren.bbmodule.system.jni.CallNative;

class OthersBoQuitYesListener implements DialogInterface.OnClickListener {
    final OthersBoQuitDialog quitDialog;

    OthersBoQuitYesListener(OthersBoQuitDialog quitDialog) {
        this.quitDialog = quitDialog;
    }

    public void onClick(DialogInterface dialog, int which) {
        CallNative.gameExit();
        OthersBo.activity.finish();
        OthersBo.exit();
    }
}
