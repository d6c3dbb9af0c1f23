package com.eltarex.youle.activity;

import com.eltarex.youle.bean.ModifyUserinfoResponse;

import a.av;
import a.g;
import a.j;

/**
 * Result of the gender change; success closes, failure keeps the screen open.
 */
class GenderModifyCallback implements j<ModifyUserinfoResponse> {
    final GenderActivity activity;

    GenderModifyCallback(GenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g<ModifyUserinfoResponse> call, av<ModifyUserinfoResponse> response) {
        // Result code 101 matches the nickname screen, so the caller refreshes the profile.
        activity.setResult(101);
        activity.finish();
    }

    @Override
    public void a(g<ModifyUserinfoResponse> call, Throwable t) {

    }
}
