/*
 * Confirm handler of the phone-unbind dialog. Accepting it calls MineActivity.unbindAccount with
 * no arguments, so nothing here tells that method which account to unbind.
 */
package com.eltarex.youle.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class MineUnbindPhoneDialogListener implements MaterialDialog.SingleButtonCallback {
    final MineActivity mineActivity;

    MineUnbindPhoneDialogListener(MineActivity context) {
        mineActivity = context;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        mineActivity.unbindAccount();
    }
}
