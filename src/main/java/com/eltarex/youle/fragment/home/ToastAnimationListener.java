/*
 * Hides the fragment's toast text: when the show animation ends, it posts ToastHideRunnable on
 * that view to run one second later. Start and repeat events are ignored.
 */
package com.eltarex.youle.fragment.home;

import android.view.animation.Animation;

class ToastAnimationListener implements Animation.AnimationListener {
    final HomeRecommendFragment fragment;
    ToastAnimationListener(HomeRecommendFragment fragment) {
        this.fragment = fragment;
    }
    //动画结束后提示消失
    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.toastText.postDelayed(new ToastHideRunnable(this), 1000);
    }
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
