/*
 * Builds the mine screen's tab strip from MineFragment.tabTitleList. Each title becomes a small
 * text tab of equal weight, with its own click listener that holds the index. A white rounded
 * background indicator sits behind the selected tab. A null list gives zero tabs.
 */
package com.eltarex.youle.fragment;

import android.content.Context;
import android.graphics.Color;

import com.nq.nh.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

class MineIndicatorAdapter extends CommonNavigatorAdapter {
    final MineFragment fragment;

    MineIndicatorAdapter(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.tabTitleList == null ? 0 : fragment.tabTitleList.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        WrapPagerIndicator indicator = new WrapPagerIndicator(context);
        // The radius 2 is passed as is, with no dp conversion, unlike the home strip's offset.
        indicator.setRoundRadius(2);
        indicator.setFillColor(Color.parseColor("#ffffff"));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
        // The index is below getCount(), so the list must not shrink between the count and this
        // call.
        simplePagerTitleView.setText(fragment.tabTitleList.get(index));
        simplePagerTitleView.setNormalColor(fragment.getResources().getColor(R.color.color_515151));
        simplePagerTitleView.setSelectedColor(fragment.getResources().getColor(R.color.color_FFA015));
        simplePagerTitleView.setTextSize(12);
        // Each listener holds its own tab index, so a tap acts on that tab's page.
        simplePagerTitleView.setOnClickListener(new MineTabClickListener(this, index));

        return simplePagerTitleView;
    }

    @Override
    public float getTitleWeight(Context context, int index) {
        // Every tab weighs 1, so wherever the navigator uses weights, the tabs share the width
        // equally.
        return 1;
    }

}
