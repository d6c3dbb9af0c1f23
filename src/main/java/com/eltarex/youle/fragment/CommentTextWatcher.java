/*
 * Text watcher on DetailFragment's comment input that sets the send button's enabled state after
 * each edit.
 */
package com.eltarex.youle.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.eltarex.youle.util.StringUtil;

/**
 * Keeps the send button enabled only while the comment input holds text, like
 * activity/CommentInputWatcher.
 */
class CommentTextWatcher implements TextWatcher {
    final DetailFragment fragment;

    CommentTextWatcher(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable edit) {
        // Reads the input field again rather than the edit argument; both hold the same text. Text
        // that StringUtil.isEmpty judges empty disables the button.
        fragment.sendButton.setEnabled(!StringUtil.isEmpty(fragment.commentInput.getText().toString()));
    }
}
