/*
 * Retrofit callback that applies a user-info reply to MineFragment. It stores the user in
 * fragment.userInfo, updates the header's texts, saves the phone number to shared preferences and
 * loads the avatar. The avatar is loaded from the reply's image with the default round head as
 * placeholder and a circle crop, with no emptiness check.
 */
package com.eltarex.youle.fragment;

import android.view.View;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nq.nh.R;
import com.orhanobut.logger.Logger;
import com.eltarex.youle.bean.UserInfoResponse;
import com.eltarex.youle.util.SharedPrefsUtil;
import com.eltarex.youle.util.StringUtil;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * Fills in MineFragment's header from the user info reply. It does nothing on failure or on a
 * body without a user.
 */
class UserInfoCallback implements Callback<UserInfoResponse> {
    final MineFragment fragment;

    UserInfoCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
        // Retrofit's body() is null for a non-2xx status, so an error reply is treated the same as
        // a reply without a user.
        if (null != response.body() && null != response.body().getUser()) {
            // Stored before the views are set, so later reads of userInfo, such as the page counts
            // in initFragments, see this reply.
            fragment.userInfo = response.body().getUser();
            // Each text field is overwritten only when the reply's value is non-empty. An empty
            // value keeps the previous text, for example the "0" set by showDefaultUserInfo.
            if (!StringUtil.isEmpty(fragment.userInfo.getNickName())) {
                fragment.nameText.setText(fragment.userInfo.getNickName());
            }
            // The city is the one field hidden when empty, so a city shown earlier does not stay
            // visible.
            if (!StringUtil.isEmpty(fragment.userInfo.getCity())) {
                fragment.locationText.setVisibility(View.VISIBLE);
                fragment.locationText.setText(fragment.userInfo.getCity());
            } else {
                fragment.locationText.setVisibility(View.GONE);
            }
            if (!StringUtil.isEmpty(fragment.userInfo.getFansCnt())) {
                fragment.fansCountText.setText(fragment.userInfo.getFansCnt());
            }
            if (!StringUtil.isEmpty(fragment.userInfo.getAttentionCnt())) {
                fragment.focusCountText.setText(fragment.userInfo.getAttentionCnt());
            }
            if (!StringUtil.isEmpty(fragment.userInfo.getGreatCnt())) {
                fragment.greatCountText.setText(fragment.userInfo.getGreatCnt());
            }
            // Saved under key "phonenum" in the "spInfo" store only when present; otherwise any
            // older stored value is left in place.
            if (!StringUtil.isEmpty(fragment.userInfo.getPhoneNumber())) {
                SharedPrefsUtil.putString2("spInfo", "phonenum", fragment.userInfo.getPhoneNumber());
            }
            //头像
            Glide.with(fragment.getActivity()).load(fragment.userInfo.getImg())
                    .placeholder(R.drawable.default_round_head).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .bitmapTransform(new Transformation[]{new CropCircleTransformation(fragment.getActivity())})
                    .into(fragment.headerImage);
            Logger.d("");
        }
    }

    @Override
    public void onFailure(Call<UserInfoResponse> call, Throwable t) {
        // Failures are only logged, and the header keeps whatever it showed before.
        Logger.d("");
    }
}
