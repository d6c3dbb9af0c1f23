/*
 * Starts the detail screen once its data arrives. The entity is stored on the activity first,
 * because the pager setup, the display, the follow-status query and the count request that follow
 * all read it. If there is no data, or the call fails, none of these run.
 */
package com.eltarex.youle.activity;

import com.eltarex.youle.bean.DataDetailResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SingleDetailDataCallback implements Callback<DataDetailResponse> {
    final SingleDetailActivity activity;

    SingleDetailDataCallback(SingleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<DataDetailResponse> call, Response<DataDetailResponse> response) {
        if (response.body() != null && response.body().getData() != null) {
            activity.detailEntity = response.body().getData();
            activity.setupViewPager();
            activity.showEntity(activity.detailEntity);
            activity.requestAttention(activity.detailEntity, "queryAttention");
            activity.loadPersonalCount(activity.detailEntity);
        }
    }

    @Override
    public void onFailure(Call<DataDetailResponse> call, Throwable t) {

    }
}
