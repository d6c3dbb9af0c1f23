/*
 * Handles the login reply for LoginActivity. Status 0 shows the server msg and keeps the screen
 * open. Any other status stores the user id and a true islogin flag in the spInfo preferences,
 * then closes the activity with result code 101. A null body or a network failure does nothing.
 */
package com.eltarex.youle.activity;

import com.eltarex.youle.bean.LoginResponse;
import com.eltarex.youle.util.SharedPrefsUtil;
import com.eltarex.youle.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LoginCallback implements Callback<LoginResponse> {
    final LoginActivity loginActivity;

    LoginCallback(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        LoginResponse loginResponse = response.body();
        if (loginResponse != null) {
            if (loginResponse.status == 0) {
                ToastUtil.show(loginResponse.msg);
            } else {
                // 保存用户标识和登录状态
                SharedPrefsUtil.put("spInfo",
                        "userID", loginResponse.getUser().getUserid());
                SharedPrefsUtil.put("spInfo", "islogin", true);

                loginActivity.setResult(101);
                loginActivity.finish();
            }
        }
    }

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {

    }
}
