package com.eltarex.youle.fragment;

import a.av;
import a.g;
import a.j;

import com.eltarex.youle.bean.AddCommentResponse;
import com.eltarex.youle.bean.CommentsEntity;

import java.util.List;

/**
 * Takes the comment list returned after posting a comment and replaces the whole shown list with
 * it.
 */
class AddCommentCallback implements j<AddCommentResponse> {
    final DetailFragment fragment;

    AddCommentCallback(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(g<AddCommentResponse> call, av<AddCommentResponse> response) {
        // A null body leaves the list, the input text and the keyboard as they were.
        if (response.a() != null) {
            List<CommentsEntity> list = response.a().getData();
            fragment.comments.clear();
            if (list.size() == 0 && !fragment.loadedAll) {
                fragment.loadedAll = true;
                fragment.commentAdapter.addHeaderView(fragment.emptyView);
            } else if (fragment.loadedAll) {
                fragment.commentAdapter.removeHeaderView(fragment.emptyView);
            }
            fragment.comments.addAll(list);
            fragment.commentAdapter.notifyDataSetChanged();

            // The input is cleared and the keyboard hidden only after a successful reply.
            fragment.commentInput.setText("");
            com.yinglan.keyboard.a_2.b(fragment.getActivity());
        }
    }

    @Override
    public void a(g<AddCommentResponse> call, Throwable t) {
    }

}
