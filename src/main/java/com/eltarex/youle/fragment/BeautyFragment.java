/*
 * Hosts a three-page ViewPager of HomeRecommendFragment instances under a MagicIndicator tab strip
 * that is bound to the pager. Each page gets menu "prettyGirl" and a contenttypt of "recommend",
 * "vedio" or "image". onCreateView finds both views, builds the indicator and then the pages, and
 * refreshCurrentPage lets outside code ask the page at currentIndex to reload.
 */
package com.eltarex.youle.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nq.nh.R;
import com.eltarex.youle.adapter.FragAdapter;
import com.eltarex.youle.base.BasePageFragment;
import com.eltarex.youle.fragment.home.HomeRecommendFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class BeautyFragment extends BasePageFragment {
    MagicIndicator magicIndicator;

    ViewPager viewPager;


    /**
     * One title per page, in the same order as the pages added in setupPages.
     */
    private static final String[] TAB_TITLES = new String[]{"推荐", "视频", "图片"};


    FragAdapter adapter;
    List<String> titles = Arrays.asList(TAB_TITLES);

    /**
     * The page the pager opens on, and the page refreshCurrentPage reloads.
     */
    int currentIndex = 0;

    /**
     * Builds the pages in tab order and hands them to FragAdapter through the child fragment
     * manager, so the pages are nested in this fragment rather than in the activity.
     */
    private void setupPages() {
        List<Fragment> fragmentList = new ArrayList<Fragment>();
        HomeRecommendFragment fragment1 = new HomeRecommendFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("menu", "prettyGirl");
        bundle1.putString("contenttypt", "recommend");
        fragment1.setArguments(bundle1);

        HomeRecommendFragment fragment2 = new HomeRecommendFragment();
        Bundle bundle2 = new Bundle();

        bundle2.putString("menu", "prettyGirl");
        bundle2.putString("contenttypt", "vedio");

        fragment2.setArguments(bundle2);
        HomeRecommendFragment fragment3 = new HomeRecommendFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("menu", "prettyGirl");
        bundle3.putString("contenttypt", "image");
        fragment3.setArguments(bundle3);

        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        fragmentList.add(fragment3);

        adapter = new FragAdapter(getChildFragmentManager(), fragmentList);

        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentIndex);
        viewPager.addOnPageChangeListener(new BeautyPageListener(this));

    }

    /**
     * The navigator draws the tabs. Its scroll pivot of 0.25 sets where the selected tab sits in
     * the strip as it scrolls, and bind ties the indicator to the pager's page changes.
     */
    private void setupIndicator() {
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new BeautyIndicatorAdapter(this));
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    @Override
    public void loadData() {

    }

    /**
     * Does nothing until setupPages has built the adapter. The cast holds because setupPages adds
     * only HomeRecommendFragment pages.
     */
    public void refreshCurrentPage() {
        if(adapter == null)
            return;
        if (adapter.getItem(currentIndex) == null) {
            return;
        }
        ((HomeRecommendFragment) adapter.getItem(currentIndex)).refresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_beauty, container, false);
        viewPager = view.findViewById(R.id.viewpager);
        magicIndicator = view.findViewById(R.id.magic_indicator);
        setupIndicator();
        setupPages();
        return view;
    }

}
