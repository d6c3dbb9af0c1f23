/*
 * Handles the server reply to a user-behaviour request and then acts on it. A reply with a
 * non-zero status counts as success. With additionalData "copy", the returned transmit URL goes to
 * the clipboard. With behavior "collect", only a toast is shown. Anything else shares that URL to
 * the platform named by shareHelper.channel. A zero status shows the server's message instead.
 */
package com.eltarex.youle.share;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.content.ClipboardManager;
import android.content.Context;

import com.eltarex.youle.bean.ShareEntity;
import com.eltarex.youle.bean.UserBehaviorResponse;
import com.eltarex.youle.util.ToastUtil;

/**
 * 用户行为请求回调：复制链接、收藏或分享到对应平台
 */
class ShareCallback implements Callback<UserBehaviorResponse> {
    /**
     * The ShareHelper that started the request; its context, channel, title and image URL are read
     * when the reply arrives.
     */
    final ShareHelper shareHelper;

    /**
     * Checked before behavior, so a "copy" request takes the clipboard path whatever behavior
     * holds.
     */
    final String additionalData;

    final String behavior;

    ShareCallback(ShareHelper shareHelper, String additionalData, String behavior) {
        this.shareHelper = shareHelper;
        this.additionalData = additionalData;
        this.behavior = behavior;
    }

    @Override
    public void onResponse(Call<UserBehaviorResponse> call, Response<UserBehaviorResponse> response) {
        UserBehaviorResponse behaviorResponse = response.body();
        // For example, status 1 acts on the returned data, while status 0 falls to the message
        // toast below. A null body does neither.
        if (behaviorResponse != null && behaviorResponse.status != 0) {
            ShareEntity result = behaviorResponse.getData();
            if ("copy".equals(additionalData)) {
                ClipboardManager cmb = (ClipboardManager) shareHelper.context.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(result.getTransmitUrl());
                ToastUtil.makeToast("复制成功").show();
            } else if (behavior.equals("collect")) {
                ToastUtil.makeToast("收藏成功").show();
            } else {
                // Channel labels must match these Chinese names exactly. A channel that matches
                // none of them leads to no share and no toast.
                if (shareHelper.channel.equals("微信")) {
                    PlatformShareHelper.shareToWechat("有乐", shareHelper.getTitle(), result.getTransmitUrl(), shareHelper.getImageUrl());
                } else if (shareHelper.channel.equals("朋友圈")) {
                    PlatformShareHelper.shareToWechatMoments("有乐", shareHelper.getTitle(), result.getTransmitUrl(), shareHelper.getImageUrl());
                } else if (shareHelper.channel.equals("QQ")) {
                    // The QQ helpers take the image URL before the link, so the argument order
                    // here is swapped compared with the WeChat calls above.
                    PlatformShareHelper.shareToQQ("有乐", shareHelper.getTitle(), shareHelper.getImageUrl(), result.getTransmitUrl());
                } else if (shareHelper.channel.equals("QQ空间")) {
                    PlatformShareHelper.shareToQZone("有乐", shareHelper.getTitle(), shareHelper.getImageUrl(), result.getTransmitUrl());
                }

            }

        } else if (behaviorResponse != null) {
            ToastUtil.show(behaviorResponse.msg);
        }

    }

    @Override
    public void onFailure(Call<UserBehaviorResponse> call, Throwable t) {

    }
}
