/*
 * Handles clicks on the retry action in the empty recommend view by asking the hosting
 * MainActivity to refresh its current fragment; the cast fails if the fragment sits in any other
 * activity.
 */
package com.eltarex.youle.fragment.home;

import android.view.View;

import com.eltarex.youle.MainActivity;

class MainRetryClickListener
        implements View.OnClickListener {
    final RecommendDataCallback callback;

    MainRetryClickListener(RecommendDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) callback.fragment.getActivity()).refreshCurrentFragment();
    }
}
