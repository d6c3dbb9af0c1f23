/*
 * Hosts two video feed pages, attention and recommend, behind a tab strip, and opens on the
 * recommend page. Both pages are HomeRecommendFragment instances, told apart only by the
 * "contenttypt" argument. VideoPageListener keeps currentIndex up to date. The public refresh
 * methods and VideoTabClickListener read it to decide which page to act on.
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

public class VideoFragment extends BasePageFragment {

    FragAdapter adapter;

    private static final String[] tabTitles = new String[]{"关注", "推荐"};
    /**
     * Two entries in page order, so tab i labels page i; VideoIndicatorAdapter takes its tab count
     * from this list.
     */
    List<String> tabTitleList = Arrays.asList(tabTitles);
    /**
     * Starts at 1 to match setCurrentItem(1) in initFragments. The change listener is added after
     * that call, so it never reports this first selection.
     */
    int currentIndex = 1;

    ViewPager viewPager;
    MagicIndicator magicIndicator;

    /**
     * Builds both pages, sets the adapter and selects page 1, and only then registers
     * VideoPageListener.
     */
    private void initFragments() {
        List<Fragment> fragments = new ArrayList<Fragment>();
        HomeRecommendFragment attentionFragment = new HomeRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putString("menu", "vedio");
        bundle.putString("contenttypt", "attention");
        attentionFragment.setArguments(bundle);

        HomeRecommendFragment recommendFragment = new HomeRecommendFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("menu", "vedio");
        bundle1.putString("contenttypt", "recommend");
        recommendFragment.setArguments(bundle1);
        fragments.add(attentionFragment);
        fragments.add(recommendFragment);

        adapter = new FragAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(1);
        viewPager.addOnPageChangeListener(new VideoPageListener(this));
    }

    /**
     * Without adjust mode, the tabs keep their natural width from the left instead of spreading
     * across the strip. ViewPagerHelper.bind forwards pager scrolling and selection to the
     * indicator.
     */
    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new VideoIndicatorAdapter(this));
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_video, container, false);
        this.viewPager = (ViewPager) contentView.findViewById(R.id.viewpager);
        this.magicIndicator = (MagicIndicator) contentView.findViewById(R.id.magic_indicator);
        // The strip is set up before the pager has an adapter. Its tab count comes from
        // tabTitleList, not from the pager adapter.
        initMagicIndicator();
        initFragments();
        return contentView;
    }

    /**
     * Empty: this fragment fetches nothing itself.
     */
    @Override
    public void loadData() {
    }

    /**
     * Refreshes the shown page only when it is not page 0. For example, currentIndex 1 refreshes
     * the recommend page and currentIndex 0 does nothing. The adapter null check covers a call
     * made before onCreateView.
     */
    public void refreshCurrentFragment() {
        if (adapter != null && adapter.getItem(currentIndex) != null && currentIndex != 0) {
            ((HomeRecommendFragment) adapter.getItem(currentIndex)).refresh();
        }
    }

    /**
     * Counterpart for page 0: currentIndex 0 refreshes the attention page, and currentIndex 1 does
     * nothing.
     */
    public void refreshFirstFragment() {
        if (adapter != null && adapter.getItem(currentIndex) != null && currentIndex == 0) {
            ((HomeRecommendFragment) adapter.getItem(currentIndex)).refresh();
        }
    }

    /**
     * The null check allows a call before the view exists. When the pager is on another page, the
     * switch reaches VideoPageListener, which updates currentIndex.
     */
    public void selectRecommendTab(){
        if(viewPager != null){
            viewPager.setCurrentItem(1);
        }
    }
}
