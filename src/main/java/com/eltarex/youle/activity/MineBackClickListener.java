/*
 * Back-button click handler that finishes MineActivity and sets no result code of its own.
 */
package com.eltarex.youle.activity;

import android.view.View;

class MineBackClickListener implements View.OnClickListener {
    final MineActivity mineActivity;

    MineBackClickListener(MineActivity context) {
        mineActivity = context;
    }

    @Override
    public void onClick(View view) {
        mineActivity.finish();
    }
}
