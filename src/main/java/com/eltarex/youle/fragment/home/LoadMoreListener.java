/*
 * Passes the adapter's load-more callback to the fragment. It sets loadMode to 2 first, so the ads
 * that follow the page are placed near the end of the list.
 */
package com.eltarex.youle.fragment.home;

import com.chad.library.adapter.base.BaseQuickAdapter;

class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final HomeRecommendFragment fragment;

    LoadMoreListener(HomeRecommendFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 加载更多监听
     */
    @Override
    public void onLoadMoreRequested() {
        fragment.loadMode = 2;
        fragment.loadMore();
    }
}
