/*
 * Page-change listener for the focus-and-fans ViewPager that changes no state; each callback only
 * writes its first argument to the debug log, tagged with HomeFragment's simple class name.
 */
package com.eltarex.youle.activity;

import android.support.v4.view.ViewPager;
import android.util.Log;

import com.eltarex.youle.fragment.HomeFragment;

class FocusFansPageChangeListener implements ViewPager.OnPageChangeListener {
    final FocusAndFansActivity activity;

    FocusFansPageChangeListener(FocusAndFansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int position) {
        Log.d(HomeFragment.class.getSimpleName(), "" + position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Log.d(HomeFragment.class.getSimpleName(), "" + position);
    }

    /**
     * Selecting a page records nothing in the activity; the tab strip follows the pager without
     * help from this listener.
     */
    @Override
    public void onPageSelected(int position) {
        Log.d(HomeFragment.class.getSimpleName(), "" + position);
    }
}
