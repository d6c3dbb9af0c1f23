/*
 * Builds a dialog without a title, pinned to the bottom of the screen, holding a grid of share
 * targets built from two parallel arrays and a cancel button that dismisses it. Callers attach the
 * click handling through setOnItemClickListener.
 */
package com.eltarex.youle.share;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.nq.nh.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A bottom grid of share targets. Each cell's item is a HashMap whose "shareitem_text" is the
 * label ShareItemClickListener compares.
 */
public class ShareDialog extends Dialog {
    private static final String[] NAMES = {"微信", "朋友圈", "QQ", "QQ空间", "复制链接", "收藏", "举报", "保存视频"};
    /**
     * Must match NAMES in order and length: entry i of each array makes cell i, and an ICONS array
     * shorter than NAMES would throw in the constructor.
     */
    private static final int[] ICONS = {R.drawable.share_wechat, R.drawable.share_moments, R.drawable.share_qq,
            R.drawable.share_qzone, R.drawable.share_link, R.drawable.share_collect, R.drawable.share_report,
            R.drawable.share_save};
    private final GridView gridView;

    public ShareDialog(Context context) {
        super(context);
        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share_content);
        List<HashMap<String, Object>> items = new ArrayList<>();
        for (int i = 0; i < NAMES.length; i++) {
            HashMap<String, Object> item = new HashMap<>();
            item.put("shareitem_image", ICONS[i]);
            item.put("shareitem_text", NAMES[i]);
            items.add(item);
        }
        gridView = (GridView) findViewById(R.id.share_gridview);
        // The from-keys and to-ids pair up by index: shareitem_image fills the image view and
        // shareitem_text the label.
        gridView.setAdapter(new SimpleAdapter(context, items, R.layout.item_dialog_share,
                new String[]{"shareitem_image", "shareitem_text"}, new int[]{R.id.shareitem_image, R.id.shareitem_text}));
        findViewById(R.id.share_cancel).setOnClickListener(new DismissClickListener(this));
        getWindow().setGravity(Gravity.BOTTOM);
        // Full screen width and the height of the content, pinned to the bottom edge.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Clicks report the grid position, which equals the item's index in NAMES.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        gridView.setOnItemClickListener(listener);
    }
}
