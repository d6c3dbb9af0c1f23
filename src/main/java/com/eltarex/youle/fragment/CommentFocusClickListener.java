/*
 * Moves focus into DetailFragment's comment field and toggles the soft keyboard when the bound
 * view is clicked.
 */
package com.eltarex.youle.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class CommentFocusClickListener implements View.OnClickListener {
    final DetailFragment fragment;

    CommentFocusClickListener(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Focusability is set first because requestFocus has no effect on a view that cannot take
        // focus.
        fragment.commentInput.setFocusable(true);
        fragment.commentInput.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) fragment.commentInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown, with
        // HIDE_NOT_ALWAYS as the hide flag.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
