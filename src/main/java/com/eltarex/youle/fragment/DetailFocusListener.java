/*
 * Shows DetailFragment's send button while the watched view holds focus, and removes it from
 * layout with GONE rather than INVISIBLE when focus leaves.
 */
package com.eltarex.youle.fragment;

import android.view.View;

class DetailFocusListener implements View.OnFocusChangeListener {
    final DetailFragment fragment;

    DetailFocusListener(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            fragment.sendButton.setVisibility(View.VISIBLE);
        } else {
            fragment.sendButton.setVisibility(View.GONE);
        }
    }
}
