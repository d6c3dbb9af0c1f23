/*
 * Opens GreateActivity with DetailFragment's entity as the "entity" extra when a touch begins on
 * the watched view.
 */
package com.eltarex.youle.fragment;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.eltarex.youle.activity.GreateActivity;

class DetailTouchListener implements View.OnTouchListener {
    final DetailFragment fragment;

    DetailTouchListener(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Acting only on ACTION_DOWN launches once per gesture instead of once for every move or
        // up event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Intent intent = new Intent(fragment.getContext(), GreateActivity.class);
            intent.putExtra("entity", fragment.entity);
            fragment.startActivity(intent);
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
