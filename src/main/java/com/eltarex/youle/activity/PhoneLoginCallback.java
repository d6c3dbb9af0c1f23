/*
 * Completes a phone login. On a non-zero status it saves the returned user id and a true "islogin"
 * flag under "spInfo", then returns result code 101 and finishes PhoneLoginActivity. A status of 0
 * shows the server message and keeps the screen open. A failed call shows a fixed error toast.
 */
package com.eltarex.youle.activity;

import com.eltarex.youle.bean.LoginEntity;
import com.eltarex.youle.bean.LoginResponse;
import com.eltarex.youle.util.SharedPrefsUtil;
import com.eltarex.youle.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PhoneLoginCallback implements Callback<LoginResponse> {
    final PhoneLoginActivity activity;

    PhoneLoginCallback(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        if (response.body() != null) {
            LoginResponse loginBean = response.body();
            if (loginBean != null && loginBean.status == 0) {
                ToastUtil.show(loginBean.msg);
            } else {
                LoginEntity entity = loginBean.getUser();
                // The id and the login flag are written before finish is called, so they are
                // stored by the time the activity closes.
                SharedPrefsUtil.put("spInfo",
                        "userID", entity.getUserid());
                SharedPrefsUtil.put("spInfo", "islogin", true);
                // Both branches set 101 and finish, so the QQ and WeChat binding flags do not
                // change the outcome.
                if ("1".equals(entity.getBindQQ()) || "1".equals(entity.getBindWeixin())) {
                    activity.setResult(101);
                    activity.finish();
                } else {
                    activity.setResult(101);
                    activity.finish();
                }
            }
        }
    }

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {
        ToastUtil.show("登陆失败");
    }
}
