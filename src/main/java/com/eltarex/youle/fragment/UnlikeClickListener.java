/*
 * Records an unlike on DetailFragment's entity when nothing has been voted yet. It mirrors
 * GreatClickListener, but works on the unlike flag, the bury icon and the unlike count.
 */
package com.eltarex.youle.fragment;

import android.view.View;

import com.nq.nh.R;
import com.eltarex.youle.util.CounterUtil;
import com.eltarex.youle.util.ToastUtil;

class UnlikeClickListener implements View.OnClickListener {
    final DetailFragment fragment;

    UnlikeClickListener(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The same guard as for a like: either earlier vote blocks this one, and the like is
        // checked first.
        if ("1".equals(fragment.entity.getIsGreat())) {
            ToastUtil.show(fragment.getString(R.string.operated_great));
        } else if ("1".equals(fragment.entity.getUnlike())) {
            ToastUtil.show(fragment.getString(R.string.operated_unlike));
        } else {
            fragment.reportAction("unlike");
            fragment.entity.setUnlike("1");
            fragment.entity.setAdd(true);
            // goodView plays its animation over buryText here; the like plays the same animation
            // over goodText.
            fragment.buryImage.setSelected(true);
            fragment.goodView.show(fragment.buryText);
            // The count is stored on the entity first, so the label shows the incremented value.
            fragment.entity.setUnlikeCnt(CounterUtil.incrementString(fragment.entity.getUnlikeCnt()));
            fragment.buryText.setText(fragment.entity.getUnlikeCnt());
        }
    }
}
