package com.eltarex.youle.activity;

import com.eltarex.youle.bean.QueryPersonalCountEntity;
import com.eltarex.youle.bean.QueryPersonalCountResponse;

import a.av;
import a.g;
import a.j;

/**
 * Fills the author summary line with the work and fan counts.
 */
class PersonalCountCallback2 implements j<QueryPersonalCountResponse> {
    final DetailActivity activity;

    PersonalCountCallback2(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g<QueryPersonalCountResponse> call, av<QueryPersonalCountResponse> response) {
        QueryPersonalCountResponse response1 = response.a();

        if (response1 != null) {
            QueryPersonalCountEntity data = response1.getData();
            // Joins work count and fan count, e.g. 12作品300粉丝; a null data field throws.
            activity.infoView.setText(data.getContentCnt() + "作品" + data.getFansCnt() + "粉丝");
        }
    }

    @Override
    public void a(g<QueryPersonalCountResponse> call, Throwable t) {

    }
}
