/*
 * Click handler that dismisses the ShareDialog it was created with, whatever view is clicked.
 */
package com.eltarex.youle.share;

import android.view.View;

class DismissClickListener implements View.OnClickListener{
    final ShareDialog dialog;

    DismissClickListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
