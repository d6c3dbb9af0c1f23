/*
 * Page-change listener for BeautyFragment's ViewPager; the scroll-state and scroll callbacks only
 * log, and selection is the one callback that changes state.
 */
package com.eltarex.youle.fragment;

import android.support.v4.view.ViewPager;
import android.util.Log;

import cn.jzvd.JZVideoPlayer;

/**
 * Keeps BeautyFragment.currentIndex in step with the selected page and calls releaseAllVideos() on
 * every page change.
 */
class BeautyPageListener implements ViewPager.OnPageChangeListener {
    final BeautyFragment fragment;

    BeautyPageListener(BeautyFragment fragment) {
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
        // Stopping players first means a video on the page being left does not keep playing once
        // the new page is shown.
        JZVideoPlayer.releaseAllVideos();
        // BeautyTabClickListener compares against this value, so a tap on the tab just reached
        // refreshes it instead of re-selecting it.
        fragment.currentIndex = position;
        Log.d(HomeFragment.class.getSimpleName(), "" + position);
    }
}
