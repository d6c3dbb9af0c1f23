/*
 * Item-click listener for GreateActivity's list with an empty onItemClick, so a tap on a row
 * outside its child views has no effect.
 */
package com.eltarex.youle.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class GreateItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final GreateActivity greateActivity;

    GreateItemClickListener(GreateActivity greateActivity) {
        this.greateActivity = greateActivity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
