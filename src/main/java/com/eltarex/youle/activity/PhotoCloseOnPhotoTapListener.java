/*
 * Closes SimpleSampleActivity when the user taps the image itself. If
 * PhotoCloseOnOutsideTapListener is also set, any single tap on the photo view closes the screen.
 */
package com.eltarex.youle.activity;

import android.widget.ImageView;

import com.github.chrisbanes.photoview.OnPhotoTapListener;

class PhotoCloseOnPhotoTapListener implements OnPhotoTapListener {
    final SimpleSampleActivity activity;

    PhotoCloseOnPhotoTapListener(SimpleSampleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoTap(ImageView view, float x, float y) {
        activity.finish();
    }
}
