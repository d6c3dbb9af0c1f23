/*
 * Adjusts a feed picture's view to the outcome of its Glide bitmap load. A loaded bitmap fills the
 * view, which the adapter has sized to screen width with the picture's aspect ratio. A failed load
 * shows the failure drawable, centered.
 */
package com.eltarex.youle.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.nq.nh.R;

class PictureLoadListener implements RequestListener<String, Bitmap> {
    final MultipleItemQuickAdapter adapter;
    final ImageView imageView;

    PictureLoadListener(MultipleItemQuickAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return false;
    }

    @Override
    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageResource(R.drawable.pic_loading_fail_default);
        // Returning true tells Glide the failure is handled, so the failure drawable set above
        // stays in the view.
        return true;
    }
}
