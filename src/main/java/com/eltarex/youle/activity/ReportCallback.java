/*
 * Handles the server's reply to a report sent from ReportActivity. On any non-zero status it shows
 * a fixed success toast and closes the screen.
 */
package com.eltarex.youle.activity;

import com.orhanobut.logger.Logger;
import com.eltarex.youle.bean.ReportResponse;
import com.eltarex.youle.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReportCallback implements Callback<ReportResponse> {
    final ReportActivity activity;

    ReportCallback(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReportResponse> call, Response<ReportResponse> response) {
        ReportResponse reportResponse = response.body();
        // Status 0 shows the server's error and keeps the screen open. Any other reply closes it.
        if (reportResponse != null && reportResponse.status == 0) {
            ToastUtil.show(reportResponse.msg);
        } else if (reportResponse != null) {
            ToastUtil.makeText("举报成功").show();
            activity.finish();
        }
    }

    @Override
    public void onFailure(Call<ReportResponse> call, Throwable t) {
        // A network failure only logs, so the user stays on the report screen and can submit
        // again.
        Logger.d("举报失败哦");
    }
}
