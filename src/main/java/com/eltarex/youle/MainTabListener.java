/*
 * Handles tab taps on MainActivity: it releases all videos, refreshes the tapped fragment, then
 * makes it the shown one. The refresh runs before currentIndex changes, so comparing currentIndex
 * with tabNum tells a repeat tap from a switch. Example: tapping home while home is shown calls
 * refreshFirstPage and refreshNonFirstPage, while tapping home from the video tab calls only
 * refreshFirstPage.
 */
package com.eltarex.youle;

import cn.jzvd.JZVideoPlayer;

import com.eltarex.youle.fragment.BeautyFragment;
import com.eltarex.youle.fragment.HomeFragment;
import com.eltarex.youle.fragment.VideoFragment;
import com.yinglan.alphatabs.OnTabChangedListner;

class MainTabListener implements OnTabChangedListner {

    final MainActivity activity;

    MainTabListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int tabNum) {
        JZVideoPlayer.releaseAllVideos();
        if (tabNum == 0) {
            HomeFragment homeFragment = (HomeFragment) activity.fragments.get(tabNum);
            if (homeFragment != null) {
                homeFragment.refreshFirstPage();
                if (activity.currentIndex == tabNum) {
                    homeFragment.refreshNonFirstPage();
                }
            }
        } else if (tabNum == 1) {
            VideoFragment videoFragment = (VideoFragment) activity.fragments.get(tabNum);
            if (videoFragment != null) {
                videoFragment.refreshFirstFragment();
                if (activity.currentIndex == tabNum) {
                    videoFragment.refreshCurrentFragment();
                }
            }
        } else if (tabNum == 2) {
            // Tab 2 refreshes only on a repeat tap, and tab 3 has no refresh step.
            BeautyFragment beautyFragment = (BeautyFragment) activity.fragments.get(tabNum);
            if (beautyFragment != null) {
                if (activity.currentIndex == tabNum) {
                    beautyFragment.refreshCurrentPage();
                }
            }
        }
        // A tabNum outside 0 to 3 leaves currentIndex and the shown fragment unchanged.
        if (tabNum == 0) {
            activity.currentIndex = 0;
            activity.switchFragment();
        } else if (tabNum == 1) {
            activity.currentIndex = 1;
            activity.switchFragment();
        } else if (tabNum == 2) {
            activity.currentIndex = 2;
            activity.switchFragment();
        } else if (tabNum == 3) {
            activity.currentIndex = 3;
            activity.switchFragment();
        }
    }
}
