/*
 * Builds the profile screen: a header with the signed-in user's avatar, name, city and fan, follow
 * and like counts, or a login row when no one is signed in, above a two-tab pager of collected
 * items and comments. onCreateView binds the views, then builds the pages, the pager and the tab
 * strip in that order. onResume, onHiddenChanged and loadData fetch user info, and
 * UserInfoCallback writes the reply back into the header views and userInfo. Header clicks go to
 * login, FocusAndFansActivity or MineActivity depending on login state, and MineTabClickListener
 * reads currentIndex and adapter to act on tab taps.
 */
package com.eltarex.youle.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.nq.nh.R;
import com.eltarex.youle.activity.FocusAndFansActivity;
import com.eltarex.youle.activity.MineActivity;
import com.eltarex.youle.adapter.FragAdapter;
import com.eltarex.youle.base.BasePageFragment;
import com.eltarex.youle.bean.UserInfoCriteria;
import com.eltarex.youle.bean.UserInfoEntity;
import com.eltarex.youle.fragment.mine.CollectAndPostFragment;
import com.eltarex.youle.fragment.mine.MineCommentFragment;
import com.eltarex.youle.net.api.ApiService;
import com.eltarex.youle.net.api.RetrofitClient;
import com.eltarex.youle.net.codec.CryptoUtils;
import com.eltarex.youle.util.SharedPrefsUtil;
import com.eltarex.youle.util.TimeUtil;
import com.eltarex.youle.util.UserUtil;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MineFragment extends BasePageFragment implements View.OnClickListener {

    /**
     * Pager adapter over fragments; MineTabClickListener reads its pages to refresh the one
     * already shown.
     */
    FragAdapter adapter;

    private static final String[] tabTitles = new String[]{"收藏", "评论"};
    /**
     * Holds the same two entries in the same order as the pages added in initFragments, so tab i
     * labels page i.
     */
    List<String> tabTitleList = Arrays.asList(tabTitles);
    /**
     * Starts at 0 to match setCurrentItem(0) in initViewPager. That call runs before the change
     * listener is registered, so the first selection is never reported and this starting value has
     * to match it.
     */
    int currentIndex = 0;

    private List<Fragment> fragments;
    ViewPager viewPager;
    MagicIndicator magicIndicator;
    ImageView headerImage;
    TextView nameText;
    TextView fansCountText;
    TextView focusCountText;
    TextView greatCountText;
    TextView locationText;
    private LinearLayout fansLayout;
    private LinearLayout focusLayout;
    private LinearLayout goodLayout;
    RelativeLayout headerLayout;
    private LinearLayout loginLayout;
    /**
     * Set only by UserInfoCallback, and stays null until a reply containing a user arrives;
     * initFragments falls back to a count of "0" while it is null.
     */
    UserInfoEntity userInfo;

    /**
     * Shows either the header or the login row, depending on login state. The fans, focus and
     * login click listeners are attached only here, so those rows respond only after onResume has
     * run at least once.
     */
    private void refreshLoginState() {
        if (UserUtil.isLoggedIn()) {
            loginLayout.setVisibility(View.GONE);
            headerLayout.setVisibility(View.VISIBLE);
        } else {
            headerLayout.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
        }
        loginLayout.setOnClickListener(this);
        fansLayout.setOnClickListener(this);
        focusLayout.setOnClickListener(this);
    }

    /**
     * Builds the pages with the "menu", "contenttypt", "count" and "userid" arguments they read.
     * userInfo is filled asynchronously by UserInfoCallback, so until a reply has arrived each
     * page's count is "0".
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        CollectAndPostFragment collectFragment = new CollectAndPostFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("menu", "me");
        bundle1.putString("contenttypt", "collectList");
        bundle1.putString("count", userInfo != null ? userInfo.getCollectCnt() : "0");
        bundle1.putString("userid", SharedPrefsUtil.getUserId());
        collectFragment.setArguments(bundle1);

        // prepared but not added as a tab
        CollectAndPostFragment postFragment = new CollectAndPostFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("menu", "me");
        bundle2.putString("userid", SharedPrefsUtil.getUserId());
        bundle2.putString("contenttypt", "contentList");
        bundle2.putString("count", userInfo != null ? userInfo.getContentCnt() : "0");
        postFragment.setArguments(bundle2);

        MineCommentFragment commentFragment = new MineCommentFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("menu", "me");
        bundle3.putString("contenttypt", "comment");
        bundle3.putString("count", userInfo != null ? userInfo.getCommnetCont() : "0");
        bundle3.putString("userid", SharedPrefsUtil.getUserId());
        commentFragment.setArguments(bundle3);

        // Only these two pages are added, matching the two tab titles: collect at index 0 and
        // comment at index 1.
        fragments.add(collectFragment);
        fragments.add(commentFragment);
    }

    /**
     * Needs the list built by initFragments. The child fragment manager ties the pages to this
     * fragment's lifecycle.
     */
    private void initViewPager() {
        adapter = new FragAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentIndex);
        viewPager.addOnPageChangeListener(new MinePageChangeListener(this));
    }

    /**
     * Adjust mode spreads the two tabs evenly across the strip's width. ViewPagerHelper.bind
     * forwards the pager's scrolling and selection to the indicator, so the line follows swipes.
     */
    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.color_F4F4F8));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new MineIndicatorAdapter(this));
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_mine, container, false);
        TextView title = ((TextView) contentView.findViewById(R.id.tv_title));
        title.setText("我的");
        title.setTextColor(getResources().getColor(R.color.color_515151));

        fansLayout = (LinearLayout) contentView.findViewById(R.id.fans_layout);
        focusLayout = (LinearLayout) contentView.findViewById(R.id.focus_layout);
        goodLayout = (LinearLayout) contentView.findViewById(R.id.good_layout);
        headerLayout = (RelativeLayout) contentView.findViewById(R.id.header_layout);
        loginLayout = (LinearLayout) contentView.findViewById(R.id.login_layout);
        contentView.findViewById(R.id.btn_back).setVisibility(View.GONE);
        // Only good_layout, header_layout and iv_header get listeners here; the fans, focus and
        // login rows get theirs in refreshLoginState.
        goodLayout.setOnClickListener(this);
        headerLayout.setOnClickListener(this);
        this.viewPager = (ViewPager) contentView.findViewById(R.id.viewpager);
        this.magicIndicator = (MagicIndicator) contentView.findViewById(R.id.magic_indicator);

        headerImage = (ImageView) contentView.findViewById(R.id.iv_header);
        nameText = (TextView) contentView.findViewById(R.id.tv_name);
        fansCountText = (TextView) contentView.findViewById(R.id.funs_count);
        focusCountText = (TextView) contentView.findViewById(R.id.focus_count);
        greatCountText = (TextView) contentView.findViewById(R.id.great_count);
        locationText = (TextView) contentView.findViewById(R.id.tv_location);
        headerImage.setOnClickListener(this);
        // Order matters: the pager needs the page list, and the tab strip is bound to a pager that
        // already has its adapter.
        initFragments();
        initViewPager();
        initMagicIndicator();

        return contentView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible refetches only for a signed-in user; when signed out, the header keeps
        // whatever it last showed.
        if (!hidden && UserUtil.isLoggedIn()) {
            loadUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a login or logout made on another screen changes which header
        // is visible.
        refreshLoginState();
        if (UserUtil.isLoggedIn()) {
            loadUserInfo();
        } else {
            showDefaultUserInfo();
        }
    }

    /**
     * Sends the user-info request. A UserInfoCriteria holding the current time, type "userInfo"
     * and the stored user id is serialized with Gson, passed through CryptoUtils.encrypt and put
     * under the single key "data". The call is asynchronous, and Retrofit delivers the reply to
     * UserInfoCallback on the main thread.
     */
    private void loadUserInfo() {
        ApiService apiService = RetrofitClient.create(ApiService.class);
        UserInfoCriteria criteria = new UserInfoCriteria();
        criteria.setCtime(TimeUtil.getCurrentTime());
        criteria.setType("userInfo");
        criteria.setUserid(SharedPrefsUtil.getUserId());
        Map<String, String> params = new ArrayMap<>();
        String json = new Gson().toJson(criteria);
        try {
            json = CryptoUtils.encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("data", json);
        apiService.getUserInfo(params).enqueue(new UserInfoCallback(this));
    }

    private void showDefaultUserInfo() {
        //头像
        Glide.with(getActivity()).load(R.drawable.default_round_head)
                .placeholder(R.drawable.default_round_head).diskCacheStrategy(DiskCacheStrategy.ALL)
                .bitmapTransform(new Transformation[]{new CropCircleTransformation(getActivity())})
                .into(headerImage);
        greatCountText.setText("0");
        fansCountText.setText("0");
        focusCountText.setText("0");
        locationText.setVisibility(View.GONE);
    }

    @Override
    public void loadData() {
        // Fetches without checking login state, unlike onResume and onHiddenChanged.
        loadUserInfo();
    }

    @Override
    public void onPrepareLoad() {
        super.onPrepareLoad();
    }

    /**
     * For a signed-out user, fans, focus, the header area and the avatar all lead to login. When
     * signed in, fans and focus open FocusAndFansActivity for the stored user with "index" 0 and
     * 1, and the header area and the avatar both open MineActivity with request code 100.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fans_layout:
                if (!UserUtil.isLoggedIn()) {
                    UserUtil.goToLogin();
                } else {
                    Intent intent = new Intent(getActivity(), FocusAndFansActivity.class);
                    intent.putExtra("userid", SharedPrefsUtil.getUserId());
                    intent.putExtra("index", 0);
                    startActivity(intent);
                }
                break;
            case R.id.focus_layout:
                if (!UserUtil.isLoggedIn()) {
                    UserUtil.goToLogin();
                } else {
                    Intent focusIntent = new Intent(getActivity(), FocusAndFansActivity.class);
                    focusIntent.putExtra("userid", SharedPrefsUtil.getUserId());
                    focusIntent.putExtra("index", 1);
                    startActivity(focusIntent);
                }
                break;
            case R.id.header_layout:
                if (!UserUtil.isLoggedIn()) {
                    UserUtil.goToLogin();
                } else {
                    Intent intent = new Intent(getActivity(), MineActivity.class);
                    startActivityForResult(intent, 100);
                }
                break;
            case R.id.iv_header:
                if (!UserUtil.isLoggedIn()) {
                    UserUtil.goToLogin();
                } else {
                    Intent intent = new Intent(getActivity(), MineActivity.class);
                    startActivityForResult(intent, 100);
                }
                break;
            // The login row always goes to login; it is visible only while signed out.
            case R.id.login_layout:
                UserUtil.goToLogin();
                break;
        }
    }
}
