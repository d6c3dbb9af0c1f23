package com.eltarex.youle.fragment.mine;

import a.av;

import android.view.View;

import com.eltarex.youle.bean.QueryPersonalCountResponse;

/**
 * Shows the comment count once the count request returns; failures leave the count hidden.
 */
class CommentCountCallback implements a.j<QueryPersonalCountResponse> {
    final MineCommentFragment fragment;

    CommentCountCallback(MineCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(a.g<QueryPersonalCountResponse> call, av<QueryPersonalCountResponse> response) {
        QueryPersonalCountResponse queryPersonalCountResponse = response.a();
        if (queryPersonalCountResponse != null) {
            fragment.countText.setVisibility(View.VISIBLE);
            fragment.countText.setText(String.format("%s篇评论", queryPersonalCountResponse.getData().getCount()));
        }
    }

    @Override
    public void a(a.g<QueryPersonalCountResponse> call, Throwable t) {

    }
}
