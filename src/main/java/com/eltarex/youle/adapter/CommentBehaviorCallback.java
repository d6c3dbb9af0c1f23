/*
 * Receives the server reply to a behavior report for a top-level comment and shows the reply's msg
 * through ToastUtil when a body is present with status 0; other statuses and failures are silent.
 */
package com.eltarex.youle.adapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.eltarex.youle.bean.UserBehaviorResponse;
import com.eltarex.youle.util.ToastUtil;

class CommentBehaviorCallback implements Callback<UserBehaviorResponse> {
    final CommentAdapter adapter;

    CommentBehaviorCallback(CommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(Call<UserBehaviorResponse> call, Response<UserBehaviorResponse> response) {
        // A null body, which Retrofit gives for non-2xx replies, is skipped by the check below.
        UserBehaviorResponse data = response.body();
        if (data != null && data.status == 0) {
            ToastUtil.show(data.msg);
        }
    }

    @Override
    public void onFailure(Call<UserBehaviorResponse> call, Throwable t) {

    }
}
