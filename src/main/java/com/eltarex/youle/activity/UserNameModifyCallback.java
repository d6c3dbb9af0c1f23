package com.eltarex.youle.activity;

import com.eltarex.youle.bean.ModifyUserinfoResponse;

import a.av;
import a.g;
import a.j;

/**
 * Result of the nickname change request; success closes the screen, failure is ignored.
 */
class UserNameModifyCallback implements j<ModifyUserinfoResponse> {
    final UserNameActivity activity;

    UserNameModifyCallback(UserNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g<ModifyUserinfoResponse> call, av<ModifyUserinfoResponse> response) {
        // Result code 101 tells the caller a profile field changed; it is the same code the gender
        // screen returns.
        activity.setResult(101);
        activity.finish();
    }

    @Override
    public void a(g<ModifyUserinfoResponse> call, Throwable t) {

    }
}
