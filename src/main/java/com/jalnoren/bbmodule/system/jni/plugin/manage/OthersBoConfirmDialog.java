/*
 * Shows a two-button confirmation dialog on OthersBo.activity when run, using the message, button
 * labels and two callback ids given to the constructor. Each id goes to the listener of its own
 * button. Dismissing the dialog without pressing a button goes to a cancel listener that resumes
 * the game.
 */
package com.jalnoren.bbmodule.system.jni.plugin.manage;

import android.app.AlertDialog;

class OthersBoConfirmDialog implements Runnable {
    private final String btnCancelString;
    private final String btnOkString;
    private final String contentString;
    private final int fnCancel;
    private final int fnOk;

    OthersBoConfirmDialog(String contentString, String btnCancelString, String btnOkString, int fnCancel, int fnOk) {
        this.contentString = contentString;
        this.btnCancelString = btnCancelString;
        this.btnOkString = btnOkString;
        this.fnCancel = fnCancel;
        this.fnOk = fnOk;
    }

    /**
     * Needs a Looper thread, normally the UI thread, because show() adds a window.
     */
    public void run() {
        new AlertDialog.Builder(OthersBo.activity).setMessage(contentString)
                .setNegativeButton(btnCancelString, new OthersBoConfirmDialogCancelButtonListener(this, fnCancel))
                .setPositiveButton(btnOkString, new OthersBoConfirmDialogOkButtonListener(this, fnOk))
                .setOnCancelListener(new OthersBoConfirmDialogCancelListener(this)).show();
    }
}
