/*
 * Passes the comment adapter's load-more event on to DetailFragment.loadMoreComments.
 */
package com.eltarex.youle.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final DetailFragment fragment;

    LoadMoreListener(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.loadMoreComments();
    }
}
