/*
 * Handles a tap on one of MineFragment's tabs: a tap on the tab already shown refreshes that page,
 * and a tap on the other tab moves the pager to it.
 */
package com.eltarex.youle.fragment;

import android.view.View;

import com.eltarex.youle.fragment.mine.CollectAndPostFragment;
import com.eltarex.youle.fragment.mine.MineCommentFragment;

class MineTabClickListener implements View.OnClickListener {
    final MineIndicatorAdapter adapter;
    final int position;

    MineTabClickListener(MineIndicatorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // currentIndex is read at click time, so it reflects the page selected since this listener
        // was created.
        if (adapter.fragment.currentIndex == position) {
            // Position 0 is the collect page, position 1 the comment page.
            if (position == 0) {
                // The instanceof check means a page of an unexpected type is skipped instead of
                // throwing ClassCastException.
                if (adapter.fragment.adapter.getItem(position) instanceof CollectAndPostFragment) {
                    ((CollectAndPostFragment) adapter.fragment.adapter.getItem(position)).refresh();
                }
            } else {
                if (adapter.fragment.adapter.getItem(position) instanceof MineCommentFragment) {
                    ((MineCommentFragment) adapter.fragment.adapter.getItem(position)).refresh();
                }
            }
        } else {
            adapter.fragment.viewPager.setCurrentItem(position);
        }
    }
}
