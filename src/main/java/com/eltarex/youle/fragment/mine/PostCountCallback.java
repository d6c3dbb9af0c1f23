/*
 * Shows the post count or collect count in CollectAndPostFragment's count text once the count
 * query returns. The suffix is picked from the fragment's contentType.
 */
package com.eltarex.youle.fragment.mine;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.view.View;

import com.eltarex.youle.bean.QueryPersonalCountResponse;

class PostCountCallback implements Callback<QueryPersonalCountResponse> {
    final CollectAndPostFragment fragment;

    PostCountCallback(CollectAndPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<QueryPersonalCountResponse> call, Response<QueryPersonalCountResponse> response) {
        QueryPersonalCountResponse queryPersonalCountResponse = response.body();
        if (queryPersonalCountResponse != null && queryPersonalCountResponse.getData() != null) {
            fragment.countText.setVisibility(View.VISIBLE);
            // The text is made visible before the type check, so a contentType other than
            // "contentList" or "collectList" shows the count text without changing what it already
            // says.
            if ("contentList".equals(fragment.contentType))
                fragment.countText.setText(String.format("%s篇发帖", queryPersonalCountResponse.getData().getCount()));
            else if ("collectList".equals(fragment.contentType))
                fragment.countText.setText(String.format("%s篇收藏", queryPersonalCountResponse.getData().getCount()));
        }
    }

    /**
     * A failed count query is ignored, and the count text keeps its earlier visibility and text.
     */
    @Override
    public void onFailure(Call<QueryPersonalCountResponse> call, Throwable t) {

    }
}
