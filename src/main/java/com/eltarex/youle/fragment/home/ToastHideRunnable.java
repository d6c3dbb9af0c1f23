/*
 * The final step of the toast: sets the fragment's toast text to GONE one second after the show
 * animation ended.
 */
package com.eltarex.youle.fragment.home;

import android.view.View;

class ToastHideRunnable implements Runnable {
    final ToastAnimationListener animationListener;
    ToastHideRunnable(ToastAnimationListener animationListener) {
        this.animationListener = animationListener;
    }
    @Override
    public void run() {
        animationListener.fragment.toastText.setVisibility(View.GONE);
    }
}
