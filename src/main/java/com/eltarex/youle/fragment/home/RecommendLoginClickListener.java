/*
 * Handles clicks on the login prompt of the recommend page by opening PhoneLoginActivity with
 * request code 1001, so the result comes back through the fragment's own onActivityResult.
 */
package com.eltarex.youle.fragment.home;

import android.content.Intent;
import android.view.View;

import com.eltarex.youle.activity.PhoneLoginActivity;

class RecommendLoginClickListener
        implements View.OnClickListener {
    final HomeRecommendFragment fragment;

    RecommendLoginClickListener(HomeRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getContext(), PhoneLoginActivity.class);
        fragment.startActivityForResult(intent, 1001);
    }
}
