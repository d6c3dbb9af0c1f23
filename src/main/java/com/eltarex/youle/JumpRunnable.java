/*
 * Wraps the splash activity's jump to the main screen so it can be posted on a view with a delay.
 */
package com.eltarex.youle;

class JumpRunnable implements Runnable {

    final SplashActivity activity;

    JumpRunnable(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.jumpToMain();
    }
}
