/*
 * Handles taps on child views of a follow or fans row. A tap on the row itself opens that user's
 * profile. Any other child tap first requires a login, then follows or unfollows depending on the
 * tab and on the row's attention flag.
 */
package com.eltarex.youle.fragment.mine;

import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nq.nh.R;
import com.eltarex.youle.activity.PersonalHomepageActivity;
import com.eltarex.youle.util.UserUtil;

class FansItemChildClickListener
        implements BaseQuickAdapter.OnItemChildClickListener
{
    final AttentionAndFansFragment fragment;

    FansItemChildClickListener(AttentionAndFansFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if(view.getId() == R.id.item_view) {
            Intent intent = new Intent(fragment.getContext(), PersonalHomepageActivity.class);
            intent.putExtra("authorId", fragment.items.get(position).getUserid());
            fragment.startActivity(intent);
        } else if(!UserUtil.isLoggedIn()) {
            UserUtil.goToLogin();
        } else if("attention".equals(fragment.action)) {
            new MaterialDialog.Builder(fragment.getContext()).content(R.string.cancel_attention, true).positiveText(R.string.confirm).negativeText(R.string.cancel).onPositive(new CancelAttentionListener(this, position)).show();
        } else if("fans".equals(fragment.action)) {
            // On the "fans" tab, attention "1" leads to a confirmed unfollow; any other value,
            // null included, follows at once with no dialog.
            if("1".equals(fragment.items.get(position).getAttention())) {
                new MaterialDialog.Builder(fragment.getContext()).content(R.string.cancel_attention, true).positiveText(R.string.confirm).negativeText(R.string.cancel).onPositive(new CancelFollowListener(this, position)).show();
            } else {
                fragment.sendAttention("attention", fragment.items.get(position).getUserid());
            }
        }
    }
}
