/*
 * Confirm handler for the unfollow dialog on the detail screen. It reaches the activity and the
 * entity through the click listener that opened the dialog, then sends "cancelAttention".
 */
package com.eltarex.youle.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class SingleDetailCancelAttentionDialogListener implements MaterialDialog.SingleButtonCallback {
    final SingleDetailAttentionClickListener outer;

    SingleDetailCancelAttentionDialogListener(SingleDetailAttentionClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        outer.activity.requestAttention(outer.entity, "cancelAttention");
    }
}
