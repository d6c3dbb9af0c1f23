package com.eltarex.youle.crash;

import com.eltarex.youle.net.BaseRetData;

import java.io.File;

/**
 * Deletes the sent crash report once the server accepts it (status != 0); otherwise it is sent again
 * at the next launch.
 */
class ReportUploadCallback implements retrofit2.Callback<BaseRetData> {
    final File file;

    ReportUploadCallback(File file) {
        this.file = file;
    }

    @Override
    public void onResponse(retrofit2.Call<BaseRetData> call, retrofit2.Response<BaseRetData> response) {
        BaseRetData body = response.body();
        if (body != null && body.status != 0) {
            file.delete();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<BaseRetData> call, Throwable t) {

    }
}
