package com.eltarex.youle.fragment;

import a.av;
import a.g;
import a.j;

import com.eltarex.youle.bean.UserBehaviorResponse;
import com.eltarex.youle.util.ToastUtil;

/**
 * Applies a like or an unlike locally once the server replies.
 */
class UserBehaviorCallback implements j<UserBehaviorResponse> {
    final DetailFragment fragment;
    final String behavior;

    UserBehaviorCallback(DetailFragment fragment, String behavior) {
        this.fragment = fragment;
        this.behavior = behavior;
    }

    @Override
    public void a(g<UserBehaviorResponse> call, av<UserBehaviorResponse> response) {
        UserBehaviorResponse entity = response.a();

        // Status 0 with a body means the server refused the action, so its message is shown and no
        // state changes. Any other reply, including a null body, marks the action as done.
        if (entity != null && entity.status == 0) {
            ToastUtil.show(entity.msg);
        } else if (behavior.equals("unlike")) {
            fragment.entity.setUnlike("1");
            fragment.buryImage.setSelected(true);
            fragment.goodView.show(fragment.buryText);
        } else if (behavior.equals("great")) {
            fragment.entity.setIsGreat("1");
            fragment.goodImage.setSelected(true);
            fragment.goodView.show(fragment.goodText);
        }
    }

    @Override
    public void a(g<UserBehaviorResponse> call, Throwable t) {

    }

}
