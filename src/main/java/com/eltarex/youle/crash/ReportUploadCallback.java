package com.eltarex.youle.crash;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.eltarex.youle.net.BaseRetData;

import java.io.File;

/**
 * Deletes the sent crash report once the server accepts it (status != 0); otherwise it is sent again
 * at the next launch.
 */
class ReportUploadCallback implements Callback<BaseRetData> {
    final File file;

    ReportUploadCallback(File file) {
        this.file = file;
    }

    @Override
    public void onResponse(Call<BaseRetData> call, Response<BaseRetData> response) {
        BaseRetData body = response.body();
        // A null body, as on an HTTP error, keeps the file for the next launch.
        if (body != null && body.status != 0) {
            file.delete();
        }
    }

    /**
     * A network failure leaves the file in place, so it is sent again at the next launch.
     */
    @Override
    public void onFailure(Call<BaseRetData> call, Throwable t) {

    }
}
