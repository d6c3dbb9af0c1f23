/*
 * Colours the status bar with color_333333, loads the image with Glide, and passes this activity
 * to four PhotoView listeners: one each for matrix changes, photo taps, flings, and taps outside
 * the photo.
 */
package com.eltarex.youle.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.PhotoView;
import com.nq.nh.R;
import com.eltarex.youle.util.StatusBarUtil;

/**
 * Shows the image from the "url" extra in a zoomable PhotoView.
 */
public class SimpleSampleActivity extends AppCompatActivity {

    private PhotoView photoView;
    private String imageUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_sample);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_333333), 0);
        StatusBarUtil.setStatusBarMode(this, 3);
        photoView = (PhotoView) findViewById(R.id.iv_photo);
        imageUrl = getIntent().getStringExtra("url");
        // Loading through the application context ties the request to the app rather than to this
        // activity's lifecycle. DiskCacheStrategy.SOURCE caches the downloaded original, so
        // reopening the same url can be served from disk.
        Glide.with(getApplicationContext()).load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(photoView);

        photoView.setOnMatrixChangeListener(new PhotoMatrixChangeListener(this));
        photoView.setOnPhotoTapListener(new PhotoCloseOnPhotoTapListener(this));
        photoView.setOnSingleFlingListener(new PhotoFlingLogListener(this));
        photoView.setOnOutsidePhotoTapListener(new PhotoCloseOnOutsideTapListener(this));
    }


}
