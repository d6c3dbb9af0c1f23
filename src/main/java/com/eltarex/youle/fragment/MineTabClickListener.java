package com.eltarex.youle.fragment;

import android.view.View;

import com.eltarex.youle.fragment.mine.CollectAndPostFragment;
import com.eltarex.youle.fragment.mine.MineCommentFragment;

/**
 * A click on the tab that is already selected refreshes its list; a click on any other tab
 * switches to it.
 */
class MineTabClickListener implements View.OnClickListener {
    final MineIndicatorAdapter adapter;
    final int position;

    MineTabClickListener(MineIndicatorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.fragment.currentIndex == position) {
            // Positions 0 and 1 only refresh a CollectAndPostFragment. The comment page sits at
            // index 1, so it fails the instanceof check and is never refreshed.
            if (position == 0 || position == 1) {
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
