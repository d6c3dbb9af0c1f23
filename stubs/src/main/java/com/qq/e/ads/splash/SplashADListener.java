// Stand-in for Tencent GDT's SplashADListener (not served: ads are a host service)
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADClicked();

    void onADDismissed();

    void onADPresent();

    void onADTick(long millisUntilFinished);

    void onNoAD(AdError error);
}
