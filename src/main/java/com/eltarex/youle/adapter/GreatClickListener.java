/*
 * Handles a tap on a feed item's like button in MultipleItemQuickAdapter. Liking and disliking
 * exclude each other: if either icon is already selected, only a toast is shown. Otherwise the
 * "great" behavior is posted, the entity is marked liked and added, the icon is selected, goodView
 * plays its "+1", and the new count is stored and shown.
 */
package com.eltarex.youle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nq.nh.R;
import com.eltarex.youle.bean.DataListEntity;
import com.eltarex.youle.util.CounterUtil;
import com.eltarex.youle.util.ToastUtil;

class GreatClickListener implements View.OnClickListener {
    final MultipleItemQuickAdapter adapter;
    final ImageView goodView;
    final ImageView unlikeView;
    final DataListEntity entity;
    final TextView textView;

    GreatClickListener(MultipleItemQuickAdapter adapter, ImageView goodView, ImageView buryView, DataListEntity entity, TextView goodTextView) {
        this.adapter = adapter;
        this.goodView = goodView;
        this.unlikeView = buryView;
        this.entity = entity;
        this.textView = goodTextView;
    }

    @Override
    public void onClick(View v) {
        // Both checks read the icons' selected state, which bindItem sets from the entity's
        // isGreat and unlike fields on every bind.
        if (goodView.isSelected()) {
            ToastUtil.show(v.getContext().getString(R.string.operated_great));
        } else if (unlikeView.isSelected()) {
            ToastUtil.show(v.getContext().getString(R.string.operated_unlike));
        } else {
            adapter.postBehavior(entity, "great");
            entity.setIsGreat("1");
            // With isAdd true, bindItem keeps the stored count on the next bind instead of passing
            // it through incrementString again, which this listener has already done.
            entity.setAdd(true);
            goodView.setSelected(true);
            adapter.goodView.show(textView);
            entity.setGreatCnt(CounterUtil.incrementString(entity.getGreatCnt()));
            textView.setText(entity.getGreatCnt());
        }
    }
}
