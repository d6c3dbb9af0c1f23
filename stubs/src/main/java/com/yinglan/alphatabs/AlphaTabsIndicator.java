// Stand-in for AlphaTabsIndicator (not served by any registry).
package com.yinglan.alphatabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Selection here only flips each child's selected state and notifies; the real indicator fades tab
 * icons and can follow a ViewPager.
 */
public class AlphaTabsIndicator extends LinearLayout {
    private OnTabChangedListner listener;

    public AlphaTabsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(new TabClickListener(this, i));
        }
    }

    public void setOnTabChangedListner(OnTabChangedListner listener) {
        this.listener = listener;
    }

    public void setTabCurrenItem(int tabIndex) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == tabIndex);
        }
        if (listener != null) {
            listener.onTabSelected(tabIndex);
        }
    }

    private static class TabClickListener implements View.OnClickListener {
        private final AlphaTabsIndicator indicator;
        private final int index;

        TabClickListener(AlphaTabsIndicator indicator, int index) {
            this.indicator = indicator;
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            indicator.setTabCurrenItem(index);
        }
    }
}
