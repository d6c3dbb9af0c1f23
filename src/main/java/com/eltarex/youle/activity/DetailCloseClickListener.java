/*
 * Closes the detail screen after setting result code 1002, which a caller that started it for a
 * result receives.
 */
package com.eltarex.youle.activity;

import android.view.View;

class DetailCloseClickListener implements View.OnClickListener {
    final DetailActivity activity;

    DetailCloseClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(1002);
        activity.finish();
    }
}
