/*
 * Tracks the tapped row of the gender list. It marks that row as selected in the adapter and
 * stores the matching entry of genders as selectedGender.
 */
package com.eltarex.youle.activity;

import android.view.View;
import android.widget.AdapterView;

class GenderItemClickListener implements AdapterView.OnItemClickListener {
    final GenderActivity activity;

    GenderItemClickListener(GenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.adapter.setSelectedPosition(position);
        activity.selectedGender = activity.genders.get(position);
    }
}
