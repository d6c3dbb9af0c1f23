/*
 * Stores the server's ad frequency as an int under "ad_frequency" in the "spInfo" preferences when
 * the body and its data are present. It then starts the splash flow on the activity, so a failed
 * call or an empty body still moves the launch forward.
 */
package com.eltarex.youle;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.eltarex.youle.bean.ADFreqResponse;
import com.eltarex.youle.util.SharedPrefsUtil;

class AdFrequencyCallback implements Callback<ADFreqResponse> {

    final SplashActivity activity;

    AdFrequencyCallback(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ADFreqResponse> call, Response<ADFreqResponse> response) {
        if (response.body() != null && response.body().getData() != null) {
            // The frequency arrives as text and is parsed to an int before it is stored.
            SharedPrefsUtil.putInt2("spInfo", "ad_frequency", Integer.parseInt(response.body().getData().getAd_frequency()));
        }
        activity.startSplash();
    }

    @Override
    public void onFailure(Call<ADFreqResponse> call, Throwable t) {
        activity.startSplash();
    }
}
