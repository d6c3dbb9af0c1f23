/*
 * Toggles following for the author of a SingleDetailActivity item. When the entity's flag is "1",
 * it asks for confirmation in a dialog whose positive button sends "cancelAttention". Otherwise it
 * sends "attention" at once through requestAttention.
 */
package com.eltarex.youle.activity;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nq.nh.R;
import com.eltarex.youle.bean.DataListEntity;

class SingleDetailAttentionClickListener implements View.OnClickListener {
    final SingleDetailActivity activity;
    final DataListEntity entity;

    SingleDetailAttentionClickListener(SingleDetailActivity activity, DataListEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        if ("1".equals(entity.getIsAttention())) {
            new MaterialDialog.Builder(activity)
                    .content(R.string.cancel_attention, true)
                    .positiveText(R.string.confirm)
                    .negativeText(R.string.cancel)
                    .onPositive(new SingleDetailCancelAttentionDialogListener(this))
                    .show();
        } else {
            activity.requestAttention(entity, "attention");
        }
    }
}
