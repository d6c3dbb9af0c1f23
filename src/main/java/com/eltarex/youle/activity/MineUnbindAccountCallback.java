/*
 * Handles the unbind reply for MineActivity. User info is reloaded on every HTTP response before
 * the body is checked, so the screen refreshes even when the body is null. A status of 0 also
 * shows the server msg. Network failures do nothing.
 */
package com.eltarex.youle.activity;

import com.eltarex.youle.net.BaseRetData;
import com.eltarex.youle.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MineUnbindAccountCallback implements Callback<BaseRetData> {
    final MineActivity mineActivity;

    MineUnbindAccountCallback(MineActivity mineActivity) {
        this.mineActivity = mineActivity;
    }

    @Override
    public void onResponse(Call<BaseRetData> call, Response<BaseRetData> response) {
        mineActivity.loadUserInfo();
        BaseRetData dataResponse = response.body();
        if (dataResponse!= null && dataResponse.status == 0) {
            ToastUtil.show(dataResponse.msg);
        }
    }

    @Override
    public void onFailure(Call<BaseRetData> call, Throwable t) {

    }
}
