package com.eltarex.youle.activity;

import com.eltarex.youle.util.MyFileProvider;
import com.eltarex.youle.view.OnCountChangeListener;

import java.io.File;

/**
 * The sheet's 拍照 item: the camera writes the photo to a new file in the cache dir, shared through
 * the app's file provider.
 */
class MineCameraItemListener implements OnCountChangeListener {
    final MineActivity mineActivity;

    MineCameraItemListener(MineActivity mineActivity) {
        this.mineActivity = mineActivity;
    }

    @Override
    public void onChanged(int count) {
        // The name comes from the current time in milliseconds, so each capture gets a new file
        // instead of overwriting the last.
        File file = new File(mineActivity.getCacheDir(), System.currentTimeMillis() + ".jpg");
        mineActivity.getTakePhoto().onPickFromCapture(MyFileProvider.getUriForFile(mineActivity, "com.nq.nh.fileprovider", file));
    }
}
