/*
 * Handles the No button of the quit dialog by resuming the game through CallNative.gameResume;
 * AlertDialog closes the dialog itself after the click.
 */
package com.jalnoren.bbmodule.system.jni.plugin.manage;

import android.content.DialogInterface;

import com.jalnoren.bbmodule.system.jni.CallNative;

class OthersBoQuitNoListener implements DialogInterface.OnClickListener {
    final OthersBoQuitDialog quitDialog;

    OthersBoQuitNoListener(OthersBoQuitDialog quitDialog) {
        this.quitDialog = quitDialog;
    }

    public void onClick(DialogInterface dialog, int which) {
        CallNative.gameResume();
    }
}
