/*
 * Hosts the home pager: six HomeRecommendFragment pages under a MagicIndicator tab strip bound to
 * the pager. Each page gets menu "index" and a contenttypt running from "attention" to
 * "prettyGirl". The pager opens on page 1, and currentIndex starts at 1 to match. Outside code
 * refreshes the current page through refreshFirstPage or refreshNonFirstPage, which split the work
 * by whether page 0 is current, and can return to page 1 with selectRecommendTab. onCreateView
 * must run first, since it finds the views and builds the adapter these methods use.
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

public class HomeFragment extends BasePageFragment implements View.OnClickListener {

    MagicIndicator magicIndicator;

    ViewPager viewPager;


    /**
     * Six titles, one per page, in the order setupPages adds the pages.
     */
    private static final String[] TAB_TITLES = new String[]{"关注", "推荐", "视频", "图片", "段子", "女神"};


    FragAdapter adapter;
    List<String> titles = Arrays.asList(TAB_TITLES);

    /**
     * Starts at 1 because setupPages opens the pager on page 1; both refresh methods act on the
     * page at this index.
     */
    int currentIndex = 1;

    /**
     * Pages are added in the same order as TAB_TITLES: attention, recommend, vedio, image,
     * funnyText, prettyGirl. Each page gets its own Bundle, so the pages' arguments stay separate.
     */
    private void setupPages() {
        List<Fragment> fragmentList = new ArrayList<Fragment>();
        HomeRecommendFragment fragment = new HomeRecommendFragment();
        Bundle extra = new Bundle();
        extra.putString("menu", "index");
        extra.putString("contenttypt", "attention");
        fragment.setArguments(extra);


        HomeRecommendFragment fragment1 = new HomeRecommendFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("menu", "index");
        bundle1.putString("contenttypt", "recommend");
        fragment1.setArguments(bundle1);

        HomeRecommendFragment fragment2 = new HomeRecommendFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("menu", "index");
        bundle2.putString("contenttypt", "vedio");
        fragment2.setArguments(bundle2);
        HomeRecommendFragment fragment3 = new HomeRecommendFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("menu", "index");
        bundle3.putString("contenttypt", "image");
        fragment3.setArguments(bundle3);

        HomeRecommendFragment fragment4 = new HomeRecommendFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putString("menu", "index");
        bundle4.putString("contenttypt", "funnyText");
        fragment4.setArguments(bundle4);

        HomeRecommendFragment fragment5 = new HomeRecommendFragment();
        Bundle bundle5 = new Bundle();
        bundle5.putString("menu", "index");
        bundle5.putString("contenttypt", "prettyGirl");
        fragment5.setArguments(bundle5);

        fragmentList.add(fragment);
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        fragmentList.add(fragment3);
        fragmentList.add(fragment4);
        fragmentList.add(fragment5);
        adapter = new FragAdapter(getChildFragmentManager(), fragmentList);

        viewPager.setAdapter(adapter);
        // Opens on page 1, the same value currentIndex starts with.
        viewPager.setCurrentItem(1);
        viewPager.addOnPageChangeListener(new HomePageChangeListener(this));

    }

    private void setupIndicator() {
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new HomeIndicatorAdapter(this));
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    @Override
    public void loadData() {

    }

    /**
     * Refreshes the current page unless it is page 0. For example, with currentIndex 2 the "vedio"
     * page reloads, while with 0 nothing happens and refreshFirstPage covers that case. The cast
     * holds because setupPages adds only HomeRecommendFragment pages.
     */
    public void refreshNonFirstPage() {
        if(adapter == null)
            return;
        if (adapter.getItem(currentIndex) == null) {
            return;
        }
        if(currentIndex == 0)
            return;
        ((HomeRecommendFragment) adapter.getItem(currentIndex)).refresh();
    }

    /**
     * Counterpart of refreshNonFirstPage: it acts only when page 0 is current, so exactly one of
     * the two refreshes any given current page.
     */
    public void refreshFirstPage() {
        if(adapter == null)
            return;
        if (adapter.getItem(currentIndex) == null) {
            return;
        }
        if(currentIndex != 0)
            return;
        ((HomeRecommendFragment) adapter.getItem(currentIndex)).refresh();
    }

    /**
     * Does nothing until onCreateView has set viewPager.
     */
    public void selectRecommendTab() {
        if(viewPager!= null){
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        viewPager = view.findViewById(R.id.viewpager);
        magicIndicator = view.findViewById(R.id.magic_indicator);
        // The indicator is set up before the pages, so it is bound to the pager before the pager
        // has an adapter.
        setupIndicator();
        setupPages();
        return view;
    }

    @Override
    public void onClick(View v) {

    }
}
