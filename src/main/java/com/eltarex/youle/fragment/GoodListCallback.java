package com.eltarex.youle.fragment;

import a.av;
import a.g;
import a.j;

import android.view.View;

import com.eltarex.youle.adapter.GoodHeaderAdapter;
import com.eltarex.youle.bean.GoodListEntity;
import com.eltarex.youle.bean.GoodListResponse;

import java.util.List;

/**
 * Shows the "great" users strip only when the list is non-null and has at least one entry.
 * Otherwise the layout keeps its current visibility.
 */
class GoodListCallback implements j<GoodListResponse> {
    final DetailFragment fragment;

    GoodListCallback(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(g<GoodListResponse> call, av<GoodListResponse> response) {
        List<GoodListEntity> list = response.a().getData();
        if (list != null && list.size() != 0) {
            fragment.greatLayout.setVisibility(View.VISIBLE);
            GoodHeaderAdapter adapter = new GoodHeaderAdapter(list);
            fragment.goodRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void a(g<GoodListResponse> call, Throwable t) {

    }
}
