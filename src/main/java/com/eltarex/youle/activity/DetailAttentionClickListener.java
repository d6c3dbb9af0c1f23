/*
 * Toggles following on the detail screen. An entity that is already followed gets a confirmation
 * dialog before unfollowing; otherwise the follow request goes out at once through
 * DetailActivity.updateAttention.
 */
package com.eltarex.youle.activity;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nq.nh.R;
import com.eltarex.youle.bean.DataListEntity;

class DetailAttentionClickListener implements View.OnClickListener {
    final DetailActivity activity;
    final DataListEntity entity;

    DetailAttentionClickListener(DetailActivity activity, DataListEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // Only the exact string "1" counts as followed, so null or any other value leads to a
        // follow request.
        if ("1".equals(entity.getIsAttention())) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(activity)
                    .content(R.string.cancel_attention, true)
                    .positiveText(R.string.confirm)
                    .negativeText(R.string.cancel)
                    .onPositive(new DetailCancelAttentionDialogListener(this));
            builder.show();
        } else {
            activity.updateAttention(entity, "attention");
        }
    }
}
