package com.eltarex.youle.activity;

import com.eltarex.youle.bean.ModifyUserinfoResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of the nickname change request; success closes the screen, failure is ignored.
 */
class UserNameModifyCallback implements Callback<ModifyUserinfoResponse> {
    final UserNameActivity activity;

    UserNameModifyCallback(UserNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ModifyUserinfoResponse> call, Response<ModifyUserinfoResponse> response) {
        // Result code 101 tells the caller a profile field changed; it is the same code the gender
        // screen returns.
        activity.setResult(101);
        activity.finish();
    }

    @Override
    public void onFailure(Call<ModifyUserinfoResponse> call, Throwable t) {

    }
}
