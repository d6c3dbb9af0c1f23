/*
 * Keeps DetailActivity in step with its ViewPager. Selecting a page records its index, shows that
 * page's entity and releases all video players, while the scroll callbacks only write to the debug
 * log.
 */
package com.eltarex.youle.activity;

import android.support.v4.view.ViewPager;
import android.util.Log;

import cn.jzvd.JZVideoPlayer;

class DetailPageChangeListener implements ViewPager.OnPageChangeListener {
    final DetailActivity activity;

    DetailPageChangeListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int position) {
        Log.d(DetailActivity.class.getSimpleName(), "" + position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Log.d(DetailActivity.class.getSimpleName(), "" + position);
    }

    @Override
    public void onPageSelected(int position) {
        // The position indexes activity.dataList, so the pager's pages must follow that list's
        // order.
        activity.position = position;
        activity.showEntity(activity.dataList.get(position));

        // Releasing after the new entity is shown stops playback left over from the page just
        // left.
        JZVideoPlayer.releaseAllVideos();
        Log.d(DetailActivity.class.getSimpleName(), "" + position);
    }
}
