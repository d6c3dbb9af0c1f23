/*
 * Records a like on DetailFragment's entity when nothing has been voted yet, updating the model,
 * the icon, the animation and the count label together.
 */
package com.eltarex.youle.fragment;

import android.view.View;

import com.nq.nh.R;
import com.eltarex.youle.util.CounterUtil;
import com.eltarex.youle.util.ToastUtil;

class GreatClickListener implements View.OnClickListener {
    final DetailFragment fragment;

    GreatClickListener(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // An earlier like or an earlier unlike blocks the action. The like is checked first, so an
        // entity marked both ways shows the operated_great message.
        if ("1".equals(fragment.entity.getIsGreat())) {
            ToastUtil.show(fragment.getString(R.string.operated_great));
        } else if ("1".equals(fragment.entity.getUnlike())) {
            ToastUtil.show(fragment.getString(R.string.operated_unlike));
        } else {
            fragment.reportAction("great");
            fragment.entity.setIsGreat("1");
            fragment.entity.setAdd(true);
            fragment.goodImage.setSelected(true);
            fragment.goodView.show(fragment.goodText);
            // The count is stored back on the entity before it is shown, so the label and the
            // entity hold the same incremented string.
            fragment.entity.setGreatCnt(CounterUtil.incrementString(fragment.entity.getGreatCnt()));
            fragment.goodText.setText(fragment.entity.getGreatCnt());
        }
    }
}
