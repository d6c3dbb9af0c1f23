package com.eltarex.youle.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.eltarex.youle.video.CustomVideoPlayer;
import com.nq.nh.R;

/**
 * Works like PictureLoadListener, for the thumbnail of a video row.
 */
class ThumbLoadListener implements RequestListener<String, Bitmap> {
    final MultipleItemQuickAdapter adapter;
    final CustomVideoPlayer videoPlayer;

    ThumbLoadListener(MultipleItemQuickAdapter adapter, CustomVideoPlayer videoPlayer) {
        this.adapter = adapter;
        this.videoPlayer = videoPlayer;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
        videoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return false;
    }

    @Override
    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
        videoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        videoPlayer.thumbImageView.setImageResource(R.drawable.pic_loading_fail_default);
        return false;
    }
}
