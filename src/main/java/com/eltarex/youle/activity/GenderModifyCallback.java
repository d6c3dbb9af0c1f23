/*
 * Handles the server reply to a gender change request. Any status other than 0 sets result code
 * 101 and closes the screen. An empty body or a failed call does nothing, so the screen stays
 * open.
 */
package com.eltarex.youle.activity;

import com.eltarex.youle.bean.ModifyUserinfoResponse;
import com.eltarex.youle.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GenderModifyCallback implements Callback<ModifyUserinfoResponse> {
    final GenderActivity activity;

    GenderModifyCallback(GenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ModifyUserinfoResponse> call, Response<ModifyUserinfoResponse> response) {
        ModifyUserinfoResponse body = response.body();
        // Status 0 shows the server message and keeps the screen open.
        if (body != null && body.status == 0) {
            ToastUtil.show(body.msg);
        } else if (body != null) {
            // The result is set before finish so that it reaches the activity that started this
            // screen.
            activity.setResult(101);
            activity.finish();
        }
    }

    @Override
    public void onFailure(Call<ModifyUserinfoResponse> call, Throwable t) {

    }
}
