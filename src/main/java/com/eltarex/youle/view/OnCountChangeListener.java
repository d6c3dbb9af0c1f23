package com.eltarex.youle.view;

/**
 * Also usable as an ActionSheetDialog item listener: a click calls onChanged with the item
 * position.
 */
public interface OnCountChangeListener extends SheetItemClickListener {
    void onChanged(int count);

    @Override
    default void onItemClick(int which) {
        // which is the 0-based row position, passed on unchanged as the count.
        onChanged(which);
    }
}
