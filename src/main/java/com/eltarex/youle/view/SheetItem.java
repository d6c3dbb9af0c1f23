/*
 * Holder for one action-sheet row: its title, its color, its click listener and the dialog it
 * belongs to, all set in the constructor.
 */
package com.eltarex.youle.view;

public class SheetItem {
    String title;
    ActionSheetDialog.SheetItemColor color;
    SheetItemClickListener listener;
    final ActionSheetDialog dialog;
    public SheetItem(ActionSheetDialog dialog, String title, ActionSheetDialog.SheetItemColor color, SheetItemClickListener listener) {
        this.dialog = dialog;
        this.title = title;
        this.color = color;
        this.listener = listener;
    }
}
