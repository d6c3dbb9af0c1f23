/*
 * Puts one page of the collect or post list into CollectAndPostFragment. Mode "down" is a refresh
 * that replaces the items; any other mode appends a page through the adapter's load-more. A null
 * body shows a load-fail view only when nothing is listed yet. Otherwise a non-empty refresh, or
 * any appended page, sets paging from the row count: ten rows or more keeps load-more open.
 */
package com.eltarex.youle.fragment.mine;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.view.LayoutInflater;
import android.view.View;

import com.nq.nh.R;
import com.orhanobut.logger.Logger;
import com.eltarex.youle.bean.DataListEntity;
import com.eltarex.youle.bean.DataListResponse;

import java.util.List;

class CollectPostListCallback implements Callback<DataListResponse> {
    final CollectAndPostFragment fragment;
    /**
     * Any mode other than "down" is treated as an append.
     */
    final String mode;

    CollectPostListCallback(CollectAndPostFragment fragment, String mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onResponse(Call<DataListResponse> call, Response<DataListResponse> response) {
        fragment.refreshLayout.setRefreshing(false);
        DataListResponse dataListResponse = response.body();
        if (dataListResponse == null) {
            // The fail view is set only on an empty list, so rows already on screen stay visible.
            if (fragment.items == null || fragment.items.size() == 0) {
                View loadFailView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.load_fail_view, null);
                fragment.adapter.setEmptyView(loadFailView);
            }
            // A failed append marks load-more as failed so it can be retried; a failed refresh
            // leaves load-more alone.
            if (!mode.equals("down")) {
                fragment.adapter.loadMoreFail();
            }
        } else {
            List<DataListEntity> data = response.body().getData();
            if (mode.equals("down")) {
                fragment.items.clear();
                if (data == null || data.size() == 0) {
                    // A contentType of "collectList" picks the collect tips, and any other type
                    // picks the post tips; isSelf chooses between the own-page text and the
                    // other-user text.
                    if (fragment.contentType.equals("collectList")) {
                        if (fragment.isSelf) {
                            fragment.tipText.setText("看到自己喜欢的帖子，要记得收藏哦！");
                        } else {
                            fragment.tipText.setText("TA没有收藏任何帖子");
                        }
                    } else {
                        if (fragment.isSelf) {
                            fragment.tipText.setText("内测期间\n该功能目前仅对部分受邀用户开放，敬请期待！");
                        } else {
                            fragment.tipText.setText("创作需要灵感，TA还在酝酿中");
                        }
                    }
                    fragment.adapter.setEmptyView(fragment.emptyView);
                    // Returning here keeps the page-size step below from running on an empty
                    // refresh.
                    return;
                }
                fragment.items.addAll(0, data);
                fragment.adapter.setNewData(fragment.items);
                fragment.adapter.notifyDataSetChanged();
                fragment.adapter.setEnableLoadMore(true);
            } else {
                // An appended page with no list, or an empty one, ends paging.
                if (data == null || data.size() == 0) {
                    fragment.adapter.loadMoreEnd(false);
                } else {
                    fragment.adapter.addData(data);
                    fragment.adapter.loadMoreComplete();
                }
            }
            // A refresh that returns 6 rows ends paging at once with loadMoreEnd(false), while 10
            // or more rows keep load-more enabled and complete.
            if (data == null || data.size() < 10) {
                fragment.adapter.loadMoreEnd(false);
            } else {
                fragment.adapter.setEnableLoadMore(true);
                fragment.adapter.loadMoreComplete();
            }
            Logger.d("");
        }
    }

    @Override
    public void onFailure(Call<DataListResponse> call, Throwable t) {
        Logger.d("");
        // A failed refresh stops the spinner and re-enables load-more, and a failed append marks
        // load-more as failed; in both cases the current rows are kept.
        if (mode.equals("down")) {
            fragment.refreshLayout.setRefreshing(false);
            fragment.adapter.setEnableLoadMore(true);
        } else {
            fragment.adapter.loadMoreFail();
        }
    }
}
