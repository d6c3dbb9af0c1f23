/*
 * Puts one page of a user's comments into MineCommentFragment. Mode "down" replaces the comments
 * with the first page, and any other mode appends through load-more. Here the page-size check runs
 * only on a refresh, and a null body shows a fail view without touching the load-more state.
 */
package com.eltarex.youle.fragment.mine;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.view.LayoutInflater;
import android.view.View;

import com.nq.nh.R;
import com.orhanobut.logger.Logger;
import com.eltarex.youle.bean.PersonalCenterCommentListEntity;
import com.eltarex.youle.bean.PersonalCenterCommentListResponse;

import java.util.List;

class CommentListCallback implements Callback<PersonalCenterCommentListResponse> {
    final MineCommentFragment fragment;
    final String mode;

    CommentListCallback(MineCommentFragment fragment, String mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onResponse(Call<PersonalCenterCommentListResponse> call, Response<PersonalCenterCommentListResponse> response) {
        // The spinner is stopped for every reply, including a reply with a null body.
        fragment.refreshLayout.setRefreshing(false);
        PersonalCenterCommentListResponse personalCenterCommentListResponse = response.body();
        if (personalCenterCommentListResponse == null) {
            // The fail view is used only when no comments are shown yet, so existing rows stay.
            if (fragment.comments == null || fragment.comments.size() == 0) {
                View loadFailView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.load_fail_view, null);
                fragment.adapter.setEmptyView(loadFailView);
            }
        } else {
            List<PersonalCenterCommentListEntity> data = response.body().getData();
            if (mode.equals("down")) {
                fragment.comments.clear();
                if (data == null || data.size() == 0) {
                    // isSelf picks the empty-list tip for the user's own page or for another
                    // user's page.
                    if (fragment.isSelf) {
                        fragment.tipText.setText("光看不发言，把妹没有钱");
                    } else {
                        fragment.tipText.setText("这家伙很懒，一个字都没有留下");
                    }
                    fragment.adapter.setEmptyView(fragment.emptyView);
                    // Returning here leaves the load-more state as it was for an empty refresh.
                    return;
                }
                fragment.comments.addAll(0, data);
                fragment.adapter.setNewData(fragment.comments);
                fragment.adapter.notifyDataSetChanged();
                // A refresh that returns 7 comments ends paging at once, while 10 or more keep
                // load-more enabled and complete.
                if (data.size() < 10) {
                    fragment.adapter.loadMoreEnd();
                } else {
                    fragment.adapter.setEnableLoadMore(true);
                    fragment.adapter.loadMoreComplete();
                }
            } else {
                // An appended page with no list, or an empty one, ends paging.
                if (data == null || data.size() == 0) {
                    fragment.adapter.loadMoreEnd(false);
                } else {
                    fragment.adapter.addData(data);
                    fragment.adapter.loadMoreComplete();
                }
            }
            Logger.d("");
        }
    }

    @Override
    public void onFailure(Call<PersonalCenterCommentListResponse> call, Throwable t) {
        Logger.d("");
        // A failed refresh stops the spinner and re-enables load-more, and a failed append marks
        // load-more as failed so it can be retried.
        if (mode.equals("down")) {
            fragment.refreshLayout.setRefreshing(false);
            fragment.adapter.setEnableLoadMore(true);
        } else {
            fragment.adapter.loadMoreFail();
        }
    }
}
