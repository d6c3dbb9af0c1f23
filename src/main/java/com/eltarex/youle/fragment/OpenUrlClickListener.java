/*
 * Opens SimpleSampleActivity for the current content item's url.
 */
package com.eltarex.youle.fragment;

import android.content.Intent;
import android.view.View;

import com.eltarex.youle.activity.SimpleSampleActivity;

class OpenUrlClickListener implements View.OnClickListener {
    final DetailFragment fragment;

    OpenUrlClickListener(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getContext(), SimpleSampleActivity.class);
        // The url is read at click time, so it follows any later change to fragment.entity.
        intent.putExtra("url", fragment.entity.getUrl());
        fragment.startActivity(intent);
    }
}
