/*
 * Closes SimpleSampleActivity when the user taps a PhotoView outside the drawn image, so a tap on
 * the empty area around the photo dismisses the viewer.
 */
package com.eltarex.youle.activity;

import android.widget.ImageView;

import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener;

class PhotoCloseOnOutsideTapListener implements OnOutsidePhotoTapListener {
    final SimpleSampleActivity activity;

    PhotoCloseOnOutsideTapListener(SimpleSampleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOutsidePhotoTap(ImageView view) {
        activity.finish();
    }
}
