/*
 * Passes each load-more request from the quick adapter to CollectAndPostFragment.loadMore, which
 * keeps all the paging logic in the fragment.
 */
package com.eltarex.youle.fragment.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;

class CollectPostLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final CollectAndPostFragment fragment;

    CollectPostLoadMoreListener(CollectAndPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.loadMore();
    }
}
