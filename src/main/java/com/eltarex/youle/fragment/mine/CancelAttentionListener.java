package com.eltarex.youle.fragment.mine;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback;

/**
 * Confirm-button handler that unfollows the user at the saved position on the attention list.
 */
class CancelAttentionListener
        implements SingleButtonCallback
{
    final FansItemChildClickListener parent;
    final int position;

    CancelAttentionListener(FansItemChildClickListener fansitemchildclicklistener, int i)
    {
        parent = fansitemchildclicklistener;
        position = i;
    }

    @Override
    public void onClick(MaterialDialog materialdialog, DialogAction dialogaction)
    {
        // The position was captured when the dialog opened; if the list changes in between, it may
        // point to another user.
        parent.fragment.sendAttention("cancelAttention", parent.fragment.items.get(position).getUserid());
    }
}
