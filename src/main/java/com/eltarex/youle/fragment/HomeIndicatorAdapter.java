/*
 * Builds the home screen's tab strip for a MagicIndicator CommonNavigator from
 * HomeFragment.titles. Each title becomes a text tab with its own click listener that holds the
 * tab index. An underline indicator in the selected color marks the current tab. The count reads
 * titles on every call, so a null list shows no tabs.
 */
package com.eltarex.youle.fragment;

import android.content.Context;

import com.nq.nh.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

class HomeIndicatorAdapter extends CommonNavigatorAdapter {
    final HomeFragment fragment;

    HomeIndicatorAdapter(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.titles == null ? 0 : fragment.titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        // The 3 dp offset is converted to pixels for this context's screen density.
        indicator.setYOffset(UIUtil.dip2px(context, 3.0));
        indicator.setColors(fragment.getResources().getColor(R.color.color_FFA015));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
        // The index is below getCount(), so titles must not change between the count and this
        // call.
        simplePagerTitleView.setText(fragment.titles.get(index));
        simplePagerTitleView.setNormalColor(fragment.getResources().getColor(R.color.color_8a8a8a));
        // The selected text color is the same as the indicator color, so the tab text and the line
        // match.
        simplePagerTitleView.setSelectedColor(fragment.getResources().getColor(R.color.color_FFA015));
        simplePagerTitleView.setTextSize(17);
        // The listener keeps the index so it can compare it with the fragment's current page and
        // choose between refreshing and switching.
        simplePagerTitleView.setOnClickListener(new HomeTabClickListener(this, index));
        return simplePagerTitleView;
    }
}
