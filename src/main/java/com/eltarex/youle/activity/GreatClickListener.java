/*
 * Handles a like tap on the comment detail screen. If the comment is already liked, it only shows
 * a hint. Otherwise it reports the like, updates the comment's flag and count locally, selects the
 * icon, calls goodView.show on the count view and displays the new count.
 */
package com.eltarex.youle.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nq.nh.R;
import com.eltarex.youle.util.CounterUtil;
import com.eltarex.youle.util.ToastUtil;

class GreatClickListener implements View.OnClickListener {
    final CommentDetailActivity activity;
    final TextView greatCount;
    final ImageView greatIcon;

    GreatClickListener(CommentDetailActivity activity, ImageView greatIcon, TextView greatCount) {
        this.activity = activity;
        this.greatIcon = greatIcon;
        this.greatCount = greatCount;
    }

    @Override
    public void onClick(View view) {
        // The icon's selected state, not the comment's isGreat field, decides whether the like was
        // already given.
        if (greatIcon.isSelected()) {
            ToastUtil.showHint(activity.getString(R.string.operated_great));
        } else {

            CommentDetailActivity.dispatchUserBehavior(activity, "great");

            activity.comment.setIsGreat("1");
            // The count goes up right after the report is sent, without waiting for any server
            // reply.
            activity.comment.setGreatCnt(CounterUtil.incrementString(activity.comment.getGreatCnt()));
            greatIcon.setSelected(true);
            activity.comment.setAdd(true);
            activity.goodView.show(greatCount);
            greatCount.setText(activity.comment.getGreatCnt());
        }
    }
}
