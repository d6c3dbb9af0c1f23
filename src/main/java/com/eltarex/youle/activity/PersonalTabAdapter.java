/*
 * Builds the tab strip for the personal homepage's indicator, with one equally weighted title for
 * each entry in the activity's tabTitles list under a rounded white fill indicator. Each title
 * gets a PersonalTabClickListener that holds its index. That listener either switches the
 * ViewPager or refreshes the page already shown.
 */
package com.eltarex.youle.activity;

import android.content.Context;
import android.graphics.Color;

import com.nq.nh.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

class PersonalTabAdapter extends CommonNavigatorAdapter {
    final PersonalHomepageActivity activity;

    PersonalTabAdapter(PersonalHomepageActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null title list yields zero tabs instead of throwing, so getTitleView is never asked
        // for an index.
        return activity.tabTitles == null ? 0 : activity.tabTitles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        WrapPagerIndicator indicator = new WrapPagerIndicator(context);
        indicator.setRoundRadius(2);
        indicator.setFillColor(Color.parseColor("#ffffff"));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
        titleView.setText(activity.tabTitles.get(index));
        // Titles switch between these two color resources as the selection changes.
        titleView.setNormalColor(activity.getResources().getColor(R.color.color_515151));
        titleView.setSelectedColor(activity.getResources().getColor(R.color.color_FFA015));
        titleView.setTextSize(12);
        // The index is captured for each title, so each listener knows which page it stands for.
        titleView.setOnClickListener(new PersonalTabClickListener(this, index));
        return titleView;
    }

    @Override
    public float getTitleWeight(Context context, int index) {
        // An equal weight of 1 gives every title the same share of the strip width when the
        // navigator spreads titles by weight.
        return 1;
    }
}
