/*
 * Dialog button handler on the gender screen that hands the save to GenderActivity.saveGender; it
 * reads nothing from the dialog or the button pressed.
 */
package com.eltarex.youle.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback;

class GenderConfirmDialogListener implements SingleButtonCallback {
    final GenderActivity activity;

    GenderConfirmDialogListener(GenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        activity.saveGender();
    }
}
