/*
 * Adjusts the view holding a GIF's still frame to the outcome of its Glide bitmap load. On success
 * the bitmap is stretched to fill the view, which the adapter has already sized. On failure the
 * view shows the failure drawable, centered.
 */
package com.eltarex.youle.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.nq.nh.R;

class GifLoadListener implements RequestListener<String, Bitmap> {
    final MultipleItemQuickAdapter adapter;
    final ImageView imageView;

    GifLoadListener(MultipleItemQuickAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Returning false lets Glide put the loaded bitmap into the target itself.
        return false;
    }

    @Override
    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageResource(R.drawable.pic_loading_fail_default);
        // Returning true keeps Glide from putting its placeholder over the failure image.
        return true;
    }
}
