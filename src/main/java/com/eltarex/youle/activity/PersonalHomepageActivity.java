/*
 * Shows another user's profile page, keyed by the authorId intent extra, and lets the viewer
 * follow or unfollow that user. onCreate binds the views and then sends two encrypted requests:
 * loadUserInfo for the profile and sendAttention("queryAttention") for the current follow state.
 * Their replies go to PersonalUserInfoCallback and PersonalAttentionCallback, and each callback is
 * given this activity. attentionState is the shared follow flag, and onClick reads it to choose
 * between an unfollow dialog and a follow request. initViewPager and initMagicIndicator connect a
 * three-page ViewPager of the user's posts, collections and comments to a tab strip.
 */
package com.eltarex.youle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.nq.nh.R;
import com.eltarex.youle.adapter.FragAdapter;
import com.eltarex.youle.base.BaseActivity;
import com.eltarex.youle.bean.AttentionCriteria;
import com.eltarex.youle.bean.UserInfoCriteria;
import com.eltarex.youle.fragment.mine.CollectAndPostFragment;
import com.eltarex.youle.fragment.mine.MineCommentFragment;
import com.eltarex.youle.net.api.ApiService;
import com.eltarex.youle.net.api.RetrofitClient;
import com.eltarex.youle.net.codec.CryptoUtils;
import com.eltarex.youle.util.SharedPrefsUtil;
import com.eltarex.youle.util.TimeUtil;
import com.eltarex.youle.util.UserUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class PersonalHomepageActivity extends BaseActivity implements View.OnClickListener {


    private LinearLayout fansLayout;
    private LinearLayout focusLayout;
    private LinearLayout goodLayout;
    /**
     * Fields without a modifier are package-private, so other classes in this package can read or
     * set them.
     */
    ViewPager viewPager;
    MagicIndicator magicIndicator;
    TextView attentionButton;

    TextView titleView;
    ImageView headerImage;
    TextView fansCount;
    TextView focusCount;
    TextView greatCount;
    TextView locationText;
    ImageView genderImage;
    String authorId;
    /**
     * Follow flag. "1" makes the attention button open the unfollow dialog. Any other value,
     * including null before the query has been answered, sends a follow request. sendAttention
     * sets it to "0" when the viewer is logged out.
     */
    String attentionState;
    /**
     * The tab order matches the page order built in initViewPager: posts, collections, comments.
     */
    private static final String[] tabTitleArray = {"发帖", "收藏", "评论"};
    List<String> tabTitles = Arrays.asList(tabTitleArray);
    int currentIndex = 0;
    FragAdapter fragAdapter;

    // Lets the separate callback classes reach the private sendAttention.
    static void dispatchAttention(PersonalHomepageActivity activity, String action) {
        activity.sendAttention(action);
    }

    /**
     * Sends one follow-related action for authorId. onCreate sends "queryAttention" to ask for the
     * current state, onClick sends "attention" to follow, and other actions can arrive through
     * dispatchAttention.
     */
    private void sendAttention(String action) {
        // When logged out, the button is shown in the not-followed state. Only a real action sends
        // the viewer to log in, not the initial query, so opening a profile while logged out does
        // not jump to the login screen.
        if (!UserUtil.isLoggedIn()) {
            attentionState = "0";
            attentionButton.setText(R.string.unattention);
            attentionButton.setVisibility(View.VISIBLE);
            if (!action.equals("queryAttention")) {
                UserUtil.goToLogin();
            }
        } else {
            // On the viewer's own profile no request is made, and attentionState and the button
            // are left untouched. authorId must be non-null at this point.
            if (authorId.equals(SharedPrefsUtil.getUserId())) {
                return;
            }
            ApiService service = RetrofitClient.create(ApiService.class);
            AttentionCriteria criteria = new AttentionCriteria();
            criteria.setAction(action);
            criteria.setAttentionId(authorId);
            criteria.setCtime(TimeUtil.getCurrentTime());
            criteria.setUserid(SharedPrefsUtil.getUserId());
            // Every request in this activity uses the same envelope: the criteria object is turned
            // into JSON by Gson, encrypted by CryptoUtils and sent as the single "data" form
            // field.
            Map<String, String> map = new ArrayMap<>();
            String json = new Gson().toJson(criteria);
            try {
                json = CryptoUtils.encrypt(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
            map.put("data", json);
            // The action is passed to the response handler together with the activity.
            service.getAttention(map).enqueue(new PersonalAttentionCallback(this, action));
        }
    }


    /**
     * Builds three fragments. All of them get menu "me", the same userid and count "0", and they
     * differ only in their contenttypt value. authorId must already be set from the intent extra
     * before this is called.
     */
    final void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        CollectAndPostFragment collectionFragment = new CollectAndPostFragment();
        Bundle collectBundle = new Bundle();
        collectBundle.putString("menu", "me");
        collectBundle.putString("contenttypt", "collectList");
        collectBundle.putString("userid", authorId);
        collectBundle.putString("count", "0");
        collectionFragment.setArguments(collectBundle);
        CollectAndPostFragment postFragment = new CollectAndPostFragment();
        Bundle postBundle = new Bundle();
        postBundle.putString("menu", "me");
        postBundle.putString("contenttypt", "contentList");
        postBundle.putString("userid", authorId);
        postBundle.putString("count", "0");
        postFragment.setArguments(postBundle);
        MineCommentFragment commentFragment = new MineCommentFragment();
        Bundle commentBundle = new Bundle();
        commentBundle.putString("menu", "me");
        commentBundle.putString("contenttypt", "comment");
        commentBundle.putString("userid", authorId);
        commentBundle.putString("count", "0");
        commentFragment.setArguments(commentBundle);

        // The pages are positioned 0 contentList, 1 collectList, 2 comment. That is why
        // postFragment is added first even though collectionFragment is built first.
        fragments.add(postFragment);
        fragments.add(collectionFragment);
        fragments.add(commentFragment);
        // The adapter is kept in fragAdapter, and page changes are reported to
        // PersonalPageChangeListener along with this activity.
        fragAdapter = new FragAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(fragAdapter);
        viewPager.addOnPageChangeListener(new PersonalPageChangeListener(this));
    }

    /**
     * Adjust mode spreads the tabs across the full width, and PersonalTabAdapter supplies the tab
     * views. ViewPagerHelper.bind links the indicator to viewPager so that swipes and tab
     * positions stay in step.
     */
    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.color_F4F4F8));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new PersonalTabAdapter(this));
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_homepage);
        // Every request and every fragment argument uses authorId, so the launching intent must
        // carry the authorId extra.
        authorId = getIntent().getStringExtra("authorId");
        attentionButton = (TextView) findViewById(R.id.tv_attention);
        titleView = (TextView) findViewById(R.id.tv_title);
        headerImage = (ImageView) findViewById(R.id.iv_header);
        fansCount = (TextView) findViewById(R.id.funs_count);
        focusCount = (TextView) findViewById(R.id.focus_count);
        greatCount = (TextView) findViewById(R.id.great_count);
        locationText = (TextView) findViewById(R.id.tv_location);
        fansLayout = (LinearLayout) findViewById(R.id.fans_layout);
        focusLayout = (LinearLayout) findViewById(R.id.focus_layout);
        goodLayout = (LinearLayout) findViewById(R.id.good_layout);
        genderImage = (ImageView) findViewById(R.id.iv_gender);
        fansLayout.setOnClickListener(this);
        focusLayout.setOnClickListener(this);
        goodLayout.setOnClickListener(this);
        attentionButton.setOnClickListener(this);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        // Both requests are asynchronous, so their replies can arrive in either order.
        loadUserInfo();
        sendAttention("queryAttention");
        initMagicIndicator();
    }

    private void loadUserInfo() {
        ApiService service = RetrofitClient.create(ApiService.class);
        UserInfoCriteria criteria = new UserInfoCriteria();
        criteria.setCtime(TimeUtil.getCurrentTime());
        criteria.setType("userInfo");
        criteria.setUserid(authorId);
        Map<String, String> map = new ArrayMap<>();
        String json = new Gson().toJson(criteria);
        try {
            json = CryptoUtils.encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("data", json);
        service.getUserInfo(map).enqueue(new PersonalUserInfoCallback(this));
    }


    @Override
    public void onClick(View v) {
        // Fans and focus both open FocusAndFansActivity for authorId and differ only in the index
        // extra: 0 for fans, 1 for focus.
        switch (v.getId()) {
            case R.id.fans_layout:
                Intent intent = new Intent(this, FocusAndFansActivity.class);
                intent.putExtra("userid", authorId);
                intent.putExtra("index", 0);
                startActivity(intent);
                break;
            case R.id.focus_layout:
                Intent focusIntent = new Intent(this, FocusAndFansActivity.class);
                focusIntent.putExtra("userid", authorId);
                focusIntent.putExtra("index", 1);
                startActivity(focusIntent);
                break;
            case R.id.tv_attention:
                // If currently following ("1"), ask for confirmation, and
                // PersonalCancelAttentionDialogListener handles the positive button. Otherwise
                // follow straight away; for a logged-out viewer, sendAttention leads to login
                // instead.
                if ("1".equals(attentionState)) {
                    new MaterialDialog.Builder(this)
                            .content(R.string.cancel_attention, true)
                            .positiveText(R.string.confirm)
                            .negativeText(R.string.cancel)
                            .onPositive(new PersonalCancelAttentionDialogListener(this))
                            .show();
                } else {
                    sendAttention("attention");
                }
                break;
        }
    }

}
