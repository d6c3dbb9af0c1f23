// Stand-in for Tencent GDT's NativeExpressADView (not served: ads are a host service); a grey box marked "广告" with a close "×"
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * render here always posts onRenderSuccess and destroy does nothing, while the real view renders
 * downloaded ad content, can report onRenderFail and frees its resources on destroy.
 */
public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        float dp = getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setMinimumHeight((int) (100 * dp));
        setBackgroundColor(0xFFE0E0E0);
        TextView label = new TextView(context);
        label.setText("广告");
        label.setTextSize(10);
        int pad = (int) (6 * dp);
        label.setPadding(pad, pad, pad, pad);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextSize(16);
        close.setPadding(pad * 2, pad, pad * 2, pad);
        close.setOnClickListener(v -> listener.onADClosed(this));
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onRenderSuccess(this));
    }

    public void destroy() {
    }
}
