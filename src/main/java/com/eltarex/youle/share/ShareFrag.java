/*
 * Shows the share sheet as a bottom-anchored, full-width dialog fragment whose four platform rows
 * share one SharePlatformClickListener and whose cancel row dismisses it. The layout is inflated
 * once on attach and handed back from onCreateView, and share results flow through
 * ShareActionListener. Callers must fill shareContent and shareUrl before a platform row is
 * tapped, because the click listener reads both.
 */
package com.eltarex.youle.share;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import cn.sharesdk.framework.PlatformActionListener;

import com.nq.nh.R;

public class ShareFrag extends DialogFragment {
    private View rootView;
    /**
     * Supplies the title, text and image URL for every platform's share parameters.
     */
    ShareHolder shareContent;
    String shareUrl;
    PlatformActionListener actionListener = new ShareActionListener(this);
    private View.OnClickListener clickListener = new SharePlatformClickListener(this);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The null check keeps one inflated view per fragment, so a second attach reuses it
        // instead of inflating and wiring the listeners again.
        if (rootView == null) {
            rootView = LayoutInflater.from(activity).inflate(R.layout.fragment_share_dqg, null, false);
            RelativeLayout cancel = (RelativeLayout) rootView.findViewById(R.id.fragment_share_cancel);
            RelativeLayout wechat = (RelativeLayout) rootView.findViewById(R.id.layout_share_wechat);
            RelativeLayout qqLayout = (RelativeLayout) rootView.findViewById(R.id.layout_share_qq);
            RelativeLayout zone = (RelativeLayout) rootView.findViewById(R.id.layout_share_zone);
            RelativeLayout moments = (RelativeLayout) rootView.findViewById(R.id.layout_share_moments);
            qqLayout.setOnClickListener(clickListener);
            wechat.setOnClickListener(clickListener);
            zone.setOnClickListener(clickListener);
            moments.setOnClickListener(clickListener);
            cancel.setOnClickListener(new CancelClickListener(this));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is set, which is why
        // it happens here rather than in onStart.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((ViewGroup)rootView.getParent()).removeView(rootView);
    }

    /**在onStart中重设Fragment的宽度*/
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(true);// 点击Dialog外部时关闭
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is the display width in pixels, e.g. 1080 on a 1080-pixel-wide screen, while the
        // height wraps the layout.
        window.setLayout(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.color.transparent));
    }
}
