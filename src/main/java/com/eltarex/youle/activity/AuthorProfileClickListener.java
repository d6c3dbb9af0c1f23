/*
 * Opens the personal homepage screen for the author of the comment shown in CommentDetailActivity,
 * passing that author's user id under the "authorId" extra.
 */
package com.eltarex.youle.activity;

import android.content.Intent;
import android.view.View;

/**
 * 查看作者的个人主页
 */
class AuthorProfileClickListener implements View.OnClickListener {
    final CommentDetailActivity activity;

    AuthorProfileClickListener(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PersonalHomepageActivity.class);
        intent.putExtra("authorId", activity.comment.getUserid());
        activity.startActivity(intent);
    }
}
