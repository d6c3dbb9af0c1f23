/*
 * Enables the send button only while the comment input holds text, and checks this again after
 * every edit. The before hook is empty, and the during hook only prints a fixed line to standard
 * output.
 */
package com.eltarex.youle.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.eltarex.youle.util.StringUtil;

class CommentInputWatcher implements TextWatcher {
    final CommentDetailActivity activity;

    CommentInputWatcher(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        System.out.println("监听EditText输入内容的变化，在这里可以监听输入内容的长度。");
    }

    @Override
    public void afterTextChanged(Editable edit) {
        System.out.println("这里可以实现所输即所得，用户输入的同时可以立即在这里根据输入内容执行操作，显示搜索结果！");

        // The check reads the activity's input field, not the Editable argument, and what counts
        // as empty is as StringUtil.isEmpty defines it.
        if (StringUtil.isEmpty(activity.commentInput.getText().toString())) {
            activity.sendButton.setEnabled(false);
        } else {
            activity.sendButton.setEnabled(true);
        }
    }
}
