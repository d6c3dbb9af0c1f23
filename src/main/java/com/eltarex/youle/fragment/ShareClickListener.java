/*
 * Passes DetailFragment's context and current entity to ShareLauncher.shareContent when the bound
 * view is clicked. The entity is read at click time, not when the listener is built.
 */
package com.eltarex.youle.fragment;

import android.view.View;

import com.eltarex.youle.util.ShareLauncher;

class ShareClickListener implements View.OnClickListener {
    final DetailFragment fragment;

    ShareClickListener(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ShareLauncher.shareContent(fragment.getContext(), fragment.entity);
    }
}
