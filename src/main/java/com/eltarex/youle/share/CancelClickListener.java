/*
 * Click handler that dismisses the ShareFrag it was created with, whatever view is clicked.
 */
package com.eltarex.youle.share;

import android.view.View;

class CancelClickListener implements View.OnClickListener{
    final ShareFrag frag;

    CancelClickListener(ShareFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onClick(View view) {
        frag.dismiss();
    }
}
