/*
 * Handles a home tab tap: tapping the tab already shown refreshes that page, and tapping any other
 * tab moves the pager to it.
 */
package com.eltarex.youle.fragment;

import android.view.View;

import com.eltarex.youle.fragment.home.HomeRecommendFragment;

class HomeTabClickListener implements View.OnClickListener {
    final HomeIndicatorAdapter adapter;
    final int position;

    HomeTabClickListener(HomeIndicatorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The cast needs every page the pager adapter returns to be a HomeRecommendFragment.
        if (adapter.fragment.currentIndex == position) {
            ((HomeRecommendFragment) adapter.fragment.adapter.getItem(position)).refresh();
        } else {
            adapter.fragment.viewPager.setCurrentItem(position);
        }
    }

}
