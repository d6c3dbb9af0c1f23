/*
 * Handles the positive button of the unfollow confirm dialog on the fans tab, shown when the row's
 * attention flag is "1", by sending "cancelAttention" for the user found at the saved position in
 * items.
 */
package com.eltarex.youle.fragment.mine;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback;

class CancelFollowListener
        implements SingleButtonCallback
{
    final FansItemChildClickListener parent;
    final int position;

    CancelFollowListener(FansItemChildClickListener parent, int position)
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
