/*
 * Finishes UserNameActivity when the dialog's button is pressed. The handler sends no request, so
 * nothing is saved by it.
 */
package com.eltarex.youle.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class UserNameCancelDialogListener implements MaterialDialog.SingleButtonCallback {
    final UserNameActivity activity;

    UserNameCancelDialogListener(UserNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        activity.finish();
    }
}
