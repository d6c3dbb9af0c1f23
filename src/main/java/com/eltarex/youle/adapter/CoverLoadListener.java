/*
 * Glide request listener that changes the textView and imageView of the StartGifClickListener it
 * was built with when a GIF cover load ends.
 */
package com.eltarex.youle.adapter;

import android.view.View;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.nq.nh.R;

/**
 * Hides the start button once the animation has loaded; on failure shows the failure image and
 * leaves the button.
 */
class CoverLoadListener implements RequestListener<String, GifDrawable> {
    final StartGifClickListener listener;

    CoverLoadListener(StartGifClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onResourceReady(GifDrawable resource, String model, Target<GifDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        listener.textView.setVisibility(View.GONE);
        // Returning false lets Glide go on and put the GIF on the target as usual; true would tell
        // Glide the listener already handled it.
        return false;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GifDrawable> target, boolean isFirstResource) {
        listener.imageView.setImageResource(R.drawable.pic_loading_fail_default);
        // false again, so Glide still runs the target's own failure handling after the fallback
        // image is set.
        return false;
    }
}
