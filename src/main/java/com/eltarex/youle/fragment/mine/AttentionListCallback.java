/*
 * Puts one page of the attention or fans list from the server into AttentionAndFansFragment. Page
 * 1 replaces the fragment's items, or shows an empty view with a tip chosen by list kind and by
 * whether the list is the user's own. Later pages are appended through the adapter. After any page
 * that is not an empty first page, the row count decides whether load-more stays open.
 */
package com.eltarex.youle.fragment.mine;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.eltarex.youle.bean.AttentionAndFansEntity;
import com.eltarex.youle.bean.AttentionandFansListResponse;

import java.util.List;

class AttentionListCallback implements Callback<AttentionandFansListResponse> {
    final AttentionAndFansFragment fragment;
    /**
     * Page 1 means a fresh load that replaces the list; any other value appends to it.
     */
    final int page;

    AttentionListCallback(AttentionAndFansFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onResponse(Call<AttentionandFansListResponse> call, Response<AttentionandFansListResponse> response) {
        // A missing body fails the load like a network error.
        if (response.body() == null) {
            onFailure(call, null);
            return;
        }
        List<AttentionAndFansEntity> data = response.body().getData();
        // The spinner is stopped before branching, so every non-null reply clears it.
        fragment.refreshLayout.setRefreshing(false);
        if (page == 1) {
            // The old rows are cleared before the empty check, so an empty first page leaves none
            // behind.
            fragment.items.clear();
            if (data == null || data.size() == 0) {
                if ("attention".equals(fragment.action)) {
                    if (fragment.isSelf) {
                        fragment.tipText.setText("看到自己喜欢的作者，要记得关注哦!");
                    } else {
                        fragment.tipText.setText("该用户没有关注任何内容!");
                    }
                } else {
                    if (fragment.isSelf) {
                        fragment.tipText.setText("多转发、多评论、就能获得更多粉丝哦！");
                    } else {
                        fragment.tipText.setText("该用户还没有粉丝哦！");
                    }
                }
                fragment.adapter.setEmptyView(fragment.emptyView);
                // Returning here skips the page-size check below, so load-more keeps whatever
                // state it had.
                return;
            }
            // Inserting at index 0 into the list that was just cleared gives the same order as
            // appending, and the fragment's own list is then handed to the adapter.
            fragment.items.addAll(0, data);
            fragment.adapter.setNewData(fragment.items);
            fragment.adapter.setEnableLoadMore(true);
        } else {
            // A later page with no list ends paging like an empty one.
            if (data == null || data.size() == 0) {
                fragment.adapter.loadMoreEnd(false);
            } else {
                fragment.adapter.addData(data);
                fragment.adapter.loadMoreComplete();
            }
        }
        // Ten rows is the page-size threshold: a page of 7 rows turns load-more off, while a page
        // of 10 turns it on and marks the current load complete.
        if (data == null || data.size() < 10) {
            fragment.adapter.setEnableLoadMore(false);
        } else {
            fragment.adapter.setEnableLoadMore(true);
            fragment.adapter.loadMoreComplete();
        }
    }

    @Override
    public void onFailure(Call<AttentionandFansListResponse> call, Throwable t) {
        // On failure the refresh spinner stops and the list keeps its current rows; a failed later
        // page marks load-more failed so it can be retried.
        fragment.refreshLayout.setRefreshing(false);
        if (page != 1) {
            fragment.adapter.loadMoreFail();
        }
    }
}
