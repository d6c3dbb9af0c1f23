/*
 * Applies a follow, unfollow or follow-status reply on SingleDetailActivity. Here the state lives
 * on the DataListEntity passed in, through setIsAttention, so SingleDetailAttentionClickListener
 * later reads the updated flag from that same entity. The action string picks the branch. Status 0
 * shows the server message instead, and a failure only logs.
 */
package com.eltarex.youle.activity;

import android.view.View;

import com.nq.nh.R;
import com.orhanobut.logger.Logger;
import com.eltarex.youle.bean.AttentionResponse;
import com.eltarex.youle.bean.DataListEntity;
import com.eltarex.youle.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SingleDetailAttentionCallback implements Callback<AttentionResponse> {
    final SingleDetailActivity activity;
    final String action;
    final DataListEntity entity;

    SingleDetailAttentionCallback(SingleDetailActivity activity, String action, DataListEntity entity) {
        this.activity = activity;
        this.action = action;
        this.entity = entity;
    }

    @Override
    public void onResponse(Call<AttentionResponse> call, Response<AttentionResponse> response) {
        AttentionResponse resultEntity = response.body();
        // A null body is ignored, so the view keeps its previous label and visibility.
        if (response.body() != null) {
            if (resultEntity != null && resultEntity.status == 0) {
                ToastUtil.show(resultEntity.msg);
            } else {
                if (action.equals("attention")) {
                    entity.setIsAttention("1");
                    activity.attentionView.setText(R.string.attentioned);
                    ToastUtil.makeText("关注成功").show();
                } else if (action.equals("cancelAttention")) {
                    entity.setIsAttention("0");
                    activity.attentionView.setText(R.string.unattention);
                } else if (action.equals("queryAttention")) {
                    // The attention view is shown only once the first status query answers. The
                    // stored flag is then compared with "1", and any other value shows the
                    // not-followed label.
                    activity.attentionView.setVisibility(View.VISIBLE);
                    entity.setIsAttention(resultEntity.getData().getAttention());
                    if ("1".equals(entity.getIsAttention())) {
                        activity.attentionView.setText(R.string.attentioned);
                    } else {
                        activity.attentionView.setText(R.string.unattention);
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Call<AttentionResponse> call, Throwable t) {
        Logger.d("");
    }
}
