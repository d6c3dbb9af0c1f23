/*
 * Handles the reply to a request for a login verification code on PhoneLoginActivity. Status 0
 * shows the server message. Any other status shows a fixed sent notice and starts the activity's
 * countdown timer.
 */
package com.eltarex.youle.activity;

import com.orhanobut.logger.Logger;
import com.eltarex.youle.bean.VerificationCodeResponse;
import com.eltarex.youle.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VerificationCodeCallback implements Callback<VerificationCodeResponse> {
    final PhoneLoginActivity activity;

    VerificationCodeCallback(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<VerificationCodeResponse> call, Response<VerificationCodeResponse> response) {
        if (response.body() != null) {
            VerificationCodeResponse verificationCodeBean = response.body();
            if (verificationCodeBean != null && verificationCodeBean.status == 0) {
                ToastUtil.show(verificationCodeBean.msg);
            } else {
                ToastUtil.show("验证码已发送，请注意查收");
                // The countdown starts only after a non-null reply with a non-zero status, so an
                // empty, rejected or failed request leaves the timer untouched.
                activity.countdowntimer.startCountDown();
            }
        }
    }

    @Override
    public void onFailure(Call<VerificationCodeResponse> call, Throwable t) {
        Logger.d("获取验证码失败");
    }
}
