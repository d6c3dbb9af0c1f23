/*
 * Supplies BeautyFragment's tab strip with one text tab per entry in the fragment's titles list
 * and a single line indicator under the selected tab. Each tab gets a BeautyTabClickListener bound
 * to its index, which either refreshes or switches pages. BeautyPageListener keeps currentIndex in
 * step, so that choice is made against the page actually shown.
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

class BeautyIndicatorAdapter extends CommonNavigatorAdapter {
    final BeautyFragment fragment;

    BeautyIndicatorAdapter(BeautyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // A null titles list gives an empty strip instead of a NullPointerException. getTitleView
        // is asked for indices from 0 to this count minus one.
        return fragment.titles == null ? 0 : fragment.titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at a fixed width rather than the title's width, and the 3 dp
        // Y offset lifts it off the strip's bottom edge.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setYOffset(UIUtil.dip2px(context, 3.0));
        indicator.setColors(fragment.getResources().getColor(R.color.color_FFA015));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
        simplePagerTitleView.setText(fragment.titles.get(index));
        simplePagerTitleView.setNormalColor(fragment.getResources().getColor(R.color.color_8a8a8a));
        simplePagerTitleView.setSelectedColor(fragment.getResources().getColor(R.color.color_FFA015));
        simplePagerTitleView.setTextSize(17f);
        // The listener keeps this adapter, not a view, so it reaches the fragment's currentIndex
        // and pager at click time.
        simplePagerTitleView.setOnClickListener(new BeautyTabClickListener(this, index));
        return simplePagerTitleView;
    }
}
