// Stand-in for QMUI Android (not served by any registry).
package com.qmuiteam.qmui.widget.textview;

import android.content.Context;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class QMUISpanTouchFixTextView extends TextView {
    public QMUISpanTouchFixTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMovementMethodDefault() {
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean onSpan = false;
        if (getText() instanceof Spanned && getLayout() != null) {
            int offset = getOffsetForPosition(event.getX(), event.getY());
            onSpan = ((Spanned) getText()).getSpans(offset, offset, ClickableSpan.class).length > 0;
        }
        boolean handled = super.onTouchEvent(event);
        // Touches off a link reach the row unless this view has its own click listener.
        return (onSpan || hasOnClickListeners()) && handled;
    }
}
