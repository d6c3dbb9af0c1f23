/*
 * Starts a feed item's animated GIF when its play label is tapped. The cover view over the still
 * frame is made visible, sized to screen width with the item's aspect ratio, and loaded with the
 * GIF through Glide. bindItem hides this cover and shows the label again on every bind, so a
 * recycled row starts from the still frame.
 */
package com.eltarex.youle.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltarex.youle.bean.DataListEntity;

class StartGifClickListener implements View.OnClickListener {
    final MultipleItemQuickAdapter adapter;
    final ImageView imageView;
    final DataListEntity entity;
    final TextView textView;

    StartGifClickListener(MultipleItemQuickAdapter adapter, ImageView imageView, DataListEntity entity, TextView textView) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.entity = entity;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        imageView.setVisibility(View.VISIBLE);
        // With a zero width or height the cover keeps its current layout size. Example: 400x300 on
        // a 1080-wide screen gives a 1080x810 cover.
        if (entity.getHeight() != 0 && entity.getWidth() != 0){
            float gifHeight = (float) entity.getHeight() / entity.getWidth()  * adapter.screenWidth;
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.height = (int)gifHeight;
            layoutParams.width = adapter.screenWidth;
            imageView.setLayoutParams(layoutParams);
        }

        // asGif loads the animation, keeping the original on disk. CoverLoadListener receives this
        // listener, giving it the cover, entity and label.
        Glide.with(v.getContext().getApplicationContext())
                .load(entity.getUrl())
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .thumbnail(0.5f)
                .listener(new CoverLoadListener(this))
                .into(imageView);
    }
}
