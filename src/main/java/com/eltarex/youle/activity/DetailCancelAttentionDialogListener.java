/*
 * Positive-button handler of the unfollow confirmation dialog; it reuses the activity and entity
 * held by the click listener that opened the dialog to send the unfollow request.
 */
package com.eltarex.youle.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback;

class DetailCancelAttentionDialogListener implements SingleButtonCallback {
    final DetailAttentionClickListener owner;

    DetailCancelAttentionDialogListener(DetailAttentionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        // The action string must match the value DetailAttentionCallback checks for.
        owner.activity.updateAttention(owner.entity, "cancelAttention");
    }
}
