/*
 * Click handler that shares the content entity held by CommentDetailActivity through
 * ShareLauncher, as the share icon in comment rows also does.
 */
package com.eltarex.youle.activity;

import android.view.View;

import com.eltarex.youle.util.ShareLauncher;

class CommentShareClickListener implements View.OnClickListener {
    final CommentDetailActivity activity;

    CommentShareClickListener(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShareLauncher.shareContent(activity, activity.contentEntity);
    }
}
