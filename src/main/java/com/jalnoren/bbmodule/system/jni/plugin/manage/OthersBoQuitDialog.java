/*
 * Shows the quit prompt, with its message and Yes/No labels read from string resources on
 * OthersBo.activity. Yes exits the game, while No and a plain cancel both resume it.
 */
package com.jalnoren.bbmodule.system.jni.plugin.manage;

import android.app.AlertDialog;

import com.jalnoren.bbmodule.system.jni.R;

class OthersBoQuitDialog implements Runnable {
    public void run() {
        new AlertDialog.Builder(OthersBo.activity).setMessage(OthersBo.activity.getString(R.string.quitOrReturn))
                .setNegativeButton(OthersBo.activity.getString(R.string.no), new OthersBoQuitNoListener(this))
                .setPositiveButton(OthersBo.activity.getString(R.string.yes), new OthersBoQuitYesListener(this))
                .setOnCancelListener(new OthersBoQuitCancelListener(this))
                .show();
    }
}
