// Stand-in for AlphaTabsIndicator (not served by any registry).
package com.yinglan.alphatabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AlphaTabView extends TextView {
    public AlphaTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
