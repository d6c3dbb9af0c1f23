/*
 * Confirm handler of the WeChat-unbind dialog. Accepting it calls MineActivity.unbindAccount
 * without naming an account, just like the other two unbind dialogs.
 */
package com.eltarex.youle.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class MineUnbindWxDialogListener implements MaterialDialog.SingleButtonCallback {
    final MineActivity mineActivity;

    MineUnbindWxDialogListener(MineActivity context) {
        mineActivity = context;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        mineActivity.unbindAccount();
    }
}
