/*
 * Handles a tap on one BeautyFragment tab: a tap on the tab already shown refreshes that page, and
 * a tap on any other tab scrolls the pager to it.
 */
package com.eltarex.youle.fragment;

import android.view.View;

import com.eltarex.youle.fragment.home.HomeRecommendFragment;

class BeautyTabClickListener implements View.OnClickListener {
    final BeautyIndicatorAdapter adapter;
    final int position;

    BeautyTabClickListener(BeautyIndicatorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The page is cast to HomeRecommendFragment, so each page in the fragment's adapter must
        // be of that type.
        if (adapter.fragment.currentIndex == position) {
            ((HomeRecommendFragment) adapter.fragment.adapter.getItem(position)).refresh();
        } else {
            adapter.fragment.viewPager.setCurrentItem(position);
        }
    }
}
