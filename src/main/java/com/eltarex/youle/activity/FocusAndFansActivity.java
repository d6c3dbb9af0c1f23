/*
 * Shows a user's fans and followed accounts as two swipeable pages under a MagicIndicator tab bar.
 * onCreate reads the user id and the starting tab from the intent, builds the indicator and binds
 * it to the pager. It then creates two AttentionAndFansFragment instances that differ only in
 * their "action" argument, "fans" or "attention".
 */
package com.eltarex.youle.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nq.nh.R;
import com.eltarex.youle.adapter.FragAdapter;
import com.eltarex.youle.base.BaseActivity;
import com.eltarex.youle.fragment.mine.AttentionAndFansFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class FocusAndFansActivity extends BaseActivity {


    /**
     * Starting tab from the "index" extra, 0 by default, which is the fans page.
     */
    private int index;
    private String userId;
    ViewPager viewPager;
    TextView titleView;
    private RelativeLayout divider;

    /**
     * The tab order must match the page order in initPages: index 0 is the fans page and index 1
     * the attention page.
     */
    private final static String[] TAB_TITLES = {"粉丝", "关注"};
    List<String> tabTitles = Arrays.asList(TAB_TITLES);


    private void initIndicator() {
        MagicIndicator indicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        indicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles across the full width of the bar instead of sizing
        // them to their text.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new FocusFansTitleAdapter(this));
        indicator.setNavigator(commonNavigator);
        // Binding only links scroll and selection events between the two views, so it can happen
        // before initPages sets the adapter.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    private void initPages() {
        List<Fragment> pages = new ArrayList<>();
        Fragment attentionFragment = new AttentionAndFansFragment();
        Bundle attentionBundle = new Bundle();
        attentionBundle.putString("userid", userId);
        attentionBundle.putString("action", "attention");
        attentionFragment.setArguments(attentionBundle);

        Fragment fansFragment = new AttentionAndFansFragment();
        Bundle fansBundle = new Bundle();
        fansBundle.putString("userid", userId);
        fansBundle.putString("action", "fans");
        fansFragment.setArguments(fansBundle);

        // Fans is added first even though the attention fragment is built first; the tab titles
        // and index rely on this order.
        pages.add(fansFragment);
        pages.add(attentionFragment);

        FragAdapter adapter = new FragAdapter(getSupportFragmentManager(), pages);
        viewPager.setAdapter(adapter);
        // ViewPager clamps an index greater than 1 to the last page.
        viewPager.setCurrentItem(index);
        viewPager.addOnPageChangeListener(new FocusFansPageChangeListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_focus_and_fans);
        userId = getIntent().getStringExtra("userid");
        index = getIntent().getIntExtra("index", 0);
        titleView = findViewById(R.id.tv_title);
        titleView.setText("关注与粉丝");
        viewPager = findViewById(R.id.viewpager);
        divider = findViewById(R.id.diver);
        divider.setVisibility(View.GONE);
        initIndicator();
        initPages();
    }
}
