/*
 * Sends the swipe-to-refresh gesture to the fragment's refresh, which sets loadMode to 1 and
 * requests newer content.
 */
package com.eltarex.youle.fragment.home;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final HomeRecommendFragment fragment;
    RefreshListener(HomeRecommendFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onRefresh() {
        fragment.refresh();
    }
}
