/*
 * Dialog button handler on the gender screen that closes the activity without calling saveGender
 * or setting a result, so the selection is not sent.
 */
package com.eltarex.youle.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback;

class GenderCancelDialogListener implements SingleButtonCallback {
    final GenderActivity activity;

    GenderCancelDialogListener(GenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        activity.finish();
    }
}
