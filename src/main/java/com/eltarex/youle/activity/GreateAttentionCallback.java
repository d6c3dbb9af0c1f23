package com.eltarex.youle.activity;

import com.eltarex.youle.bean.AttentionResponse;
import com.eltarex.youle.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A body with status 0 means failure, and its msg is shown. Any other body is treated as success
 * and updates the row locally; a null body changes nothing.
 */
class GreateAttentionCallback implements Callback<AttentionResponse> {
    final GreateActivity greateActivity;
    final String action;
    /**
     * Index into goodList, read again when the reply arrives. It must still point at the same row
     * then.
     */
    final int position;

    GreateAttentionCallback(GreateActivity greateActivity, String action, int position) {
        this.greateActivity = greateActivity;
        this.action = action;
        this.position = position;
    }

    @Override
    public void onResponse(Call<AttentionResponse> call, Response<AttentionResponse> response) {
        AttentionResponse dataResponse = response.body();
        if (dataResponse != null && dataResponse.status == 0) {
            ToastUtil.show(dataResponse.msg);
        } else if (dataResponse != null) {
            if (action.equals("attention")){
                // "1" marks followed and "0" marks not followed, the same values
                // GreateChildClickListener checks.
                greateActivity.goodList.get(position).setAttention("1");
                ToastUtil.success("关注成功").show();
            }else {
                greateActivity.goodList.get(position).setAttention("0");
            }

            // Only the changed row is redrawn, so its follow button picks up the new state.
            greateActivity.adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onFailure(Call<AttentionResponse> call, Throwable t) {

    }
}
