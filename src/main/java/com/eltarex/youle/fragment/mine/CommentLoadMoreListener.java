/*
 * Passes each load-more request from the quick adapter to MineCommentFragment.loadMore, which
 * keeps all the paging logic in the fragment.
 */
package com.eltarex.youle.fragment.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;

class CommentLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final MineCommentFragment fragment;
   CommentLoadMoreListener(MineCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.loadMore();
    }
}
