/*
 * Fills the detail screen's info line with the author's work count and fan count once the personal
 * count query returns. A missing body, missing data or failed call leaves the text as it was.
 */
package com.eltarex.youle.activity;

import com.eltarex.youle.bean.QueryPersonalCountEntity;
import com.eltarex.youle.bean.QueryPersonalCountResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DetailPersonalCountCallback implements Callback<QueryPersonalCountResponse> {
    final DetailActivity activity;

    DetailPersonalCountCallback(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<QueryPersonalCountResponse> call, Response<QueryPersonalCountResponse> response) {
        QueryPersonalCountResponse countResponse = response.body();

        // Both the body and its data object are checked, since either may be absent.
        if (countResponse != null && countResponse.getData() != null) {
            QueryPersonalCountEntity data = countResponse.getData();
            // Joins work count and fan count, e.g. 12作品300粉丝.
            activity.infoView.setText(data.getContentCnt() + "作品" + data.getFansCnt() + "粉丝");
        }
    }

    @Override
    public void onFailure(Call<QueryPersonalCountResponse> call, Throwable t) {

    }
}
