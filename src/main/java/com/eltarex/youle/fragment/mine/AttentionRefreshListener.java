/*
 * Passes a pull-to-refresh gesture to the follow/fans fragment, which turns off load-more and
 * reloads the list from the start.
 */
package com.eltarex.youle.fragment.mine;

import android.support.v4.widget.SwipeRefreshLayout;

class AttentionRefreshListener
        implements SwipeRefreshLayout.OnRefreshListener
{
    final AttentionAndFansFragment fragment;

    AttentionRefreshListener(AttentionAndFansFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refresh();
    }
}
