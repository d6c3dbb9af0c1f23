/*
 * Tracks page changes in the personal homepage's ViewPager. On each page selection it stops any
 * playing videos and records the new page index in the activity. Scroll state and offsets are only
 * logged, under HomeFragment's tag.
 */
package com.eltarex.youle.activity;

import android.support.v4.view.ViewPager;
import android.util.Log;

import cn.jzvd.JZVideoPlayer;

import com.eltarex.youle.fragment.HomeFragment;

class PersonalPageChangeListener implements ViewPager.OnPageChangeListener {
    final PersonalHomepageActivity activity;

    PersonalPageChangeListener(PersonalHomepageActivity activity) {
        this.activity = activity;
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
        // Releasing all players first stops a video on the page being left from playing on.
        JZVideoPlayer.releaseAllVideos();
        // PersonalTabClickListener compares against this index to tell a re-tap from a switch.
        activity.currentIndex = position;
        Log.d(HomeFragment.class.getSimpleName(), "" + position);
    }
}
