/*
 * Pages horizontally through the feed entries cached in DataCache, starting at the intent's
 * position, with an author bar above the pager. Each page is a DetailFragment, or an
 * AdDetailFragment for ad entries, and each fragment is told its index. showEntity switches the
 * top bar between a plain title for ads and, for other entries, the author's name, avatar and
 * follow state, sending two encrypted requests in the second case. On a back press, the JZ video
 * player first gets a chance to leave fullscreen or tiny mode; leaving the screen returns result
 * 1002.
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

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUserAction;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.nq.nh.R;
import com.eltarex.youle.adapter.FragAdapter;
import com.eltarex.youle.base.BaseActivity;
import com.eltarex.youle.bean.AttentionCriteria;
import com.eltarex.youle.bean.DataListEntity;
import com.eltarex.youle.bean.QueryPersonalCountCriteria;
import com.eltarex.youle.cache.DataCache;
import com.eltarex.youle.fragment.DetailFragment;
import com.eltarex.youle.fragment.ad.AdDetailFragment;
import com.eltarex.youle.net.api.ApiService;
import com.eltarex.youle.net.api.RetrofitClient;
import com.eltarex.youle.net.codec.CryptoUtils;
import com.eltarex.youle.util.ShareLauncher;
import com.eltarex.youle.util.SharedPrefsUtil;
import com.eltarex.youle.util.StatusBarHelper;
import com.eltarex.youle.util.StatusBarUtil;
import com.eltarex.youle.util.TimeUtil;
import com.eltarex.youle.util.UserUtil;
import com.yinglan.keyboard.HideUtil;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DetailActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager viewPager;
    /**
     * Shared with DataCache's "datalist" entry. position indexes into it, and onClick,
     * openPersonalHomepage and onCreate all assume that index is valid.
     */
    ArrayList<DataListEntity> dataList;
    /**
     * Set from the intent's "position" extra, which callers must supply: the default of -1 is not
     * a valid index for dataList.get.
     */
    int position;
    private TextView titleView;
    TextView infoView;
    private ImageView headerImage;
    private TextView nameView;
    TextView attentionView;
    private ImageView moreButton;
    private LinearLayout infoLayout;
    /**
     * Taken from the "showkey" extra and forwarded only to the starting page's fragment.
     */
    private boolean showKeyboard;
    private String from;

    /**
     * action is sent unchanged to the attention endpoint, and "queryAttention" is the status check
     * that showEntity uses. When the user is logged out, the entry is marked "0" and the button
     * shows R.string.unattention. Only actions other than "queryAttention" then redirect to login,
     * so just viewing a page never opens the login screen.
     */
    final void updateAttention(final DataListEntity entity, final String action) {
        if (!UserUtil.isLoggedIn()) {
            entity.setIsAttention("0");
            attentionView.setText(R.string.unattention);
            attentionView.setVisibility(View.VISIBLE);
            if (!action.equals("queryAttention")) {
                UserUtil.goToLogin();
            }
        } else {
            ApiService service = RetrofitClient.create(ApiService.class);
            AttentionCriteria criteria = new AttentionCriteria();
            criteria.setAction(action);
            criteria.setAttentionId(entity.getAuthorId());
            criteria.setCtime(TimeUtil.getTimestamp());
            criteria.setUserid(SharedPrefsUtil.getUserId());
            Map<String, String> params = new ArrayMap<>();
            String data = new Gson().toJson(criteria);
            try {
                data = CryptoUtils.encrypt(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
            params.put("data", data);
            // The callback receives both the action and the entry it concerns, because the same
            // endpoint serves the status query and any other action.
            service.getAttention(params).enqueue(new DetailAttentionCallback(this, action, entity));
        }

    }


    /**
     * Requests the "fansAndContent" counts for the entry's author, not for the logged-in user:
     * userid carries the author id.
     */
    private void queryPersonalCount(DataListEntity entity) {
        ApiService service = RetrofitClient.create(ApiService.class);
        QueryPersonalCountCriteria criteria = new QueryPersonalCountCriteria();
        criteria.setType("fansAndContent");
        criteria.setUserid(entity.getAuthorId());
        criteria.setCtime(TimeUtil.getTimestamp());
        Map<String, String> params = new ArrayMap<>();
        String data = new Gson().toJson(criteria);
        try {
            data = CryptoUtils.encrypt(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("data", data);
        service.queryPersonalCount(params).enqueue(new DetailPersonalCountCallback(this));
    }


    /**
     * 初始化pages
     */
    private void initFragments() {
        List<Fragment> pages = new ArrayList<>();
        // Without a cached list there is nothing to page through, so the screen closes at once.
        // onCreate also guards its showEntity call for this case.
        if (dataList == null) {
            finish();
            return;
        }
        // One fragment is created per entry, and each receives its own index as "position".
        for (int i = 0; i < dataList.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            Fragment fragment;
            if (dataList.get(i).getAdEntity() != null) {
                fragment = new AdDetailFragment();
            } else {
                fragment = new DetailFragment();
                // Example: position 2 with showkey true gives only page 2 the "show" flag, and no
                // page gets it if entry 2 is an ad.
                if (showKeyboard && position == i) {
                    bundle.putBoolean("show", showKeyboard);
                }
            }

            fragment.setArguments(bundle);
            pages.add(fragment);
        }

        FragAdapter adapter = new FragAdapter(getSupportFragmentManager(), pages);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        // The listener is added after setCurrentItem, so the initial jump does not reach it;
        // onCreate calls showEntity for the starting page directly instead.
        viewPager.addOnPageChangeListener(new DetailPageChangeListener(this));
    }


    private void openPersonalHomepage() {
        Intent intent = new Intent(this, PersonalHomepageActivity.class);
        intent.putExtra("authorId", dataList.get(position).getAuthorId());
        startActivity(intent);
    }

    /**
     * Ad entries show only the title and make no network calls. Other entries first start the
     * follow-state and count requests, then show the author views and load the avatar cropped to a
     * circle, with a round placeholder.
     */
    public void showEntity(DataListEntity entity) {
        if (entity.getAdEntity() != null) {
            titleView.setVisibility(View.VISIBLE);
            nameView.setVisibility(View.GONE);
            headerImage.setVisibility(View.GONE);
            attentionView.setVisibility(View.GONE);
            moreButton.setVisibility(View.GONE);
            infoView.setVisibility(View.GONE);
        } else {
            updateAttention(entity, "queryAttention");
            queryPersonalCount(entity);
            titleView.setVisibility(View.GONE);
            nameView.setVisibility(View.VISIBLE);
            headerImage.setVisibility(View.VISIBLE);
            attentionView.setVisibility(View.VISIBLE);
            moreButton.setVisibility(View.VISIBLE);
            infoView.setVisibility(View.VISIBLE);
            nameView.setText(entity.getNickName());
            Glide.with(this).load(entity.getAuthorIcon())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade()
                    .bitmapTransform(new Transformation[]{new CropCircleTransformation(this)})
                    .placeholder(R.drawable.default_round_head)
                    .into(headerImage);

            // This replaces the listener set in onCreate, so follow clicks are tied to the entry
            // now shown.
            attentionView.setOnClickListener(new DetailAttentionClickListener(this, entity));
        }

    }


    @Override
    public void onBackPressed() {
        // The special handling applies only when the first-floor player's sources include the data
        // source now playing.
        if (JZVideoPlayerManager.getFirstFloor() != null && JZUtils.dataSourceObjectsContainsUri(JZVideoPlayerManager.getFirstFloor().dataSourceObjects, JZMediaManager.getCurrentDataSource())) {
            JZVideoPlayer jzvd = JZVideoPlayerManager.getSecondFloor();
            if (jzvd != null) {
                // A second-floor player that is not tiny quits fullscreen, hands playback back to
                // the first-floor player and consumes the back press. A tiny window is closed the
                // same way, but back handling then continues below.
                if (jzvd.currentScreen != JZVideoPlayer.SCREEN_WINDOW_TINY) {
                    jzvd.onEvent(JZUserAction.ON_QUIT_FULLSCREEN);
                    JZVideoPlayerManager.getFirstFloor().playOnThisJzvd();
                    return;
                }
                jzvd.onEvent(JZUserAction.ON_QUIT_TINYSCREEN);
                JZVideoPlayerManager.getFirstFloor().playOnThisJzvd();
            }
        }
        // backPress returns true when the video library handled the key itself; only otherwise
        // does the screen finish with result 1002.
        if (!JZVideoPlayer.backPress()) {
            setResult(1002);
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.info_layout:
                openPersonalHomepage();
                break;
            case R.id.btn_more:
                // Shares the entry at position, the page the activity currently treats as shown.
                ShareLauncher.shareContent(this, dataList.get(position));
                break;
            case R.id.iv_header:
                openPersonalHomepage();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarHelper.init(this);
        HideUtil.init(this);
        from = getIntent().getStringExtra("from");
        position = getIntent().getIntExtra("position", -1);
        dataList = DataCache.getInstance().getDataList();
        showKeyboard = getIntent().getBooleanExtra("showkey", false);
        findViewById(R.id.btn_back).setOnClickListener(new DetailCloseClickListener(this));
        viewPager = findViewById(R.id.viewpager);
        moreButton = findViewById(R.id.btn_more);
        headerImage = findViewById(R.id.iv_header);
        nameView = findViewById(R.id.tv_name);
        infoView = findViewById(R.id.tv_info);
        attentionView = findViewById(R.id.tv_attention);
        infoLayout = findViewById(R.id.info_layout);
        titleView = findViewById(R.id.tv_title);

        infoLayout.setOnClickListener(this);
        headerImage.setOnClickListener(this);
        // For non-ad entries, showEntity replaces this listener, and onClick has no branch for
        // tv_attention.
        attentionView.setOnClickListener(this);
        moreButton.setOnClickListener(this);


        HideUtil.init(this, viewPager);
        // initFragments must run before showEntity. If it finished the activity because dataList
        // is null, the guard below skips showEntity.
        initFragments();
        if (dataList != null) {
            showEntity(dataList.get(position));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops every video so playback does not continue while the activity is
        // paused.
        JZVideoPlayer.releaseAllVideos();
    }
}
