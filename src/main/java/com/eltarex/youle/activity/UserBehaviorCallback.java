package com.eltarex.youle.activity;

import com.eltarex.youle.bean.UserBehaviorResponse;
import com.eltarex.youle.util.ToastUtil;

import a.av;
import a.g;
import a.j;

/**
 * Result of a user action report such as a like; only shows a message.
 */
class UserBehaviorCallback implements j<UserBehaviorResponse> {
    final CommentDetailActivity activity;

    UserBehaviorCallback(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g<UserBehaviorResponse> call, av<UserBehaviorResponse> response) {
        UserBehaviorResponse userBehaviorResponse = response.a();
        // Status 0 is treated as the case that carries a message for the user; other statuses stay
        // silent.
        if (userBehaviorResponse != null && userBehaviorResponse.status == 0) {
            ToastUtil.showMessage(userBehaviorResponse.msg);
        }
    }

    @Override
    public void a(g<UserBehaviorResponse> call, Throwable t) {

    }
}
