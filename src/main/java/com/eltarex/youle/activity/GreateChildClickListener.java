/*
 * Routes child-view clicks in GreateActivity's list rows. A click on the attention label toggles
 * following. When the row is followed, a confirmation dialog must be accepted before
 * cancelAttention is sent; otherwise attention is sent at once. A click on any other child view
 * opens PersonalHomepageActivity with that row's user id as authorId.
 */
package com.eltarex.youle.activity;

import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nq.nh.R;

class GreateChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final GreateActivity greateActivity;

    GreateChildClickListener(GreateActivity greateActivity) {
        this.greateActivity = greateActivity;
    }
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_attention) {
            // Only the exact string "1" counts as followed; null or any other value takes the
            // follow branch.
            if ("1".equals(greateActivity.goodList.get(position).getAttention())) {
                new MaterialDialog.Builder(greateActivity).content(R.string.cancel_attention, true).
                        positiveText(R.string.confirm)
                        .negativeText(R.string.cancel)
                        .onPositive(new GreateCancelAttentionDialogListener(this, position))
                        .show();
            } else {
                greateActivity.sendAttention("attention", position);
            }

        } else {

            Intent intent = new Intent(greateActivity, PersonalHomepageActivity.class);
            intent.putExtra("authorId", greateActivity.goodList.get(position).getUserid());
            greateActivity.startActivity(intent);

        }


    }
}
