/*
 * Opens GreateActivity for the fragment's current content item.
 */
package com.eltarex.youle.fragment;

import android.content.Intent;
import android.view.View;

import com.eltarex.youle.activity.GreateActivity;

class OpenGreateClickListener implements View.OnClickListener {
    final DetailFragment fragment;

    OpenGreateClickListener(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getContext(), GreateActivity.class);
        // The entity is read at click time, so it is whatever fragment.entity holds when the tap
        // happens.
        intent.putExtra("entity", fragment.entity);
        fragment.startActivity(intent);
    }
}
