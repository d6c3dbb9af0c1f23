package com.eltarex.youle.activity;

import com.eltarex.youle.bean.ModifyUserinfoResponse;
import com.eltarex.youle.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of the nickname change request; success closes the screen.
 */
class UserNameModifyCallback implements Callback<ModifyUserinfoResponse> {
    final UserNameActivity activity;

    UserNameModifyCallback(UserNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ModifyUserinfoResponse> call, Response<ModifyUserinfoResponse> response) {
        ModifyUserinfoResponse body = response.body();
        // Status 0 shows the server message and keeps the screen open.
        if (body != null && body.status == 0) {
            ToastUtil.show(body.msg);
        } else if (body != null) {
            // Result code 101 tells the caller a profile field changed; it is the same code the
            // gender screen returns.
            activity.setResult(101);
            activity.finish();
        }
    }

    @Override
    public void onFailure(Call<ModifyUserinfoResponse> call, Throwable t) {

    }
}
