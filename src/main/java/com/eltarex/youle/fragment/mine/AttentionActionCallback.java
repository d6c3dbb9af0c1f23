/*
 * Handles the server reply to a follow action sent from AttentionAndFansFragment, refreshing the
 * fragment's list after any reply that is not a refusal. The type given at construction is
 * compared with "attention" to decide whether a confirmation toast appears.
 */
package com.eltarex.youle.fragment.mine;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.orhanobut.logger.Logger;
import com.eltarex.youle.bean.AttentionResponse;
import com.eltarex.youle.util.ToastUtil;

class AttentionActionCallback implements Callback<AttentionResponse> {
    final AttentionAndFansFragment fragment;
    final String type;

    AttentionActionCallback(AttentionAndFansFragment fragment, String type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onResponse(Call<AttentionResponse> call, Response<AttentionResponse> response) {
        AttentionResponse attentionResponse = response.body();
        // Status 0 is treated as a refusal and the server message is shown; any other body counts
        // as success, and a null body changes nothing.
        if (attentionResponse != null && attentionResponse.status == 0) {
            ToastUtil.show(attentionResponse.msg);
        } else if (attentionResponse != null) {
            fragment.refresh();
            // The toast appears only when the fragment is showing fans and this callback was made
            // for the "attention" type; the refresh above runs for any type.
            if ("fans".equals(fragment.action) && type.equals("attention")) {
                ToastUtil.makeText("关注成功").show();
            }
        }
    }

    @Override
    public void onFailure(Call<AttentionResponse> call, Throwable t) {
        // A network failure only logs, so the list is not refreshed and no toast is shown.
        Logger.d("");
    }
}
