/*
 * Applies the server's reply to a follow, unfollow or follow-status query on
 * PersonalHomepageActivity. The action string given at construction picks the branch. Each branch
 * writes both the activity's attentionState ("1" followed, "0" not) and the attention button's
 * label, so the two stay in step. A network failure only logs.
 */
package com.eltarex.youle.activity;

import android.view.View;

import com.nq.nh.R;
import com.orhanobut.logger.Logger;
import com.eltarex.youle.bean.AttentionResponse;
import com.eltarex.youle.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PersonalAttentionCallback implements Callback<AttentionResponse> {
    final PersonalHomepageActivity activity;
    final String action;

    PersonalAttentionCallback(PersonalHomepageActivity activity, String action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onResponse(Call<AttentionResponse> call, Response<AttentionResponse> response) {
        AttentionResponse attentionResponse = response.body();
        // Status 0 marks failure and shows the server message. A null body changes nothing.
        if (attentionResponse != null && attentionResponse.status == 0) {
            ToastUtil.show(attentionResponse.msg);
        } else if (attentionResponse != null) {
            // An action other than the three known strings changes nothing.
            if (action.equals("attention")) {
                activity.attentionState = "1";
                activity.attentionButton.setText(R.string.attentioned);
                ToastUtil.makeText("关注成功").show();
            } else if (action.equals("cancelAttention")) {
                activity.attentionState = "0";
                activity.attentionButton.setText(R.string.unattention);
            } else if (action.equals("queryAttention")) {
                // The query stores the server's value as it comes, and only "1" shows the followed
                // label. This branch is the only one that makes the button visible, so the button
                // appears once the first status query answers.
                activity.attentionState = attentionResponse.getData().getAttention();
                activity.attentionButton.setVisibility(View.VISIBLE);
                if ("1".equals(attentionResponse.getData().getAttention())) {
                    activity.attentionButton.setText(R.string.attentioned);
                } else {
                    activity.attentionButton.setText(R.string.unattention);
                }
            }
        }
    }

    @Override
    public void onFailure(Call<AttentionResponse> call, Throwable t) {
        Logger.d("");
    }
}
