/*
 * Handles the server reply to posting a comment on the comment detail screen. When a body arrives,
 * it raises the comment count shown in the header, replaces the activity's comment list with the
 * returned data, and refreshes the adapter. It then clears the input and hides the soft keyboard.
 * An empty body or a failed call leaves the screen unchanged.
 */
package com.eltarex.youle.activity;

import com.eltarex.youle.bean.AddCommentResponse;
import com.eltarex.youle.bean.CommentsEntity;
import com.eltarex.youle.util.CounterUtil;
import com.yinglan.keyboard.HideUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AddCommentCallback implements Callback<AddCommentResponse> {
    final CommentDetailActivity activity;

    AddCommentCallback(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<AddCommentResponse> call, Response<AddCommentResponse> response) {
        if (response.body() != null) {
            activity.comment.setCnt(CounterUtil.incrementString(activity.comment.getCnt()));
            activity.commentCountView.setText("全部评论(" + activity.comment.getCnt() + ")");

            List<CommentsEntity> newComments = response.body().getData();
            // The list is cleared before adding, so the reply's data becomes the whole list
            // instead of being appended.
            activity.commentList.clear();
            activity.commentList.addAll(newComments);
            activity.adapter.notifyDataSetChanged();

            activity.commentInput.setText("");
            HideUtil.hideSoftKeyboard(activity);
        }
    }

    @Override
    public void onFailure(Call<AddCommentResponse> call, Throwable t) {

    }
}
