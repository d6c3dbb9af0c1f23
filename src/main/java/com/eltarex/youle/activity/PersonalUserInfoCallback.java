/*
 * Fills the header of PersonalHomepageActivity from a fetched user profile and then builds its
 * pages. With a body that contains a user, it sets the location, title, fan, follow and like
 * counts, the gender icon and the round avatar. It then stores three counts in the "spInfo"
 * preferences and only after that calls initViewPager. A missing user or a failed call leaves the
 * pager unbuilt.
 */
package com.eltarex.youle.activity;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nq.nh.R;
import com.eltarex.youle.bean.UserInfoEntity;
import com.eltarex.youle.bean.UserInfoResponse;
import com.eltarex.youle.util.SharedPrefsUtil;
import com.eltarex.youle.util.StringUtil;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PersonalUserInfoCallback implements Callback<UserInfoResponse> {
    final PersonalHomepageActivity activity;

    PersonalUserInfoCallback(PersonalHomepageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
        UserInfoResponse userInfoResponse = response.body();
        if (userInfoResponse != null && userInfoResponse.getUser() != null) {
            UserInfoEntity entity = userInfoResponse.getUser();
            // City is the only field whose view is hidden when it is empty; the name and count
            // fields keep their previous text instead.
            if (!StringUtil.isEmpty(entity.getCity())) {
                activity.locationText.setVisibility(View.VISIBLE);
                activity.locationText.setText(entity.getCity());
            } else {
                activity.locationText.setVisibility(View.GONE);
            }
            if (!StringUtil.isEmpty(entity.getNickName())) {
                activity.titleView.setText(entity.getNickName());
            }
            // Counts arrive as strings and are shown as they come, with no formatting.
            if (!StringUtil.isEmpty(entity.getFansCnt())) {
                activity.fansCount.setText(entity.getFansCnt());
            }
            if (!StringUtil.isEmpty(entity.getAttentionCnt())) {
                activity.focusCount.setText(entity.getAttentionCnt());
            }
            if (!StringUtil.isEmpty(entity.getGreatCnt())) {
                activity.greatCount.setText(entity.getGreatCnt());
            }
            // An empty sex hides the icon. A value that matches neither fixed string leaves the
            // icon as it was.
            if (StringUtil.isEmpty(entity.getSex())) {
                activity.genderImage.setVisibility(View.GONE);
            } else if ("男".equals(entity.getSex())) {
                activity.genderImage.setVisibility(View.VISIBLE);
                activity.genderImage.setImageResource(R.drawable.icon_male);
            } else if ("女".equals(entity.getSex())) {
                activity.genderImage.setVisibility(View.VISIBLE);
                activity.genderImage.setImageResource(R.drawable.icon_female);
            }
            Glide.with(activity).load(entity.getImg())
                    .placeholder(R.drawable.default_round_head)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .bitmapTransform(new Transformation[]{new CropCircleTransformation(activity)})
                    .into(activity.headerImage);
            // These writes overwrite the stored counts of any user viewed before, under the same
            // three keys.
            SharedPrefsUtil.put("spInfo", "collectcnt",
                    entity.getCollectCnt());
            SharedPrefsUtil.put("spInfo", "contentcnt",
                    entity.getContentCnt());
            SharedPrefsUtil.put("spInfo", "commentcnt",
                    entity.getCommnetCont());
            // Built only after the counts are stored, and only when the body has a user.
            activity.initViewPager();
        }
    }

    @Override
    public void onFailure(Call<UserInfoResponse> call, Throwable t) {
    }
}
