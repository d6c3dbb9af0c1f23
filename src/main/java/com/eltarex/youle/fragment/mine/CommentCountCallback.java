/*
 * Shows the number of comments in MineCommentFragment's count text once the count query returns,
 * formatting the count with a fixed suffix.
 */
package com.eltarex.youle.fragment.mine;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.view.View;

import com.eltarex.youle.bean.QueryPersonalCountResponse;

class CommentCountCallback implements Callback<QueryPersonalCountResponse> {
    final MineCommentFragment fragment;

    CommentCountCallback(MineCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<QueryPersonalCountResponse> call, Response<QueryPersonalCountResponse> response) {
        QueryPersonalCountResponse queryPersonalCountResponse = response.body();
        // The count text becomes visible only when a body with data arrives. A null body, missing
        // data or a failed call leave the text exactly as it was.
        if (queryPersonalCountResponse != null && queryPersonalCountResponse.getData() != null) {
            fragment.countText.setVisibility(View.VISIBLE);
            // The count is placed through %s, so whatever getCount returns is shown as text.
            fragment.countText.setText(String.format("%s篇评论", queryPersonalCountResponse.getData().getCount()));
        }
    }

    @Override
    public void onFailure(Call<QueryPersonalCountResponse> call, Throwable t) {

    }
}
