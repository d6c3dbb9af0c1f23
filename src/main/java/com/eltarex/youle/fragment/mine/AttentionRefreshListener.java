package com.eltarex.youle.fragment.mine;

/**
 * Pull-to-refresh reloads the list from the first page and turns load-more off meanwhile.
 */
class AttentionRefreshListener
        implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener
{
    final AttentionAndFansFragment fragment;

    AttentionRefreshListener(AttentionAndFansFragment attentionandfansfragment)
    {
        fragment = attentionandfansfragment;
    }

    @Override
    public void onRefresh() {
        fragment.refresh();
    }
}
