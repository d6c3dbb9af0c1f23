/*
 * Caches the name and check views of one gender row for reuse by GenderAdapter.getView.
 */
package com.eltarex.youle.adapter;

import android.widget.TextView;

class GenderViewHolder {
    TextView reasonView;
    TextView checkView;
}
