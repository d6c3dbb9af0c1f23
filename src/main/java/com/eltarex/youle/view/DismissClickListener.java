/*
 * Click handler that closes the dialog held in an ActionSheetDialog's dialog field.
 */
package com.eltarex.youle.view;

import android.view.View;

/**
 * 关闭ActionSheetDialog的按钮的事件监听器
 */
class DismissClickListener implements View.OnClickListener {
    private final ActionSheetDialog dialog;

    DismissClickListener(ActionSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dialog.dismiss();
    }
}
