/*
 * Backs a ListView of report reasons. getView shows each ReportReasonEntity's name and checked
 * flag, and setSelectedPosition rewrites every flag and then redraws. After a setSelectedPosition
 * call, at most one reason is checked.
 */
package com.eltarex.youle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nq.nh.R;
import com.eltarex.youle.bean.ReportReasonEntity;

import java.util.List;

/**
 * The report reasons as a single-choice list; works like GenderAdapter.
 */
public class ReportReasonAdapter extends BaseAdapter {
    private Context context;

    private List<ReportReasonEntity> reasons;

    public ReportReasonAdapter(Context context, List<ReportReasonEntity> reasons) {
        this.context = context;
        this.reasons = reasons;
    }

    /**
     * Only the given position is checked.
     */
    public void setSelectedPosition(int position) {
        // A position outside 0..size-1, such as -1, clears every check.
        for (int i = 0; i < reasons.size(); i++) {
            reasons.get(i).setChecked(i == position);
        }
        // Redraws so that getView picks up the new flags on the visible rows.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return reasons.size();
    }

    @Override
    public Object getItem(int position) {
        return reasons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, since the entities supply no id of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GenderViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_report, null);
            viewHolder = new GenderViewHolder();
            viewHolder.reasonView = (TextView) convertView.findViewById(R.id.report_reason);
            viewHolder.checkView = (TextView) convertView.findViewById(R.id.check_tv);
            // The holder tagged on a new row is reused when the ListView hands the row back as
            // convertView, which skips the findViewById calls.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GenderViewHolder) convertView.getTag();
        }
        ReportReasonEntity reason = reasons.get(position);
        viewHolder.reasonView.setText(reason.getReasonname());
        // The check shows as the selected state of check_tv, not as text, so its look comes from
        // the item_report layout.
        viewHolder.checkView.setSelected(reason.isChecked());
        return convertView;
    }
}
