/*
 * Handles a tap on a feed item's dislike button in MultipleItemQuickAdapter. Liking and disliking
 * exclude each other: if either icon is already selected, only a toast is shown. Otherwise the
 * "unlike" behavior is posted, the entity is marked disliked and added, the icon is selected,
 * goodView plays over the dislike count, and the new count is stored and shown.
 */
package com.eltarex.youle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nq.nh.R;
import com.eltarex.youle.bean.DataListEntity;
import com.eltarex.youle.util.CounterUtil;
import com.eltarex.youle.util.ToastUtil;

class UnlikeClickListener implements View.OnClickListener{
    final MultipleItemQuickAdapter adapter;
    final ImageView goodView;
    final ImageView unlikeView;
    final DataListEntity entity;
    final TextView countView;

    UnlikeClickListener(MultipleItemQuickAdapter adapter, ImageView goodView, ImageView unlikeView, DataListEntity entity, TextView countView) {
        this.adapter = adapter;
        this.goodView = goodView;
        this.unlikeView = unlikeView;
        this.entity = entity;
        this.countView = countView;
    }

    @Override
    public void onClick(View v) {
        // The liked check comes first, so an item showing both states gets the liked message. Both
        // checks read the icons' selected state as set by bindItem.
        if (goodView.isSelected()){
            ToastUtil.show(v.getContext().getString(R.string.operated_great));
        }else if(unlikeView.isSelected()){
            ToastUtil.show(v.getContext().getString(R.string.operated_unlike));
        }else{
            adapter.postBehavior(entity, "unlike");
            entity.setUnlike("1");
            // isAdd tells bindItem that this dislike's count has already gone through
            // incrementString, so a rebind keeps the stored count.
            entity.setAdd(true);
            unlikeView.setSelected(true);
            adapter.goodView.show(countView);
            entity.setUnlikeCnt(CounterUtil.incrementString(entity.getUnlikeCnt()));
            countView.setText(entity.getUnlikeCnt());
        }
    }
}
