/*
 * Routes taps on child views inside a comment row by view id. The share icon shares the activity's
 * content entity, and the avatar or the name area opens that row's author's homepage.
 */
package com.eltarex.youle.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nq.nh.R;
import com.eltarex.youle.util.ShareLauncher;

class CommentItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final CommentDetailActivity activity;

    CommentItemChildClickListener(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_share:
                ShareLauncher.shareContent(activity, activity.contentEntity);
                break;
            case R.id.iv_header:
            // Both ids fall through to the same homepage code, and any other id is ignored.
            case R.id.lly_name:
                Intent intent = new Intent(activity, PersonalHomepageActivity.class);
                // The position indexes activity.commentList, so that list must match the adapter's
                // rows for the right author to open.
                intent.putExtra("authorId", activity.commentList.get(position).getUserid());
                activity.startActivity(intent);
                break;
        }
    }
}
