/*
 * Dialog button handler on the nickname screen that hands the save to
 * UserNameActivity.saveNickName; it keeps only the activity reference and reads nothing from the
 * dialog.
 */
package com.eltarex.youle.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback;

class UserNameConfirmDialogListener implements SingleButtonCallback {
    final UserNameActivity activity;

    UserNameConfirmDialogListener(UserNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        activity.saveNickName();
    }
}
