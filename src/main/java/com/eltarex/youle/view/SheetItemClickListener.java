/*
 * Callback for a tapped sheet row, which receives that row's position.
 */
package com.eltarex.youle.view;

public interface SheetItemClickListener {
    void onItemClick(int which);
}
