/*
 * Opens the phone login screen from the logged-out prompt. Request code 1001 brings the result
 * back to onActivityResult, which refreshes the attention tab once it has loaded.
 */
package com.eltarex.youle.fragment.home;

import android.content.Intent;
import android.view.View;

import com.eltarex.youle.activity.PhoneLoginActivity;

class LoginClickListener implements View.OnClickListener {
    final HomeRecommendFragment fragment;
    LoginClickListener(HomeRecommendFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        Intent it = new Intent(fragment.getContext(), PhoneLoginActivity.class);
        fragment.startActivityForResult(it, 1001);
    }
}
