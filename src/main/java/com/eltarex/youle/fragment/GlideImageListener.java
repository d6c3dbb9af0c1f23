/*
 * Glide listener that sets how one image view scales. A loaded image is stretched to fill the
 * view. A failed load shows the default failure picture centered inside it.
 */
package com.eltarex.youle.fragment;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.nq.nh.R;

class GlideImageListener implements RequestListener<String, GlideDrawable> {
    final DetailFragment fragment;
    final ImageView imageView;

    GlideImageListener(DetailFragment fragment, ImageView imageView) {
        this.fragment = fragment;
        this.imageView = imageView;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache,
            boolean isFirstResource) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Returning false lets Glide go on and set the drawable on the target itself.
        return false;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageResource(R.drawable.pic_loading_fail_default);
        // Returning false lets Glide carry on with its own failure handling on the target.
        return false;
    }

}
