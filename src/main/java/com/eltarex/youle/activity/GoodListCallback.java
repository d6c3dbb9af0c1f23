package com.eltarex.youle.activity;

import com.eltarex.youle.bean.GoodListResponse;

/**
 * Replaces the whole list with the server data. A null body throws here.
 */
class GoodListCallback implements retrofit2.Callback<GoodListResponse> {
    final GreateActivity greateActivity;

    GoodListCallback(GreateActivity greateActivity) {
        this.greateActivity = greateActivity;
    }

    @Override
    public void onResponse(retrofit2.Call<GoodListResponse> call, retrofit2.Response<GoodListResponse> response) {
        GoodListResponse result = response.body();
        if (result == null) {
            return;
        }
        greateActivity.goodList = result.getData();
        greateActivity.adapter.setNewData(greateActivity.goodList);
    }

    @Override
    public void onFailure(retrofit2.Call<GoodListResponse> call, Throwable t) {

    }
}
