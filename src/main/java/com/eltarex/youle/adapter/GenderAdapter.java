/*
 * Backs a single-choice list of gender entries. Each row shows the entry's name and a check view
 * whose selected state mirrors the entry's checked flag. setSelectedPosition moves that flag to
 * one row and then redraws every row. The adapter keeps a reference to the list it was given.
 */
package com.eltarex.youle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nq.nh.R;
import com.eltarex.youle.bean.GenderEntity;

import java.util.List;

public class GenderAdapter extends BaseAdapter {
    private Context context;

    private List<GenderEntity> genders;

    public GenderAdapter(Context context, List<GenderEntity> genders) {
        this.context = context;
        this.genders = genders;
    }

    public GenderEntity getGender(int position) {
        return genders.get(position);
    }

    /**
     * Checks only the given index and clears every other one. For example, with three entries,
     * position 1 gives false, true, false. An index outside 0..size-1 leaves nothing checked.
     */
    public void setSelectedPosition(int position) {
        for (int i = 0; i < genders.size(); i++) {
            if (i == position) {
                genders.get(i).setChecked(true);
            } else {
                genders.get(i).setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return genders.size();
    }

    @Override
    public Object getItem(int position) {
        return getGender(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an id follows the position and not the entry.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GenderViewHolder viewHolder;
        // A new row looks its views up once and stores the holder in its tag. A recycled row
        // reuses that holder and skips the findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gender, null);
            viewHolder = new GenderViewHolder();
            viewHolder.reasonView = (TextView) convertView.findViewById(R.id.report_reason);
            viewHolder.checkView = (TextView) convertView.findViewById(R.id.check_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GenderViewHolder) convertView.getTag();
        }
        GenderEntity genderEntity = genders.get(position);
        viewHolder.reasonView.setText(genderEntity.getName());
        // The selected state is set on every bind because a recycled row still carries the
        // previous entry's state.
        viewHolder.checkView.setSelected(genderEntity.isChecked());
        return convertView;
    }
}
