/*
 * Collects rows with addSheetItem and builds the dialog and its views in builder. show turns each
 * collected item into a centred TextView inside itemsLayout. The setters forward to the Dialog or
 * views that builder created, so they throw if builder has not run. Each row's click listener
 * receives this dialog, the item's listener and the row's index.
 */
package com.eltarex.youle.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltarex.youle.util.DensityUtils;
import com.nq.nh.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet of text items with a cancel row, on R.layout.view_actionsheet. builder() must run
 * before the other methods.
 */
public class ActionSheetDialog {
    private final Context context;
    /**
     * Package-private, unlike the view fields, so classes in this package can reach it.
     */
    Dialog dialog;
    private TextView titleView;
    private LinearLayout itemsLayout;
    private TextView cancelView;
    private final List<SheetItem> items = new ArrayList<>();

    /**
     * The colour is stored as an ARGB int with full alpha and passed straight to setTextColor in
     * show.
     */
    public enum SheetItemColor {
        Yellow(0xFFFFA615);

        final int color;

        SheetItemColor(int color) {
            this.color = color;
        }
    }

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        // Inflated with a null parent, so the root's layout params are not applied; setLayout
        // below sets the sheet's size instead.
        View view = LayoutInflater.from(context).inflate(R.layout.view_actionsheet, null);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        itemsLayout = (LinearLayout) view.findViewById(R.id.items_layout);
        cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(new DismissClickListener(this));
        dialog = new Dialog(context);
        // Window features must be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Full width and bottom gravity make the dialog sit along the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String title, SheetItemColor color, SheetItemClickListener listener) {
        items.add(new SheetItem(this, title, color, listener));
        return this;
    }

    /**
     * Unlike the other setters, this returns nothing, so it cannot be chained.
     */
    public void setCancelColor(int color) {
        cancelView.setTextColor(color);
    }

    public void setTitleVisible(boolean visible) {
        titleView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * One row per item in the order added; a row click passes its 0-based position to the item's
     * listener.
     */
    public void show() {
        for (int i = 0; i < items.size(); i++) {
            SheetItem item = items.get(i);
            TextView row = new TextView(context);
            row.setText(item.title);
            row.setTextColor(item.color.color);
            // A plain setTextSize value is in sp.
            row.setTextSize(18);
            row.setGravity(Gravity.CENTER);
            row.setOnClickListener(new ItemClickListener(this, item.listener, i));
            // Each row is 48 dp tall, for example 96 px at density 2.
            itemsLayout.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(48));
        }
        dialog.show();
    }
}
