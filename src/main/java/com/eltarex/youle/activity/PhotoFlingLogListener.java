/*
 * Logs each single fling on a PhotoView under the "PhotoView" tag, with both velocities formatted
 * to two decimal places.
 */
package com.eltarex.youle.activity;

import android.util.Log;
import android.view.MotionEvent;

import com.github.chrisbanes.photoview.OnSingleFlingListener;

class PhotoFlingLogListener implements OnSingleFlingListener {
    final SimpleSampleActivity activity;

    PhotoFlingLogListener(SimpleSampleActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Log.d("PhotoView", String.format("Fling velocityX: %.2f, velocityY: %.2f",
                velocityX, velocityY));
        // Returning true reports the fling to PhotoView as handled.
        return true;
    }
}
