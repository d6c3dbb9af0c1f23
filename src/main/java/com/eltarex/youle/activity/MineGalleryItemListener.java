package com.eltarex.youle.activity;

import com.eltarex.youle.view.OnCountChangeListener;

/**
 * The sheet's 从相册上传 item: picks a picture from the gallery.
 */
class MineGalleryItemListener implements OnCountChangeListener {
    final MineActivity mineActivity;

    MineGalleryItemListener(MineActivity mineActivity) {
        this.mineActivity = mineActivity;
    }

    /**
     * The count argument is ignored. Every call opens the gallery picker.
     */
    @Override
    public void onChanged(int count) {
        mineActivity.getTakePhoto().onPickFromGallery();
    }
}
