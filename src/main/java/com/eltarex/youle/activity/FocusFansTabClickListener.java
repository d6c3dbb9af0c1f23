/*
 * Click handler for one tab title; it moves the activity's ViewPager to the page index captured
 * when that title view was built.
 */
package com.eltarex.youle.activity;

import android.view.View;

class FocusFansTabClickListener implements View.OnClickListener {
    final FocusFansTitleAdapter owner;
    final int position;

    FocusFansTabClickListener(FocusFansTitleAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.activity.viewPager.setCurrentItem(position);
    }
}
