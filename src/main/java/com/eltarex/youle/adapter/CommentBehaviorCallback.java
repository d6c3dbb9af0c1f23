package com.eltarex.youle.adapter;

import a.av;

import com.eltarex.youle.bean.UserBehaviorResponse;
import com.eltarex.youle.util.ToastUtil;

/**
 * Shows the server message only when the status is 0. Network failures are ignored without any
 * message.
 */
class CommentBehaviorCallback implements a.j<UserBehaviorResponse> {
    final CommentAdapter adapter;

    CommentBehaviorCallback(CommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(a.g<UserBehaviorResponse> call, av<UserBehaviorResponse> response) {
        UserBehaviorResponse data = response.a();
        if (data != null && data.status == 0) {
            ToastUtil.show(data.msg);
        }
    }

    @Override
    public void a(a.g<UserBehaviorResponse> call, Throwable t) {

    }
}
