package com.eltarex.youle.activity;

import com.eltarex.youle.bean.BindAccountResponse;
import com.eltarex.youle.util.ToastUtil;

/**
 * Status 0 shows the server message. Any other result, including a null body, reloads user info so
 * the bound state is shown.
 */
class MineBindAccountCallback implements retrofit2.Callback<BindAccountResponse> {
    final MineActivity mineActivity;

    MineBindAccountCallback(MineActivity mineActivity) {
        this.mineActivity = mineActivity;
    }

    @Override
    public void onResponse(retrofit2.Call<BindAccountResponse> call, retrofit2.Response<BindAccountResponse> response) {
        BindAccountResponse dataResponse = response.body();
        if (dataResponse != null && dataResponse.status == 0) {
            ToastUtil.show(dataResponse.msg);
        } else {
            mineActivity.loadUserInfo();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<BindAccountResponse> call, Throwable t) {

    }
}
