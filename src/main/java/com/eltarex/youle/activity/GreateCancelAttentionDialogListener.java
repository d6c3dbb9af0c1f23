/*
 * Positive-button handler of the cancel-attention confirmation dialog. It sends a cancelAttention
 * request for the row position captured when the dialog was built, reaching GreateActivity through
 * the child click listener.
 */
package com.eltarex.youle.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class GreateCancelAttentionDialogListener implements MaterialDialog.SingleButtonCallback {
    final GreateChildClickListener childListener;
    final int position;

    GreateCancelAttentionDialogListener(GreateChildClickListener childListener, int position) {
        this.childListener = childListener;
        this.position = position;
    }
    @Override
    public void onClick(MaterialDialog dialogInterface, DialogAction i) {
        childListener.greateActivity.sendAttention("cancelAttention",position );

    }
}
