/*
 * Handles a tap on a child comment's like button. A repeated tap only shows a warning. The first
 * tap marks the entity liked, selects the icon, plays the adapter's goodView animation over the
 * count, stores and shows the new count, and then reports a "great" behavior through the adapter.
 */
package com.eltarex.youle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nq.nh.R;
import com.eltarex.youle.bean.CommentsEntity;
import com.eltarex.youle.util.CounterUtil;
import com.eltarex.youle.util.ToastUtil;

class ChildCommentGreatClickListener implements View.OnClickListener{
    final ChildCommentAdapter adapter;
    final ImageView imageView;
    final CommentsEntity entity;
    final TextView textView;

    ChildCommentGreatClickListener(ChildCommentAdapter adapter, ImageView imageView, CommentsEntity entity, TextView textView) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.entity = entity;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // Whether the comment is already liked is read from the icon's selected state, not from
        // the entity's isGreat field.
        if (imageView.isSelected()){
            ToastUtil.showWarning(v.getContext().getString(R.string.operated_great));
        }else{
            entity.setIsGreat("1");
            entity.setAdd(true);
            imageView.setSelected(true);
            adapter.goodView.show(textView);
            entity.setGreatCnt(CounterUtil.incrementString(entity.getGreatCnt()));
            textView.setText(entity.getGreatCnt());
            // The report goes out after the local update, so the icon and count have already
            // changed before the server replies.
            adapter.postUserBehavior(entity, "great");
        }
    }
}
