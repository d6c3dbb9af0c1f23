package com.eltarex.youle.activity;

import com.eltarex.youle.bean.GoodListResponse;

/**
 * Replaces the whole list with the server data. A null body throws here.
 */
class GoodListCallback implements a.j<GoodListResponse> {
    final GreateActivity greateActivity;

    GoodListCallback(GreateActivity greateActivity1) {
        greateActivity =greateActivity1;
    }

    @Override
    public void a(a.g<GoodListResponse> call, a.av<GoodListResponse> response) {
        GoodListResponse result = response.a();
        greateActivity.goodList = result.getData();
        greateActivity.adapter.setNewData(greateActivity.goodList);
    }

    @Override
    public void a(a.g<GoodListResponse> call, Throwable t) {

    }
}
