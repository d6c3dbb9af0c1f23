/*
 * A matrix-change listener for the photo viewer whose callback does nothing, so zoom and pan
 * changes have no effect beyond PhotoView's own drawing.
 */
package com.eltarex.youle.activity;

import android.graphics.RectF;

import com.github.chrisbanes.photoview.OnMatrixChangedListener;

class PhotoMatrixChangeListener implements OnMatrixChangedListener {
    final SimpleSampleActivity activity;

    PhotoMatrixChangeListener(SimpleSampleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMatrixChanged(RectF rect) {
    }
}
