package com.eltarex.youle.fragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.eltarex.youle.bean.UserBehaviorResponse;
import com.eltarex.youle.util.ToastUtil;

/**
 * Applies a like or an unlike locally once the server replies.
 */
class UserBehaviorCallback implements Callback<UserBehaviorResponse> {
    final DetailFragment fragment;
    final String behavior;

    UserBehaviorCallback(DetailFragment fragment, String behavior) {
        this.fragment = fragment;
        this.behavior = behavior;
    }

    @Override
    public void onResponse(Call<UserBehaviorResponse> call, Response<UserBehaviorResponse> response) {
        UserBehaviorResponse entity = response.body();

        // Status 0 with a body means the server refused the action, so its message is shown and no
        // state changes. A null body changes nothing; any other reply marks the action as done.
        if (entity != null && entity.status == 0) {
            ToastUtil.show(entity.msg);
        } else if (entity != null && behavior.equals("unlike")) {
            fragment.entity.setUnlike("1");
            fragment.buryImage.setSelected(true);
            fragment.goodView.show(fragment.buryText);
        } else if (entity != null && behavior.equals("great")) {
            fragment.entity.setIsGreat("1");
            fragment.goodImage.setSelected(true);
            fragment.goodView.show(fragment.goodText);
        }
    }

    @Override
    public void onFailure(Call<UserBehaviorResponse> call, Throwable t) {

    }

}
