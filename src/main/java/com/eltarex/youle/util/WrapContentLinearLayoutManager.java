package com.eltarex.youle.util;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Some lists are changed without a notify, so a layout pass can index past the adapter's end;
 * that pass is dropped instead of crashing.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    /**
     * Vertical and not reversed, as LinearLayoutManager(Context) defaults.
     */
    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // Only IndexOutOfBoundsException is caught and logged; any other exception from the
            // pass still propagates.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
