/*
 * Page-change listener for VideoFragment's pager: the scroll callbacks only log, and selection
 * stops all videos and records the new index in currentIndex.
 */
package com.eltarex.youle.fragment;

import android.support.v4.view.ViewPager;
import android.util.Log;

import cn.jzvd.JZVideoPlayer;

class VideoPageListener implements ViewPager.OnPageChangeListener {
    final VideoFragment fragment;

    VideoPageListener(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        Log.d(HomeFragment.class.getSimpleName(), "" + state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Log.d(HomeFragment.class.getSimpleName(), "" + position);
    }

    @Override
    public void onPageSelected(int position) {
        // releaseAllVideos() is called on every page selection, before the index is updated.
        JZVideoPlayer.releaseAllVideos();
        // refreshCurrentFragment, refreshFirstFragment and VideoTabClickListener all read this
        // value, so they act on the page the user last reached.
        fragment.currentIndex = position;
        Log.d(HomeFragment.class.getSimpleName(), "" + position);
    }
}
