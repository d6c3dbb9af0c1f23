/*
 * Builds the tab strip of the focus-and-fans screen. It makes one title for each entry in the
 * activity's tabTitles, all of equal width, plus one line indicator. Titles switch between a
 * normal and a selected colour. Tapping a title moves the ViewPager to its page through
 * FocusFansTabClickListener, which reaches the pager through this adapter's activity field.
 */
package com.eltarex.youle.activity;

import android.content.Context;

import com.nq.nh.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

class FocusFansTitleAdapter extends CommonNavigatorAdapter {
    final FocusAndFansActivity activity;

    FocusFansTitleAdapter(FocusAndFansActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null tabTitles gives zero tabs rather than a NullPointerException.
        return activity.tabTitles == null ? 0 : activity.tabTitles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // Line indicator as wide as its title, with colour matching the selected title colour below.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        // Converts 3 dp to pixels, so the indicator's offset scales with screen density.
        indicator.setYOffset(UIUtil.dip2px(context, 3.0));
        indicator.setColors(activity.getResources().getColor(R.color.color_FFA015));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        SimplePagerTitleView title = new SimplePagerTitleView(context);
        // The index is below getCount(), so it is in range while tabTitles is unchanged.
        title.setText(activity.tabTitles.get(index));
        title.setNormalColor(activity.getResources().getColor(R.color.color_515151));
        title.setSelectedColor(activity.getResources().getColor(R.color.color_FFA015));
        title.setTextSize(14f);
        // Each title gets its own listener holding its index, so a tap selects exactly that page.
        title.setOnClickListener(new FocusFansTabClickListener(this, index));
        return title;
    }

    @Override
    public float getTitleWeight(Context context, int i) {
        // Every title returns the same weight, so the tabs share the strip's width evenly.
        return 1;
    }

}
