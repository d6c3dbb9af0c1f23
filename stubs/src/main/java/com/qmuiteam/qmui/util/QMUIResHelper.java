// Stand-in for QMUI Android (not served by any registry).
package com.qmuiteam.qmui.util;

import android.content.Context;
import android.util.TypedValue;

public class QMUIResHelper {
    public static int getAttrColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value.data : 0;
    }
}
