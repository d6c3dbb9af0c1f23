package com.eltarex.youle.fragment.mine;

import a.av;

import com.orhanobut.logger.d;
import com.eltarex.youle.bean.AttentionResponse;
import com.eltarex.youle.util.ToastUtil;

/**
 * Result of a follow or unfollow request; type is the action that was sent.
 */
class AttentionActionCallback implements a.j<AttentionResponse> {
    final AttentionAndFansFragment fragment;
    final String type;

    AttentionActionCallback(AttentionAndFansFragment fragment, String type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void a(a.g<AttentionResponse> call, av<AttentionResponse> response) {
        AttentionResponse attentionResponse = response.a();
        // Status 0 is treated as a refusal and the server message is shown; anything else,
        // including a null body, counts as success.
        if (attentionResponse != null && attentionResponse.status == 0) {
            ToastUtil.show(attentionResponse.msg);
        } else {
            fragment.onAttentionChanged();
            // The success toast appears only when following back from the fans list.
            if ("fans".equals(fragment.action) && type.equals("attention")) {
                ToastUtil.makeText("关注成功").show();
            }
        }
    }

    @Override
    public void a(a.g<AttentionResponse> call, Throwable t) {
        d.a((Object) "");
    }
}
