/*
 * Retrofit callback for one recommend-list request on HomeRecommendFragment, reading and writing
 * the fragment's list, adapter and paging fields directly. The action set at construction decides
 * how results merge: "down" is a pull-to-refresh that puts new items at the top, and any other
 * value is a load-more that appends them. After a good response it sets the paging state, then
 * loads ads, then saves the cache, in that order.
 */
package com.eltarex.youle.fragment.home;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nq.nh.R;
import com.eltarex.youle.bean.DataListResponse;
import com.eltarex.youle.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class RecommendDataCallback
        implements Callback<DataListResponse> {
    final HomeRecommendFragment fragment;
    final String action;

    RecommendDataCallback(HomeRecommendFragment fragment, String action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onFailure(Call<DataListResponse> call, Throwable throwable) {
        // On failure the spinner stops in both modes; a failed refresh turns load-more back on,
        // and a failed page marks load-more as failed.
        fragment.swipeRefreshLayout.setRefreshing(false);
        if (action.equals("down")) {
            fragment.adapter.setEnableLoadMore(true);
            return;
        } else {
            fragment.adapter.loadMoreFail();
            return;
        }
    }

    @Override
    public void onResponse(Call<DataListResponse> call, Response<DataListResponse> response) {
        fragment.swipeRefreshLayout.setRefreshing(false);
        DataListResponse body = response.body();
        // With no body, an empty list gets the load-fail view, while a non-empty list is left
        // unchanged and only redrawn.
        if (body == null) {
            if (fragment.dataList == null || fragment.dataList.size() == 0) {
                View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.load_fail_view, null);
                fragment.adapter.setEmptyView(view);
                return;
            } else {
                fragment.adapter.notifyDataSetChanged();
                return;
            }
        }
        // Status 0 takes an early exit: a non-empty current list is set on the adapter again and
        // the server's message is shown.
        if (body.status == 0) {
            if (fragment.dataList != null && fragment.dataList.size() != 0) {
                fragment.adapter.setNewData(fragment.dataList);
            }
            ToastUtil.show(body.msg);
            return;
        }
        // A missing list counts as an empty one.
        List data = response.body().getData() == null ? new ArrayList() : response.body().getData();
        if (action.equals("down")) {
            fragment.swipeRefreshLayout.setRefreshing(false);
            // On the attention tab a refresh replaces the list rather than prepending to it; with
            // 3 new items, the list holds exactly those 3 after the addAll below.
            if (fragment.contentType.equals("attention")) {
                fragment.dataList.clear();
                if (data == null || data.size() == 0) {
                    View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.recommend_empty_view, null);
                    ((TextView) view.findViewById(R.id.tv_action)).setOnClickListener(new MainRetryClickListener(this));
                    fragment.adapter.setEmptyView(view);
                    return;
                }
            }
            if (data.size() == 0) {
                fragment.showToast("\u6682\u65e0\u65b0\u5185\u5bb9");
            } else if (fragment.contentType.equals("attention")) {
                fragment.showToast("\u5df2\u5237\u65b0");
            } else {
                fragment.showToast(new StringBuilder().append(data.size()).append("\u6761\u65b0\u5185\u5bb9").toString());
            }
            // dataList must be non-null here; new items go in at index 0, and then the view jumps
            // to the top.
            fragment.dataList.addAll(0, data);
            fragment.adapter.setNewData(fragment.dataList);
            fragment.scrollToPosition(0);
        } else {
            fragment.dataList.addAll(data);
            fragment.adapter.setNewData(fragment.dataList);
        }
        // In load mode 2, a page with fewer than 10 items marks the end: 7 items gives
        // loadMoreState 2, while 10 or more gives 1.
        if (fragment.loadMode == 2) {
            if (data.size() < 10) {
                fragment.loadMoreState = 2;
            } else {
                fragment.loadMoreState = 1;
            }
        }
        fragment.loadAd();
        fragment.saveCache();
    }
}
