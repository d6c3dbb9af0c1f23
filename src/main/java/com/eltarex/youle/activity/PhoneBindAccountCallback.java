/*
 * Handles the reply to an account bind from PhoneLoginActivity. A status of 0 shows the server
 * message. Any other status returns result code 101 to the caller and closes the screen. A
 * transport failure only logs, so the screen stays open for another try.
 */
package com.eltarex.youle.activity;

import com.orhanobut.logger.Logger;
import com.eltarex.youle.bean.BindAccountResponse;
import com.eltarex.youle.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PhoneBindAccountCallback implements Callback<BindAccountResponse> {
    final PhoneLoginActivity activity;

    PhoneBindAccountCallback(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<BindAccountResponse> call, Response<BindAccountResponse> response) {
        BindAccountResponse bindAccountResponse = response.body();
        // Status 0 is the failure case. A null body leaves the screen open.
        if (bindAccountResponse != null && bindAccountResponse.status == 0) {
            ToastUtil.show(bindAccountResponse.msg);
        } else if (bindAccountResponse != null) {
            Logger.d("");
            // PhoneLoginCallback sets the same code 101, so the caller gets the same result after
            // a bind as after a login.
            activity.setResult(101);
            activity.finish();
        }
    }

    @Override
    public void onFailure(Call<BindAccountResponse> call, Throwable t) {
        Logger.d("");
    }
}
