/*
 * Confirm handler for the unfollow dialog on the personal homepage. Pressing the positive button
 * sends the "cancelAttention" action through the activity's static dispatchAttention method.
 */
package com.eltarex.youle.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class PersonalCancelAttentionDialogListener implements MaterialDialog.SingleButtonCallback {
    final PersonalHomepageActivity activity;

    PersonalCancelAttentionDialogListener(PersonalHomepageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        PersonalHomepageActivity.dispatchAttention(activity, "cancelAttention");
    }
}
