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
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Log.d(HomeFragment.class.getSimpleName(), "" + position);
    }

    @Override
    public void onPageSelected(int position) {
        JZVideoPlayer.releaseAllVideos();
        // The index is stored for HomeTabClickListener, which uses it to tell a tap on the current
        // tab apart from a switch.
        fragment.currentIndex = position;
        Log.d(HomeFragment.class.getSimpleName(), "" + position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        Log.d(HomeFragment.class.getSimpleName(), "" + state);
    }
}
