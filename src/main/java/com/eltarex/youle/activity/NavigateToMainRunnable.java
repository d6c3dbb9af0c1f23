/*
 * Starts MainActivity from SplashActivity and then finishes the splash activity, so pressing back
 * on the main screen does not return to it.
 */
package com.eltarex.youle.activity;

import android.content.Intent;

import com.eltarex.youle.MainActivity;

class NavigateToMainRunnable implements Runnable {
    final SplashActivity activity;

    NavigateToMainRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
