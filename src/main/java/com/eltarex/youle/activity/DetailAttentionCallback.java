/*
 * Applies the server reply to a follow-related request made from DetailActivity. The action given
 * at construction decides what the reply means: follow, unfollow, or query the current state.
 * Status 0 only shows the server message and changes nothing. Any other status updates the
 * entity's isAttention flag ("1" for followed, "0" for not) and the follow button text. Failed
 * calls and empty bodies are ignored.
 */
package com.eltarex.youle.activity;

import android.view.View;

import com.nq.nh.R;
import com.eltarex.youle.bean.AttentionResponse;
import com.eltarex.youle.bean.DataListEntity;
import com.eltarex.youle.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 关注
 */
class DetailAttentionCallback implements Callback<AttentionResponse> {
    final DetailActivity activity;
    /**
     * One of "attention", "cancelAttention" or "queryAttention"; any other value leaves everything
     * untouched on success.
     */
    final String action;
    final DataListEntity entity;

    DetailAttentionCallback(DetailActivity activity, String action, DataListEntity entity) {
        this.activity = activity;
        this.action = action;
        this.entity = entity;
    }

    @Override
    public void onResponse(Call<AttentionResponse> call, Response<AttentionResponse> response) {
        AttentionResponse attentionResponse = response.body();

        if (response.body() != null) {
            if (attentionResponse != null && attentionResponse.status == 0) {
                ToastUtil.showMessage(attentionResponse.msg);
            } else if (attentionResponse != null) {
                if (action.equals("attention")) {
                    entity.setIsAttention("1");
                    activity.attentionView.setText(R.string.attentioned);
                    ToastUtil.makeToast("关注成功").show();
                } else if (action.equals("cancelAttention")) {
                    entity.setIsAttention("0");
                    activity.attentionView.setText(R.string.unattention);
                } else if (action.equals("queryAttention")) {
                    activity.attentionView.setVisibility(View.VISIBLE);
                    entity.setIsAttention(attentionResponse.getData().getAttention());
                    // Any value other than "1", including null, is labelled as not followed.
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
    }
}
