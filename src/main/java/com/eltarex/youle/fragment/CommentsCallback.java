package com.eltarex.youle.fragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.orhanobut.logger.Logger;
import com.eltarex.youle.bean.CommentsEntity;
import com.eltarex.youle.bean.CommentsResponse;

import java.util.List;

/**
 * Handles one page of the comment list. Page 1 replaces the list; later pages append to it.
 */
class CommentsCallback implements Callback<CommentsResponse> {
    final int page;
    final DetailFragment fragment;

    CommentsCallback(DetailFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onResponse(Call<CommentsResponse> call, Response<CommentsResponse> response) {
        // A missing body fails the load like a network error.
        if (response.body() == null) {
            onFailure(call, null);
            return;
        }
        List<CommentsEntity> list = response.body().getData();
        // A first page starts a fresh list, so the comments held so far are dropped. The empty
        // view is added once while the list is empty and removed when a later first page has
        // comments.
        if (page == 1) {
            fragment.comments.clear();
            if (list.size() == 0 && !fragment.emptyViewShown) {
                fragment.emptyViewShown = true;
                fragment.commentAdapter.addHeaderView(fragment.emptyView);
            } else if (list.size() != 0 && fragment.emptyViewShown) {
                fragment.emptyViewShown = false;
                fragment.commentAdapter.removeHeaderView(fragment.emptyView);
            }
        }

        if (fragment.showFlag) {
            fragment.showFlag = false;
            fragment.scrollToPosition(1);
        }

        fragment.comments.addAll(list);
        fragment.commentAdapter.setNewData(fragment.comments);

        // A page with fewer than 10 items is taken as the last one, so load-more is switched off.
        // Example: 7 items ends paging, while 10 items keeps it on.
        if (list.size() < 10) {
            fragment.commentAdapter.loadMoreEnd();
        } else {
            fragment.commentAdapter.setEnableLoadMore(true);
            fragment.commentAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onFailure(Call<CommentsResponse> call, Throwable t) {
        // On failure the adapter is told so, and it can offer a retry of the same page.
        Logger.d("");
        fragment.commentAdapter.loadMoreFail();
    }

}
