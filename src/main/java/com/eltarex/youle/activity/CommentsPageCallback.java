package com.eltarex.youle.activity;

import com.eltarex.youle.bean.CommentsEntity;
import com.eltarex.youle.bean.CommentsResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 评论
 */
class CommentsPageCallback implements Callback<CommentsResponse> {
    /**
     * Handles one page of comments; page 1 replaces the list and later pages append.
     */
    final CommentDetailActivity activity;
    final int page;

    CommentsPageCallback(CommentDetailActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onResponse(Call<CommentsResponse> call, Response<CommentsResponse> response) {
        // A missing body fails the load like a network error.
        if (response.body() == null) {
            onFailure(call, null);
            return;
        }
        List<CommentsEntity> datas = response.body().getData();

        if (page == 1) {
            activity.commentList.clear();
        }
        if (datas != null) {
            activity.commentList.addAll(datas);
        }
        activity.adapter.setNewData(activity.commentList);
        // A page with fewer than 10 items, or none, is treated as the last one, so the page size
        // is taken to be 10.
        if (datas == null || datas.size() < 10) {
            activity.adapter.loadMoreEnd();
        } else {
            // Load-more is re-enabled, because a page-1 reload may follow an earlier end state.
            activity.adapter.setEnableLoadMore(true);
            activity.adapter.loadMoreComplete();
        }
    }

    @Override
    public void onFailure(Call<CommentsResponse> call, Throwable t) {
        // Marks the load as failed so the user can tap to retry.
        activity.adapter.loadMoreFail();
    }
}
