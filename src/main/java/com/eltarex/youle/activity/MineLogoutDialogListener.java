/*
 * Confirm handler of the logout dialog. It clears the stored login, then finishes MineActivity
 * with result 101, the same code LoginCallback sets after a successful login.
 */
package com.eltarex.youle.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.eltarex.youle.util.SharedPrefsUtil;

class MineLogoutDialogListener implements MaterialDialog.SingleButtonCallback {
    final MineActivity mineActivity;

    MineLogoutDialogListener(MineActivity context) {
        mineActivity = context;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        SharedPrefsUtil.clearLogin();

        mineActivity.setResult(101);
        mineActivity.finish();
    }
}
