package com.eltarex.youle.activity;

import com.eltarex.youle.view.OnCountChangeListener;

/**
 * Dismisses the loading dialog on every count change, whatever the count value.
 */
class MineItemDeselectListener implements OnCountChangeListener {
    final MineActivity mineActivity;

    MineItemDeselectListener(MineActivity mineActivity1) {
        mineActivity =mineActivity1;
    }

    @Override
    public void onChanged(int count) {
        mineActivity.loadingDialog.dismiss(mineActivity);
    }
}
