package com.eltarex.youle.fragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.view.View;

import com.eltarex.youle.adapter.GoodHeaderAdapter;
import com.eltarex.youle.bean.GoodListEntity;
import com.eltarex.youle.bean.GoodListResponse;

import java.util.List;

/**
 * Shows the "great" users strip only when the body and its list are non-null and the list has at
 * least one entry.
 * Otherwise the layout keeps its current visibility.
 */
class GoodListCallback implements Callback<GoodListResponse> {
    final DetailFragment fragment;

    GoodListCallback(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<GoodListResponse> call, Response<GoodListResponse> response) {
        List<GoodListEntity> list = response.body() == null ? null : response.body().getData();
        if (list != null && list.size() != 0) {
            fragment.greatLayout.setVisibility(View.VISIBLE);
            GoodHeaderAdapter adapter = new GoodHeaderAdapter(list);
            fragment.goodRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onFailure(Call<GoodListResponse> call, Throwable t) {

    }
}
