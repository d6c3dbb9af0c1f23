package com.eltarex.youle;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.orhanobut.logger.Logger;
import com.eltarex.youle.bean.ActivateAppResponse;
import com.eltarex.youle.util.SharedPrefsUtil;

/**
 * Marks activation as done on any response with a body; an HTTP error leaves it for the next launch.
 */
class ActivateCallback implements Callback<ActivateAppResponse> {

    final MainActivity activity;

    ActivateCallback(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ActivateAppResponse> call, Response<ActivateAppResponse> response) {
        if (response.body() != null) {
            SharedPrefsUtil.putBoolean2("spInfo", "activate", true);
            Logger.d("激活成功");
        }
    }

    /**
     * On failure the flag stays unset, so activation is retried on the next launch.
     */
    @Override
    public void onFailure(Call<ActivateAppResponse> call, Throwable t) {
    }
}
