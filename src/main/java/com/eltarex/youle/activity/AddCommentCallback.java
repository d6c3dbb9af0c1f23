package com.eltarex.youle.activity;

import com.eltarex.youle.bean.AddCommentResponse;
import com.eltarex.youle.bean.CommentsEntity;
import com.eltarex.youle.util.CounterUtil;
import com.yinglan.keyboard.a_2;

import java.util.List;

import a.av;
import a.g;
import a.j;

/**
 * Result of posting a comment; the server returns the full comment list, which replaces the local
 * list.
 */
class AddCommentCallback implements j<AddCommentResponse> {
    final CommentDetailActivity activity;

    AddCommentCallback(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g<AddCommentResponse> call, av<AddCommentResponse> response) {
        // A response without a body changes nothing, so the input text stays for another try.
        if (response.a() != null) {
            // The counter is bumped locally instead of being read back from the server.
            activity.comment.setCnt(CounterUtil.incrementString(activity.comment.getCnt()));

            List<CommentsEntity> newComments = response.a().getData();
            // Clearing before adding all makes the server list the only content, so entries are
            // not doubled.
            activity.commentList.clear();
            activity.commentList.addAll(newComments);
            activity.adapter.notifyDataSetChanged();

            activity.commentInput.setText("");
            // Runs after the input is cleared.
            a_2.b(activity);
        }
    }

    @Override
    public void a(g<AddCommentResponse> call, Throwable t) {

    }
}
