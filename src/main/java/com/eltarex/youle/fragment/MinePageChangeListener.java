package com.eltarex.youle.fragment;

import android.support.v4.view.ViewPager;
import android.util.Log;

import cn.jzvd.JZVideoPlayer;

/**
 * Tracks the selected tab on the mine screen. Turning to another page first calls
 * JZVideoPlayer.releaseAllVideos() so the old page's video does not keep playing.
 */
class MinePageChangeListener implements ViewPager.OnPageChangeListener {
    final MineFragment fragment;

    MinePageChangeListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The log tag is the name of HomeFragment, so the entries appear under the home tag.
        Log.d(HomeFragment.class.getSimpleName(), "" + position);
    }

    @Override
    public void onPageSelected(int position) {
        JZVideoPlayer.releaseAllVideos();
        // The index is stored so that tab clicks can compare against the current page.
        fragment.currentIndex = position;
        Log.d(HomeFragment.class.getSimpleName(), "" + position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        Log.d(HomeFragment.class.getSimpleName(), "" + state);
    }

}
