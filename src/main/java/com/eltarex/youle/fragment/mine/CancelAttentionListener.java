/*
 * Handles the positive button of the unfollow confirm dialog on the follow tab by sending
 * "cancelAttention" for the user at the saved position. The user is looked up in items when the
 * button is pressed, not when the dialog opened.
 */
package com.eltarex.youle.fragment.mine;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback;

class CancelAttentionListener
        implements SingleButtonCallback
{
    final FansItemChildClickListener parent;
    final int position;

    CancelAttentionListener(FansItemChildClickListener parent, int position)
    {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which)
    {
        parent.fragment.sendAttention("cancelAttention", parent.fragment.items.get(position).getUserid());
    }
}
