/*
 * Closes SingleDetailActivity when its view is clicked, which returns to the screen that started
 * it.
 */
package com.eltarex.youle.activity;

import android.view.View;

class SingleDetailCloseClickListener implements View.OnClickListener {
    final SingleDetailActivity activity;

    SingleDetailCloseClickListener(SingleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
