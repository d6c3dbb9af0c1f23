/*
 * Click handler that closes the comment detail screen by finishing its activity, without setting
 * any result.
 */
package com.eltarex.youle.activity;

import android.view.View;

class CommentDetailCloseListener implements View.OnClickListener {
    final CommentDetailActivity activity;

    CommentDetailCloseListener(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
