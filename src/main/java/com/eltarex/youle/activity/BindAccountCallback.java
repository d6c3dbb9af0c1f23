/*
 * Handles the server reply to BindActivity's account-bind request. A body with status 0 has its
 * msg shown as a toast. Any other status, a null body or a network failure shows nothing to the
 * user.
 */
package com.eltarex.youle.activity;

import com.orhanobut.logger.Logger;
import com.eltarex.youle.bean.BindAccountResponse;
import com.eltarex.youle.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BindAccountCallback implements Callback<BindAccountResponse> {
    final BindActivity activity;

    BindAccountCallback(BindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<BindAccountResponse> call, Response<BindAccountResponse> response) {
        BindAccountResponse bindAccountResponse = response.body();
        if (bindAccountResponse != null && bindAccountResponse.status == 0) {
            ToastUtil.show(bindAccountResponse.msg);
        }
    }

    @Override
    public void onFailure(Call<BindAccountResponse> call, Throwable t) {
        Logger.d("");
    }
}
