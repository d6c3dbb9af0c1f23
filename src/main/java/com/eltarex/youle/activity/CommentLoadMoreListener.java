/*
 * Forwards the list adapter's request for more comments to the activity's loadMoreComments method,
 * which does the loading.
 */
package com.eltarex.youle.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

class CommentLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final CommentDetailActivity activity;

    CommentLoadMoreListener(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        activity.loadMoreComments();
    }
}
