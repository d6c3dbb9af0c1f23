/*
 * Confirm handler of the QQ-unbind dialog. It makes the same argument-free unbindAccount call as
 * the phone and WeChat dialogs.
 */
package com.eltarex.youle.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class MineUnbindQqDialogListener implements MaterialDialog.SingleButtonCallback {
    final MineActivity mineActivity;

    MineUnbindQqDialogListener(MineActivity context) {
        mineActivity = context;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        mineActivity.unbindAccount();
    }
}
