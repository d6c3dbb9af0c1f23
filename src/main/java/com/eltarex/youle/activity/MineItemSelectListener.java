package com.eltarex.youle.activity;

import com.eltarex.youle.view.OnCountChangeListener;

/**
 * Shows the loading dialog on every count change, whatever the count value.
 */
class MineItemSelectListener implements OnCountChangeListener {
    final MineActivity mineActivity;

    MineItemSelectListener(MineActivity mineActivity1) {
        mineActivity =mineActivity1;
    }

    @Override
    public void onChanged(int count) {
        mineActivity.loadingDialog.show(mineActivity);
    }
}
