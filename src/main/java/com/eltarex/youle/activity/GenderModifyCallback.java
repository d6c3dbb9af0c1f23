package com.eltarex.youle.activity;

import com.eltarex.youle.bean.ModifyUserinfoResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of the gender change; success closes, failure keeps the screen open.
 */
class GenderModifyCallback implements Callback<ModifyUserinfoResponse> {
    final GenderActivity activity;

    GenderModifyCallback(GenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ModifyUserinfoResponse> call, Response<ModifyUserinfoResponse> response) {
        // Result code 101 matches the nickname screen, so the caller refreshes the profile.
        activity.setResult(101);
        activity.finish();
    }

    @Override
    public void onFailure(Call<ModifyUserinfoResponse> call, Throwable t) {

    }
}
