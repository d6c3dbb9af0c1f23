/*
 * Handles the reply to an account-binding request made from MineActivity: it either shows the
 * server's message as a toast or has the activity reload the user's info.
 */
package com.eltarex.youle.activity;

import com.eltarex.youle.bean.BindAccountResponse;
import com.eltarex.youle.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MineBindAccountCallback implements Callback<BindAccountResponse> {
    final MineActivity mineActivity;

    MineBindAccountCallback(MineActivity mineActivity) {
        this.mineActivity = mineActivity;
    }

    @Override
    public void onResponse(Call<BindAccountResponse> call, Response<BindAccountResponse> response) {
        BindAccountResponse dataResponse = response.body();
        // A null body, as Retrofit gives for a non-2xx reply, also falls to the else branch, so it
        // reloads user info rather than showing a toast.
        if (dataResponse != null && dataResponse.status == 0) {
            ToastUtil.show(dataResponse.msg);
        } else {
            mineActivity.loadUserInfo();
        }
    }

    @Override
    public void onFailure(Call<BindAccountResponse> call, Throwable t) {

    }
}
