package com.eltarex.youle.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.t;

/**
 * Confirm handler for the gender dialog; saving is left to the activity.
 */
class GenderConfirmDialogListener implements t {
    final GenderActivity activity;

    GenderConfirmDialogListener(GenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(MaterialDialog dialog, DialogAction which) {
        // Saves whatever selectedGender holds at the time of the tap.
        activity.saveGender();
    }
}
