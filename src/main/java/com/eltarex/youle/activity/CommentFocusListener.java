/*
 * Shows the send button while the watched view has focus, and sets it to GONE when focus leaves,
 * so it then takes no layout space.
 */
package com.eltarex.youle.activity;

import android.view.View;

class CommentFocusListener implements View.OnFocusChangeListener {
    final CommentDetailActivity activity;

    CommentFocusListener(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.sendButton.setVisibility(View.VISIBLE);
        } else {
            activity.sendButton.setVisibility(View.GONE);
        }
    }
}
