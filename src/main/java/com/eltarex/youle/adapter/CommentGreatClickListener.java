/*
 * Handles a tap on a comment's like button. An already-liked comment only triggers a warning.
 * Otherwise the entity is marked liked and flagged as added, the icon is selected, goodView
 * animates over the count, the count is replaced and shown, and a "great" behavior is posted
 * through CommentAdapter.
 */
package com.eltarex.youle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nq.nh.R;
import com.eltarex.youle.bean.CommentsEntity;
import com.eltarex.youle.util.CounterUtil;
import com.eltarex.youle.util.ToastUtil;

class CommentGreatClickListener implements View.OnClickListener{
    final CommentAdapter adapter;
    final CommentsEntity entity;
    final ImageView imageView;
    final TextView textView;

    CommentGreatClickListener(CommentAdapter adapter, CommentsEntity entity, ImageView imageView, TextView textView) {
        this.adapter = adapter;
        this.entity = entity;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // Here the liked check reads the entity's isGreat field, unlike the child-comment
        // listener, so it holds even if the icon's selected state was reset by rebinding.
        if ("1".equals(entity.getIsGreat())){
            ToastUtil.showWarning(v.getContext().getString(R.string.operated_great));
        }else{
            entity.setIsGreat("1");
            imageView.setSelected(true);
            adapter.goodView.show(textView);
            entity.setAdd(true);
            entity.setGreatCnt(CounterUtil.incrementString(entity.getGreatCnt()));
            textView.setText(entity.getGreatCnt());
            // Posting comes last, so the count is updated on screen whether or not the request
            // succeeds.
            adapter.postUserBehavior(entity, "great");
        }

    }
}
