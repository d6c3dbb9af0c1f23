/*
 * Reacts to page changes on the detail ViewPager by redrawing the activity's detailEntity and
 * stopping all video players. Scroll state and offsets are only logged.
 */
package com.eltarex.youle.activity;

import android.support.v4.view.ViewPager;
import android.util.Log;

import cn.jzvd.JZVideoPlayer;

class SingleDetailPageChangeListener implements ViewPager.OnPageChangeListener {
    final SingleDetailActivity activity;

    SingleDetailPageChangeListener(SingleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        Log.d(SingleDetailActivity.class.getSimpleName(), "" + state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Log.d(SingleDetailActivity.class.getSimpleName(), "" + position);
    }

    @Override
    public void onPageSelected(int position) {
        // Every page gets the same detailEntity, so the data shown does not depend on the selected
        // position.
        activity.showEntity(activity.detailEntity);
        JZVideoPlayer.releaseAllVideos();
        Log.d(SingleDetailActivity.class.getSimpleName(), "" + position);
    }
}
