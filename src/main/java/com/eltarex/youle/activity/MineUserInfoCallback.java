/*
 * Shows a fetched user profile on MineActivity's screen. When Retrofit delivers a body that
 * contains a user, the callback stores that user in the activity's userInfo field. That user then
 * sets the nickname, gender, QQ, WeChat and phone binding labels, and the round avatar. The
 * callback writes straight into the activity's view fields, so those views must be bound before
 * the request completes. A failed call does nothing, so the views keep what they showed before.
 */
package com.eltarex.youle.activity;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nq.nh.R;
import com.eltarex.youle.bean.UserInfoResponse;
import com.eltarex.youle.util.SharedPrefsUtil;
import com.eltarex.youle.util.StringUtil;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MineUserInfoCallback implements Callback<UserInfoResponse> {
    final MineActivity activity;

    MineUserInfoCallback(MineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
        // An empty body or one without a user leaves the views as they are.
        if (response.body() == null || response.body().getUser() == null) {
            return;
        }
        // Replaces the activity's user with the new one, and every check below reads from this
        // stored copy.
        activity.userInfo = response.body().getUser();
        // An empty nickname keeps the previous name on screen instead of clearing it.
        if (!StringUtil.isEmpty(activity.userInfo.getNickName())) {
            activity.nameText.setText(activity.userInfo.getNickName());
        }
        if (!StringUtil.isEmpty(activity.userInfo.getSex())) {
            activity.genderText.setText(activity.userInfo.getSex());
        } else {
            activity.genderText.setText("请选择");
        }
        activity.qqBindText.setVisibility(View.VISIBLE);
        // Only the exact string "1" counts as bound. Any other value, including empty or null,
        // shows the bind prompt in the second color resource.
        if (!StringUtil.isEmpty(activity.userInfo.getBindQQ()) && "1".equals(activity.userInfo.getBindQQ())) {
            activity.qqBindText.setText("解除绑定");
            activity.qqBindText.setTextColor(activity.getResources().getColor(R.color.color_515151));
        } else {
            activity.qqBindText.setText("立即绑定");
            activity.qqBindText.setTextColor(activity.getResources().getColor(R.color.color_FFA015));
        }
        activity.wxBindText.setVisibility(View.VISIBLE);
        if (!StringUtil.isEmpty(activity.userInfo.getBindWeixin()) && "1".equals(activity.userInfo.getBindWeixin())) {
            activity.wxBindText.setText("解除绑定");
            activity.wxBindText.setTextColor(activity.getResources().getColor(R.color.color_515151));
        } else {
            activity.wxBindText.setText("立即绑定");
            activity.wxBindText.setTextColor(activity.getResources().getColor(R.color.color_FFA015));
        }
        activity.phoneBindText.setVisibility(View.VISIBLE);
        // Phone binding depends on a non-empty number, not on a "1" flag. The number is also saved
        // under "phonenum" in "spInfo", and an empty number leaves the saved value as it was.
        if (!StringUtil.isEmpty(activity.userInfo.getPhoneNumber())) {
            SharedPrefsUtil.put("spInfo", "phonenum", activity.userInfo.getPhoneNumber());
            activity.phoneBindText.setText("解除绑定");
            activity.phoneBindText.setTextColor(activity.getResources().getColor(R.color.color_515151));
        } else {
            activity.phoneBindText.setText("立即绑定");
            activity.phoneBindText.setTextColor(activity.getResources().getColor(R.color.color_FFA015));
        }
        // The avatar is cropped to a circle and cached on disk at every stage, with the default
        // round head shown while it loads.
        Glide.with(activity).load(activity.userInfo.getImg())
                .placeholder(R.drawable.default_round_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .bitmapTransform(new Transformation[]{new CropCircleTransformation(activity)})
                .into(activity.headImage);
    }

    @Override
    public void onFailure(Call<UserInfoResponse> call, Throwable t) {

    }
}
