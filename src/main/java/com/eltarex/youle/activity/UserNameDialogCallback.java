package com.eltarex.youle.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Dialog action that closes the user-name screen.
 */
class UserNameDialogCallback implements MaterialDialog.SingleButtonCallback {
    final UserNameActivity activity;

    UserNameDialogCallback(UserNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        activity.finish();
    }
}
