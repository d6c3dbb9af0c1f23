package com.eltarex.youle.adapter;

import retrofit2.Response;

import com.eltarex.youle.bean.UserBehaviorResponse;
import com.eltarex.youle.util.ToastUtil;

/**
 * Shows the server message only when the status is 0. Network failures are ignored without any
 * message.
 */
class ChildCommentBehaviorCallback implements retrofit2.Callback<UserBehaviorResponse> {
    final ChildCommentAdapter adapter;

    ChildCommentBehaviorCallback(ChildCommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(retrofit2.Call<UserBehaviorResponse> call, Response<UserBehaviorResponse> response) {
        UserBehaviorResponse data = response.body();
        if (data != null && data.status == 0) {
            ToastUtil.show(data.msg);
        }
    }

    @Override
    public void onFailure(retrofit2.Call<UserBehaviorResponse> call, Throwable t) {

    }
}
