/*
 * Rebuilds the comment list of a DetailFragment from the reply to a posted comment. The returned
 * list replaces the fragment's comments, and the empty-view header is added or removed to match.
 * The input box is then cleared and the soft keyboard hidden. A missing body or a failed call
 * changes nothing.
 */
package com.eltarex.youle.fragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.yinglan.keyboard.HideUtil;
import com.eltarex.youle.bean.AddCommentResponse;
import com.eltarex.youle.bean.CommentsEntity;

import java.util.List;

class AddCommentCallback implements Callback<AddCommentResponse> {
    final DetailFragment fragment;

    AddCommentCallback(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<AddCommentResponse> call, Response<AddCommentResponse> response) {
        if (response.body() != null) {
            List<CommentsEntity> list = response.body().getData();
            // The reply carries the whole list, so the held comments are cleared before the new
            // ones are added. emptyViewShown keeps the header from being added twice: it is added
            // only for an empty list while not shown, and removed only when comments arrive while
            // it is shown.
            fragment.comments.clear();
            if (list.size() == 0 && !fragment.emptyViewShown) {
                fragment.emptyViewShown = true;
                fragment.commentAdapter.addHeaderView(fragment.emptyView);
            } else if (list.size() != 0 && fragment.emptyViewShown) {
                fragment.emptyViewShown = false;
                fragment.commentAdapter.removeHeaderView(fragment.emptyView);
            }
            fragment.comments.addAll(list);
            fragment.commentAdapter.notifyDataSetChanged();

            // This runs only when a body arrived, so a failed post keeps the typed text and the
            // keyboard open.
            fragment.commentInput.setText("");
            HideUtil.hideSoftKeyboard(fragment.getActivity());
        }
    }

    @Override
    public void onFailure(Call<AddCommentResponse> call, Throwable t) {
    }

}
