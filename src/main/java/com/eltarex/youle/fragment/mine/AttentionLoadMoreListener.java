/*
 * Passes the adapter's load-more request to the follow/fans fragment, which asks for the page
 * after the last loaded item.
 */
package com.eltarex.youle.fragment.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;

class AttentionLoadMoreListener
        implements BaseQuickAdapter.RequestLoadMoreListener {
    final AttentionAndFansFragment fragment;

    AttentionLoadMoreListener(AttentionAndFansFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.loadMore();
    }
}
