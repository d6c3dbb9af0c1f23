package com.eltarex.youle.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback;

/**
 * Confirm handler for the unfollow dialog.
 */
class CancelAttentionDialogListener2 implements SingleButtonCallback {
    final AttentionClickListener2 owner;

    CancelAttentionDialogListener2(AttentionClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        // The action string must match the value AttentionCallback3 checks for.
        owner.activity.updateAttention(owner.entity, "cancelAttention");
    }
}
