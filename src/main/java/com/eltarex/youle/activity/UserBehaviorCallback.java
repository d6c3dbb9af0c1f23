/*
 * Handles the server reply to a user behaviour report. Only a reply with status 0 has a visible
 * effect, showing the server's message; other statuses, empty bodies and failed calls are ignored.
 */
package com.eltarex.youle.activity;

import com.eltarex.youle.bean.UserBehaviorResponse;
import com.eltarex.youle.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UserBehaviorCallback implements Callback<UserBehaviorResponse> {
    final CommentDetailActivity activity;

    UserBehaviorCallback(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<UserBehaviorResponse> call, Response<UserBehaviorResponse> response) {
        UserBehaviorResponse userBehaviorResponse = response.body();
        if (userBehaviorResponse != null && userBehaviorResponse.status == 0) {
            ToastUtil.showMessage(userBehaviorResponse.msg);
        }
    }

    @Override
    public void onFailure(Call<UserBehaviorResponse> call, Throwable t) {

    }
}
