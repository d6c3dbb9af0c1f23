/*
 * Handles taps on one tab of the personal homepage. A tap on a tab other than the current one
 * moves the ViewPager there, while a tap on the tab already shown refreshes that tab's fragment.
 * The current index is read from the activity, where PersonalPageChangeListener records it.
 */
package com.eltarex.youle.activity;

import android.view.View;

import com.eltarex.youle.fragment.mine.CollectAndPostFragment;
import com.eltarex.youle.fragment.mine.MineCommentFragment;

class PersonalTabClickListener implements View.OnClickListener {
    final PersonalTabAdapter adapter;
    final int position;

    PersonalTabClickListener(PersonalTabAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.activity.currentIndex == position) {
            // Tabs 0 and 1 are expected to hold CollectAndPostFragment pages, and any later tab a
            // MineCommentFragment. If the fragment type does not match or the fragment adapter is
            // null, the instanceof checks make the tap do nothing.
            if (position == 0 || position == 1) {
                if (adapter.activity.fragAdapter != null && adapter.activity.fragAdapter.getItem
                        (position) instanceof CollectAndPostFragment) {
                    CollectAndPostFragment f = (CollectAndPostFragment) adapter.activity
                            .fragAdapter.getItem(position);
                    f.refresh();
                }
            } else {
                if (adapter.activity.fragAdapter != null && adapter.activity.fragAdapter.getItem
                        (position) instanceof MineCommentFragment) {
                    MineCommentFragment commentFragment = (MineCommentFragment) adapter.activity
                            .fragAdapter.getItem(position);
                    commentFragment.refresh();
                }
            }
        } else {
            // If PersonalPageChangeListener is attached to this pager, selecting the page updates
            // currentIndex, so the next tap on this tab counts as a re-tap.
            adapter.activity.viewPager.setCurrentItem(position);
        }
    }
}
