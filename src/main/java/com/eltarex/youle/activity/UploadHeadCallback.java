/*
 * Handles the reply to an avatar upload from MineActivity. On a non-zero status it shows a fixed
 * toast and calls the activity's loadUserInfo again.
 */
package com.eltarex.youle.activity;

import com.eltarex.youle.bean.UploadHeadResponse;
import com.eltarex.youle.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UploadHeadCallback implements Callback<UploadHeadResponse> {
    final MineActivity activity;

    UploadHeadCallback(MineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<UploadHeadResponse> call, Response<UploadHeadResponse> response) {
        UploadHeadResponse body = response.body();
        // Status 0 shows the server message instead.
        if (body != null && body.status == 0) {
            ToastUtil.show(body.msg);
        } else if (body != null) {
            ToastUtil.makeText("上传成功").show();
            // The profile is fetched again only after the server accepts the upload, so a rejected
            // upload leaves the displayed profile as it was.
            activity.loadUserInfo();
        }
    }

    @Override
    public void onFailure(Call<UploadHeadResponse> call, Throwable t) {

    }
}
