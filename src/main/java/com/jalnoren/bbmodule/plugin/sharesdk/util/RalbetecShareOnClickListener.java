/*
 * A click listener whose onClick ignores the clicked view entirely.
 */
package com.jalnoren.bbmodule.plugin.sharesdk.util;

import android.view.View;

class RalbetecShareOnClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {

    }
}
