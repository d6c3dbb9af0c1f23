/*
 * Fills GreateActivity's list from a server reply. The same list object is stored in goodList and
 * given to the adapter. Because of that, row positions that other listeners pass to goodList.get
 * refer to the rows on screen. Network failures are ignored.
 */
package com.eltarex.youle.activity;

import com.eltarex.youle.bean.GoodListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Replaces the whole list with the server data. A null body changes nothing.
 */
class GoodListCallback implements Callback<GoodListResponse> {
    final GreateActivity greateActivity;

    GoodListCallback(GreateActivity greateActivity) {
        this.greateActivity = greateActivity;
    }

    @Override
    public void onResponse(Call<GoodListResponse> call, Response<GoodListResponse> response) {
        GoodListResponse result = response.body();
        if (result == null) {
            return;
        }
        greateActivity.goodList = result.getData();
        greateActivity.adapter.setNewData(greateActivity.goodList);
    }

    @Override
    public void onFailure(Call<GoodListResponse> call, Throwable t) {

    }
}
