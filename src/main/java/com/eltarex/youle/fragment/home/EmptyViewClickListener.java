/*
 * Attached by refresh to the tip text of the offline empty view; its onClick performs no action.
 */
package com.eltarex.youle.fragment.home;

import android.view.View;

class EmptyViewClickListener implements View.OnClickListener {
    final HomeRecommendFragment fragment;
    EmptyViewClickListener(HomeRecommendFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
    }
}
