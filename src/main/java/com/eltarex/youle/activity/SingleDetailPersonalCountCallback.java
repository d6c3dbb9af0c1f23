/*
 * Shows the author's work and fan counts in the info view of the detail screen once the count
 * query returns. The text is the content count, a fixed label, the fan count and a second label,
 * joined into one string.
 */
package com.eltarex.youle.activity;

import com.eltarex.youle.bean.QueryPersonalCountEntity;
import com.eltarex.youle.bean.QueryPersonalCountResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SingleDetailPersonalCountCallback implements Callback<QueryPersonalCountResponse> {
    final SingleDetailActivity activity;

    SingleDetailPersonalCountCallback(SingleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<QueryPersonalCountResponse> call, Response<QueryPersonalCountResponse>
            response) {
        QueryPersonalCountResponse queryPersonalCountResponse = null;
        if ((queryPersonalCountResponse = response.body()) != null && queryPersonalCountResponse.getData() != null) {
            // A null count field shows as "null".
            QueryPersonalCountEntity entity = queryPersonalCountResponse.getData();
            // For counts 12 and 340, the text is "12", then the first label, then "340", then the
            // second label, with no spaces.
            activity.infoView.setText(entity.getContentCnt() + "作品" + entity.getFansCnt()
                    + "粉丝");
        }
    }

    @Override
    public void onFailure(Call<QueryPersonalCountResponse> call, Throwable t) {

    }
}
