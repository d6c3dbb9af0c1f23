/*
 * Click handler for one sheet row that reports the row's position to the item listener and then
 * dismisses the sheet's dialog.
 */
package com.eltarex.youle.view;

import android.view.View;

/**
 * ActionSheetDialog列表项的事件监听器
 */
class ItemClickListener implements View.OnClickListener {
    private final int position;
    private final SheetItemClickListener  listener;
    private final ActionSheetDialog dialog;

    ItemClickListener(ActionSheetDialog dialog, SheetItemClickListener listener, int position) {
        this.dialog = dialog;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is called before the dialog is dismissed.
        listener.onItemClick(position);
        dialog.dialog.dismiss();
    }
}
