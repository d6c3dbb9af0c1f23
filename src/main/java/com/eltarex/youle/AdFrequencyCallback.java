package com.eltarex.youle;

import a.av;
import a.g;
import a.j;

import com.eltarex.youle.bean.ADFreqResponse;
import com.eltarex.youle.util.SharedPrefsUtil;

/**
 * The splash always continues from here, whether the request succeeds or fails.
 */
class AdFrequencyCallback implements j<ADFreqResponse> {

    final SplashActivity activity;

    AdFrequencyCallback(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g<ADFreqResponse> call, av<ADFreqResponse> response) {
        // The stored frequency is kept unless the body and its data are both present.
        if (response.a() != null && response.a().getData() != null) {
            SharedPrefsUtil.putString2("spInfo", "ad_frequency", response.a().getData().getAd_frequency());
        }
        activity.startSplash();
    }

    @Override
    public void a(g<ADFreqResponse> call, Throwable t) {
        activity.startSplash();
    }
}
