package com.eltarex.youle.fragment;

import android.support.v4.view.ViewPager;
import android.util.Log;

import cn.jzvd.JZVideoPlayer;

/**
 * Tracks the selected home tab. Turning to another page first calls releaseAllVideos(), so a video
 * on the old page does not keep playing.
 */
class HomePageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeFragment fragment;

    HomePageChangeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        Log.d(HomeFragment.class.getSimpleName(), "" + i);
    }

    @Override
    public void onPageSelected(int i) {
        JZVideoPlayer.releaseAllVideos();
        // The index is stored for HomeTabClickListener, which uses it to tell a tap on the current
        // tab apart from a switch.
        fragment.currentIndex = i;
        Log.d(HomeFragment.class.getSimpleName(), "" + i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        Log.d(HomeFragment.class.getSimpleName(), "" + i);
    }
}
