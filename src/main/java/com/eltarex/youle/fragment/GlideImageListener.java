package com.eltarex.youle.fragment;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.a.b;
import com.bumptech.glide.request.b.k;
import com.bumptech.glide.request.c;
import com.nq.nh.R;

/**
 * Sets the scale type per load outcome. Both methods return false, so Glide still sets the
 * resource or the error image itself.
 */
class GlideImageListener implements c<String, b> {
    final DetailFragment fragment;
    final ImageView imageView;

    GlideImageListener(DetailFragment fragment, ImageView imageView) {
        this.fragment = fragment;
        this.imageView = imageView;
    }

    @Override
    public boolean a(b resource, String model, k<b> target, boolean isFromMemoryCache,
            boolean isFirstResource) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return false;
    }

    @Override
    public boolean a(Exception e, String model, k<b> target, boolean isFirstResource) {
        // The fallback image is shown centred and not stretched, unlike a loaded image.
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageResource(R.drawable.pic_loading_fail_default);
        return false;
    }

}
