/*
 * Records which report reason the user tapped. The row position both marks the highlighted row in
 * the activity's reason adapter and picks the matching ReportReasonEntity from the list.
 */
package com.eltarex.youle.activity;

import android.view.View;
import android.widget.AdapterView;

import com.eltarex.youle.bean.ReportReasonEntity;

import java.util.List;

class ReportReasonItemClickListener implements AdapterView.OnItemClickListener {
    final ReportActivity activity;
    final List list;

    ReportReasonItemClickListener(ReportActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.reasonAdapter.setSelectedPosition(position);
        // The list must be the one the adapter shows, in the same order, or the stored reason will
        // not match the highlighted row. Its elements must be ReportReasonEntity, or the cast
        // throws.
        activity.selectedReason = (ReportReasonEntity) list.get(position);
    }
}
