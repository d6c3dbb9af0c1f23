/*
 * Passes each swipe-to-refresh gesture to MineCommentFragment.refresh, which keeps the reload
 * logic in the fragment.
 */
package com.eltarex.youle.fragment.mine;

import android.support.v4.widget.SwipeRefreshLayout;

class CommentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MineCommentFragment fragment;
    CommentRefreshListener(MineCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refresh();
    }
}
