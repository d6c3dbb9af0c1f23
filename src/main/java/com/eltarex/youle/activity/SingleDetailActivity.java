/*
 * Shows one content item in detail, identified by the contentId intent extra. onCreate wires the
 * views and then starts loadDetail, whose reply goes to SingleDetailDataCallback. showEntity
 * switches the header between an ad layout and an author layout; for authors it also starts the
 * attention query and the fans-and-content count request. Every request serializes a criteria
 * object with Gson, encrypts it with CryptoUtils and sends it as the single "data" form value.
 * While detailEntity is null, the more button and homepage clicks do nothing.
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

import cn.jzvd.JZVideoPlayer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.nq.nh.R;
import com.eltarex.youle.adapter.FragAdapter;
import com.eltarex.youle.base.BaseActivity;
import com.eltarex.youle.bean.AttentionCriteria;
import com.eltarex.youle.bean.DataDetailCriteria;
import com.eltarex.youle.bean.DataListEntity;
import com.eltarex.youle.bean.QueryPersonalCountCriteria;
import com.eltarex.youle.fragment.DetailFragment;
import com.eltarex.youle.net.api.ApiService;
import com.eltarex.youle.net.api.RetrofitClient;
import com.eltarex.youle.net.codec.CryptoUtils;
import com.eltarex.youle.util.ShareLauncher;
import com.eltarex.youle.util.SharedPrefsUtil;
import com.eltarex.youle.util.StatusBarUtil;
import com.eltarex.youle.util.TimeUtil;
import com.eltarex.youle.util.UserUtil;
import com.yinglan.keyboard.HideUtil;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SingleDetailActivity extends BaseActivity implements View.OnClickListener {
    private ViewPager viewPager;
    private ImageView moreButton;
    private TextView titleView;
    private ImageView headerImage;
    private LinearLayout infoLayout;
    private TextView nameView;
    TextView infoView;
    TextView attentionView;
    /**
     * Read once from the intent. A missing extra leaves it null, and Gson's default settings then
     * omit it from the detail criteria JSON.
     */
    private String contentId;
    /**
     * Not assigned in this class. setupViewPager and the click handlers read whatever it holds
     * when they run.
     */
    DataListEntity detailEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_detail);

        // 沉浸式处理
        com.jaeger.library.StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setup(this);

        HideUtil.init(this);

        Intent intent = getIntent();
        contentId = intent.getStringExtra("contentId");

        findViewById(R.id.btn_back).setOnClickListener(new SingleDetailCloseClickListener(this));

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        moreButton = (ImageView) findViewById(R.id.btn_more);
        headerImage = (ImageView) findViewById(R.id.iv_header);
        nameView = (TextView) findViewById(R.id.tv_name);
        infoView = (TextView) findViewById(R.id.tv_info);
        attentionView = (TextView) findViewById(R.id.tv_attention);
        infoLayout = (LinearLayout) findViewById(R.id.info_layout);
        titleView = (TextView) findViewById(R.id.tv_title);

        infoLayout.setOnClickListener(this);
        headerImage.setOnClickListener(this);
        // This listener is only a placeholder, because onClick has no case for tv_attention. For
        // non-ad content, showEntity replaces it with a SingleDetailAttentionClickListener.
        attentionView.setOnClickListener(this);
        moreButton.setOnClickListener(this);

        HideUtil.init(this, viewPager);

        // Started last, after every view is found, so a reply delivered on the main thread can
        // update any of them.
        loadDetail();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops and releases any playing video when the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * Builds a one-page pager holding a DetailFragment that receives detailEntity under "entity".
     * The entity is taken at call time, so this must run after detailEntity is set.
     */
    final void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();

        Fragment fragment = new DetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("entity", detailEntity);
        fragment.setArguments(args);
        fragments.add(fragment);

        FragAdapter adapter = new FragAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new SingleDetailPageChangeListener(this));
    }

    @Override
    public void onBackPressed() {
        // When the video player handles the back press itself (backPress returns true), the
        // activity stays open.
        if (!JZVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }

    /**
     * Requests the detail for contentId together with a fresh uuid entity, with no login check.
     */
    private void loadDetail() {
        ApiService apiService = RetrofitClient.create(ApiService.class);

        DataDetailCriteria criteria = new DataDetailCriteria();
        criteria.setUuid(UserUtil.createUuidEntity());
        criteria.setContentId(contentId);

        Map<String, String> criteriaParam = new ArrayMap<>();
        Gson gson = new Gson();
        String json = gson.toJson(criteria);
        try {
            // If encryption throws, the stack trace is printed and the plain JSON string is sent
            // under "data" instead.
            json = CryptoUtils.encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        criteriaParam.put("data", json);
        apiService.getContentDetail(criteriaParam).enqueue(new SingleDetailDataCallback(this));
    }

    /**
     * Does nothing until the detail response has set detailEntity.
     */
    private void openHomepage() {
        if (detailEntity == null) {
            return;
        }
        Intent intent = new Intent(this, PersonalHomepageActivity.class);
        intent.putExtra("authorId", detailEntity.getAuthorId());
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // The info area and the avatar share one action. The more button shares the content only
        // once detailEntity exists.
        switch (v.getId()) {
            case R.id.info_layout:
                openHomepage();
                break;
            case R.id.iv_header:
                openHomepage();
                break;
            case R.id.btn_more:
                if (detailEntity != null) {
                    ShareLauncher.shareContent(this, detailEntity);
                }
                break;
        }
    }

    /**
     * entity must be non-null, since getAdEntity is called on it first. Ad content shows only the
     * title and hides the author name, avatar, attention label, more button and info text; any
     * other content shows the reverse.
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
            // Sent before the view updates below, but both requests are asynchronous, so their
            // replies always arrive after this method returns.
            requestAttention(entity, "queryAttention");

            loadPersonalCount(entity);

            titleView.setVisibility(View.GONE);
            nameView.setVisibility(View.VISIBLE);
            headerImage.setVisibility(View.VISIBLE);
            attentionView.setVisibility(View.VISIBLE);
            moreButton.setVisibility(View.VISIBLE);
            infoView.setVisibility(View.VISIBLE);

            nameView.setText(entity.getNickName());
            // Loads the author icon into the avatar as a circle, cached on disk, with a round
            // default shown until it loads.
            Glide.with(this).load(entity.getAuthorIcon()).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().
                    bitmapTransform(new Transformation[]{new CropCircleTransformation(this)}).
                    placeholder(R.drawable.default_round_head).into(headerImage);

            // A new listener is bound on each call so that clicks act on this entity, not on an
            // earlier one.
            attentionView.setOnClickListener(new SingleDetailAttentionClickListener(this, entity));
        }
    }

    /**
     * Both querying and changing follow state go through here, with the action string sent as is.
     * A logged-out user is shown as not following and the content is marked "0". Only a changing
     * action (not queryAttention) then redirects to login, so opening the page while logged out
     * never forces a login.
     */
    final void requestAttention(final DataListEntity content, String action) {
        if (!UserUtil.isLoggedIn()) {
            content.setIsAttention("0");
            attentionView.setText(R.string.unattention);
            attentionView.setVisibility(View.VISIBLE);

            if (!action.equals("queryAttention")) {
                UserUtil.goToLogin();
            }

            return;
        }

        ApiService apiService = RetrofitClient.create(ApiService.class);
        AttentionCriteria criteria = new AttentionCriteria();
        criteria.setAction(action);
        criteria.setAttentionId(content.getAuthorId());
        criteria.setCtime(TimeUtil.currentTime());
        // The follower is the stored user id and the followed is the content's author. The
        // callback gets the action and the content so it can apply the result to both.
        criteria.setUserid(SharedPrefsUtil.getUserId());

        Map<String, String> criteriaParam = new ArrayMap<>();
        Gson gson = new Gson();
        String json = gson.toJson(criteria);
        try {
            json = CryptoUtils.encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        criteriaParam.put("data", json);
        apiService.getAttention(criteriaParam).enqueue(new SingleDetailAttentionCallback(this, action, content));
    }

    /**
     * Asks for the author's fan and content counts. There is no login check, so the counts load
     * for logged-out users too.
     */
    final void loadPersonalCount(final DataListEntity content) {
        ApiService apiService = RetrofitClient.create(ApiService.class);

        QueryPersonalCountCriteria criteria = new QueryPersonalCountCriteria();
        criteria.setType("fansAndContent");
        criteria.setUserid(content.getAuthorId());
        criteria.setCtime(TimeUtil.currentTime());

        Map<String, String> criteriaParam = new ArrayMap<>();
        Gson gson = new Gson();
        String json = gson.toJson(criteria);
        try {
            json = CryptoUtils.encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        criteriaParam.put("data", json);
        apiService.queryPersonalCount(criteriaParam).enqueue(new SingleDetailPersonalCountCallback(this));
    }
}
