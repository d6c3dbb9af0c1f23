/*
 * Handles a tap on one VideoFragment tab: a tap on the tab already shown refreshes that page, and
 * a tap on the other tab moves the pager to it.
 */
package com.eltarex.youle.fragment;

import android.view.View;

import com.eltarex.youle.fragment.home.HomeRecommendFragment;

class VideoTabClickListener implements View.OnClickListener {
    final VideoIndicatorAdapter adapter;
    final int position;

    VideoTabClickListener(VideoIndicatorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Both pages VideoFragment adds are HomeRecommendFragment instances, so the cast holds for
        // either index.
        if (adapter.fragment.currentIndex == position) {
            ((HomeRecommendFragment) adapter.fragment.adapter.getItem(position)).refresh();
        } else {
            adapter.fragment.viewPager.setCurrentItem(position);
        }
    }
}
