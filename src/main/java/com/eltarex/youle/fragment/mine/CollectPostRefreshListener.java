/*
 * Passes each swipe-to-refresh gesture to CollectAndPostFragment.refresh, which keeps the reload
 * logic in the fragment.
 */
package com.eltarex.youle.fragment.mine;

import android.support.v4.widget.SwipeRefreshLayout;

class CollectPostRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CollectAndPostFragment fragment;

    CollectPostRefreshListener(CollectAndPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refresh();
    }
}
