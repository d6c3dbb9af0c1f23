/*
 * Shows one feed item with its comments. The item comes from the "entity" argument or, when that
 * is absent, from DataCache's list at the "position" argument. onCreateView wires the comment
 * RecyclerView, the input box and the send button. loadData then adds headers chosen by the item's
 * content type and starts the comment, likers and ad requests, which depend on views found while
 * the headers are built. Each server call turns a criteria object into JSON with Gson, puts it
 * under the "data" key and enqueues a callback that is handed this fragment; the listener helpers
 * also receive this fragment.
 */
package com.eltarex.youle.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JZVideoPlayer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.nq.nh.R;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.wx.goodview.GoodView;
import com.eltarex.youle.adapter.CommentAdapter;
import com.eltarex.youle.base.BaseApplication;
import com.eltarex.youle.base.BasePageFragment;
import com.eltarex.youle.bean.AddCommentCriteria;
import com.eltarex.youle.bean.CommentsCriteria;
import com.eltarex.youle.bean.CommentsEntity;
import com.eltarex.youle.bean.DataListEntity;
import com.eltarex.youle.bean.GoodListCriteria;
import com.eltarex.youle.bean.UserBehaviorCriteria;
import com.eltarex.youle.cache.DataCache;
import com.eltarex.youle.net.api.ApiService;
import com.eltarex.youle.net.api.RetrofitClient;
import com.eltarex.youle.net.codec.CryptoUtils;
import com.eltarex.youle.util.CounterUtil;
import com.eltarex.youle.util.SharedPrefsUtil;
import com.eltarex.youle.util.StringUtil;
import com.eltarex.youle.util.TimeUtil;
import com.eltarex.youle.util.UserUtil;
import com.eltarex.youle.video.CustomVideoPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Also acts as the click listener for the send button and as the native express ad listener, so
 * each ad callback below runs on this fragment.
 */
public class DetailFragment extends BasePageFragment implements View.OnClickListener, NativeExpressAD.NativeExpressADListener {

    private static final String TAG = DetailFragment.class.getSimpleName();
    /**
     * Taken from the "show" argument in onCreateView.
     */
    boolean showFlag;
    /**
     * Index into DataCache's data list, read only when no entity argument was passed.
     */
    private int position;
    RecyclerView recyclerView;

    /**
     * The ad loader, the single ad view currently shown, and the header container it goes into.
     * adContainer stays null for content types that get no header.
     */
    private NativeExpressAD expressAd;
    private NativeExpressADView expressAdView;
    private ViewGroup adContainer;

    // 布局管理器
    LinearLayoutManager layoutManager;

    CommentAdapter commentAdapter;
    /**
     * Set by scrollToPosition when the target lies below the visible rows, where a plain
     * scrollToPosition cannot bring it to the top. targetPosition holds that row.
     */
    boolean pendingScroll;
    // 要去的位置
    int targetPosition;

    // 视频
    CustomVideoPlayer videoPlayer;


    boolean tinyWindowShown;

    // 根布局
    private View rootView;

    /**
     * The item shown. Every header and request reads from it, so onCreateView must set it before
     * loadData runs.
     */
    DataListEntity entity;

    GoodView goodView;


    EditText commentInput;

    RecyclerView goodRecyclerView;

    RelativeLayout greatLayout;

    private TextView goodNumText;


    ImageView buryImage;
    TextView buryText;

    ImageView goodImage;

    TextView goodText;


    /**
     * Serves as the paging cursor in loadComments, where the last entry's comment time marks where
     * the next page starts. onActivityResult replaces it with DataCache's list.
     */
    List<CommentsEntity> comments = new ArrayList<>();


    View emptyView;

    TextView sendButton;

    boolean emptyViewShown = false;

    /**
     * With typt 0, fetches the page after the last loaded comment, or the first page if none is
     * loaded yet. Any other value asks from the start with an empty data time. For example, with
     * three comments loaded, typt 0 sends the third one's comment time.
     */
    private void loadComments(final int typt) {
        // Load-more is switched off before each request, and this method does not turn it back on.
        commentAdapter.setEnableLoadMore(false);
        ApiService apiService = RetrofitClient.create(ApiService.class);
        CommentsCriteria criteria = new CommentsCriteria();
        criteria.setContentId(entity.getContenId());
        criteria.setCtime(TimeUtil.getCurrentTime());
        criteria.setUserid(SharedPrefsUtil.getUserId());
        if (typt == 0) {
            if (comments == null || comments.size() == 0)
                criteria.setDataTime("");
            else
                criteria.setDataTime(comments.get(comments.size() - 1).getCommentTime());
        } else {
            criteria.setDataTime("");
        }
        Map<String, String> body = new ArrayMap<>();
        String param = new Gson().toJson(criteria);
        try {
            // The JSON is encrypted with CryptoUtils before it goes under the "data" key.
            param = CryptoUtils.encrypt(param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        body.put("data", param);
        apiService.getCommentList(body).enqueue(new CommentsCallback(this, typt));
    }

    /**
     * Wires the like, unlike, share and comment counters shared by the three header layouts. It
     * also stores greatLayout and adContainer, whose presence later decides whether loadGoodList
     * and loadAd run.
     */
    private void initHeaderViews(final View headView) {

        // Any video already playing is released before this header is set up.
        JZVideoPlayer.releaseAllVideos();
        adContainer = headView.findViewById(R.id.express_ad_container);
        QMUISpanTouchFixTextView pieceText = (QMUISpanTouchFixTextView) headView.findViewById(R.id.tv_piece);
        pieceText.setMovementMethodDefault();

        // The text view is shown when either the title or the funny text is set, but it receives
        // the title here; createPieceHeader later puts in the funny text.
        if (!StringUtil.isEmpty(entity.getFunnyText()) || !StringUtil.isEmpty(entity.getTitle())) {
            pieceText.setVisibility(View.VISIBLE);
        } else {
            pieceText.setVisibility(View.GONE);
        }
        pieceText.setText(entity.getTitle());
        greatLayout = (RelativeLayout) headView.findViewById(R.id.great_layout);
        // The likers strip starts hidden; nothing in this method shows it.
        greatLayout.setVisibility(View.GONE);

        greatLayout.setOnClickListener(new OpenGreateClickListener(this));
        goodRecyclerView = (RecyclerView) headView.findViewById(R.id.good_recyclervierw);
        goodRecyclerView.setFocusableInTouchMode(false);
        goodRecyclerView.requestFocus();
        LinearLayoutManager goodLayoutManager = new LinearLayoutManager(getActivity());
        goodLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        goodRecyclerView.setLayoutManager(goodLayoutManager);
        goodRecyclerView.setHasFixedSize(true);
        goodRecyclerView.setOnTouchListener(new DetailTouchListener(this));


        LinearLayout shareLayout = (LinearLayout) headView.findViewById(R.id.share_layout);

        shareLayout.setOnClickListener(new ShareClickListener(this));

        LinearLayout goodLayout = (LinearLayout) headView.findViewById(R.id.good_layout);
        goodImage = (ImageView) headView.findViewById(R.id.good);

        goodText = (TextView) headView.findViewById(R.id.tv_good);

        // The server count is treated as excluding the user's own like. When isGreat is "1" the
        // display adds one, for example "12" becomes "13", and an empty count shows "1"; a count
        // the feed has already raised (isAdd) shows as it is.
        if ("1".equals(entity.getIsGreat())) {
            goodImage.setSelected(true);
            goodText.setText(StringUtil.isEmpty(entity.getGreatCnt()) ? "1" : entity.isAdd() ? entity.getGreatCnt() : CounterUtil.incrementString(entity.getGreatCnt()));
        } else {
            goodImage.setSelected(false);
            goodText.setText(StringUtil.isEmpty(entity.getGreatCnt()) ? "0" : entity.getGreatCnt());
        }

        goodLayout.setOnClickListener(new GreatClickListener(this));


        LinearLayout buryLayout = (LinearLayout) headView.findViewById(R.id.bury_layout);
        buryImage = (ImageView) headView.findViewById(R.id.bury);
        buryText = (TextView) headView.findViewById(R.id.tv_bury);

        // Same rule as likes: a set unlike flag shows the count plus one, unless already raised.
        if ("1".equals(entity.getUnlike())) {
            buryImage.setSelected(true);
            buryText.setText(StringUtil.isEmpty(entity.getUnlikeCnt()) ? "1" : entity.isAdd() ? entity.getUnlikeCnt() : CounterUtil.incrementString(entity.getUnlikeCnt()));
        } else {
            buryImage.setSelected(false);
            buryText.setText(StringUtil.isEmpty(entity.getUnlikeCnt()) ? "0" : entity.getUnlikeCnt());
        }


        buryLayout.setOnClickListener(new UnlikeClickListener(this));


        ImageView shareImage = (ImageView) headView.findViewById(R.id.share);
        TextView shareText = (TextView) headView.findViewById(R.id.tv_share);
        shareText.setText(StringUtil.isEmpty(entity.getTransmitCnt()) ? "0" : entity.getTransmitCnt());

        ImageView commentImage = (ImageView) headView.findViewById(R.id.comment);
        TextView commentText = (TextView) headView.findViewById(R.id.tv_comment);
        commentText.setText(StringUtil.isEmpty(entity.getCommentCnt()) ? "0" : entity.getCommentCnt());
        View commentLayout = headView.findViewById(R.id.comment_layout);
        commentLayout.setOnClickListener(new CommentFocusClickListener(this));

        goodNumText = (TextView) headView.findViewById(R.id.tv_good_num);

        // Unlike goodText above, this uses the raw server count without the plus-one rule. With
        // isGreat "1" and a count of "12", the button shows 13 while this line reads 12人赞过.
        goodNumText.setText((StringUtil.isEmpty(entity.getGreatCnt()) ? "0" : entity.getGreatCnt()) + "人赞过");
    }

    /**
     * Reports one user action on this item. The callback is also given the action string, so the
     * same method serves any action passed in.
     */
    final void reportAction(String action) {
        ApiService apiService = RetrofitClient.create(ApiService.class);
        UserBehaviorCriteria criteria = new UserBehaviorCriteria();
        criteria.setUserid(SharedPrefsUtil.getUserId());
        criteria.setContentId(entity.getContenId());
        criteria.setContentType(entity.getContentType());
        criteria.setAction(action);
        criteria.setCtime(TimeUtil.getCurrentTime());
        Map<String, String> body = new ArrayMap<>();
        String param = new Gson().toJson(criteria);
        try {
            param = CryptoUtils.encrypt(param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        body.put("data", param);
        apiService.getUserBehavior(body).enqueue(new UserBehaviorCallback(this, action));
    }


    /**
     * 滑动到指定位置
     */
    final void scrollToPosition(int position) {
        targetPosition = position;
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        // There are three cases against the visible rows. At or above the first visible row,
        // scrollToPosition puts the row at the top. Inside the visible range, the list scrolls by
        // that child's top offset. Below the range, scrollToPosition only brings the row into view
        // and pendingScroll is set. For example, with rows 3 to 8 visible and position 5, child 2
        // is measured and its top becomes the scroll distance.
        if (position <= firstItem) {
            recyclerView.scrollToPosition(position);
        } else if (position <= lastItem) {
            // getChildAt counts from the first visible row, hence the subtraction.
            int top = recyclerView.getChildAt(position - firstItem).getTop();
            recyclerView.scrollBy(0, top);
        } else {
            recyclerView.scrollToPosition(position);
            pendingScroll = true;
        }
    }


    /**
     * The adapter starts with null data, and its load-more listener is bound to recyclerView.
     */
    private void initCommentList() {

        commentAdapter = new CommentAdapter(getActivity(), null);
        commentAdapter.setOnLoadMoreListener(new LoadMoreListener(this), recyclerView);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(commentAdapter);
        commentAdapter.setOnItemChildClickListener(new CommentItemClickListener(this));


        recyclerView.addOnScrollListener(new FragmentScrollListener(this));

    }


    /**
     * Fetches the page after the last loaded comment, as loadComments does with 0.
     */
    final void loadMoreComments() {
        loadComments(0);
    }

    /**
     * Builds the player header. The item's width and height are passed both as the video size and
     * as the ratio fields, and the thumbnail loads from the item image.
     */
    private View createVideoHeader() {
        JZVideoPlayer.releaseAllVideos();
        View headView = getLayoutInflater().inflate(R.layout.video_header, (ViewGroup) recyclerView.getParent(), false);
        videoPlayer = (CustomVideoPlayer) headView.findViewById(R.id.videoplayer);
        int w = entity.getWidth();
        int h = entity.getHeight();
        videoPlayer.videoWidth = entity.getWidth();
        videoPlayer.videoHeight = entity.getHeight();
        videoPlayer.widthRatio = w;
        videoPlayer.heightRatio = h;
        Glide.with(getContext()).load(entity.getImg()).asBitmap().thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.ALL).into(videoPlayer.thumbImageView);
        // Playback uses the URL returned by the application's proxy for the item URL, not the item
        // URL itself.
        String proxyUrl = BaseApplication.getProxy(getContext()).getProxyUrl(entity.getUrl());
        videoPlayer.setUp(proxyUrl, JZVideoPlayer.SCREEN_WINDOW_LIST, entity.getPlayCnt(), entity.getPlayTime());
        videoPlayer.setPlayViderListenser(new VideoPlayListener(this));
        return headView;
    }


    /**
     * The info header for videos: it holds the counters from initHeaderViews but no player.
     */
    private View createVideoHeaderView() {
        View headView = getLayoutInflater().inflate(R.layout.video_header_view, (ViewGroup) recyclerView.getParent(), false);
        initHeaderViews(headView);
        return headView;
    }

    private View createPieceHeader() {
        View headView = getLayoutInflater().inflate(R.layout.piece_header_view, (ViewGroup) recyclerView.getParent(), false);
        initHeaderViews(headView);
        QMUISpanTouchFixTextView pieceText = (QMUISpanTouchFixTextView) headView.findViewById(R.id.tv_piece);
        pieceText.setMovementMethodDefault();
        pieceText.setText(entity.getFunnyText());
        return headView;
    }

    /**
     * Builds the image header. The image spans the screen width with its height scaled as below,
     * and initHeaderViews runs after the image is wired.
     */
    private View createImageHeader() {
        View headView = getLayoutInflater().inflate(R.layout.image_header_view, (ViewGroup) recyclerView.getParent(), false);
        ImageView img = (ImageView) headView.findViewById(R.id.img_detail);
        // Skipped when either dimension is 0, to avoid dividing by zero. Otherwise the height
        // keeps the aspect ratio at the width BaseApplication.screenWidth, for example 800x400 at 1080
        // gives 540.
        if (entity.getHeight() != 0 && entity.getWidth() != 0) {
            float ratio = (float) entity.getHeight() / (float) entity.getWidth();
            int height = (int) (ratio * BaseApplication.getInstance().screenWidth);
            ViewGroup.LayoutParams params = img.getLayoutParams();
            params.height = height;
            params.width = BaseApplication.getInstance().screenWidth;
        }
        // The image loads with a placeholder, GlideImageListener is given the ImageView, and a tap
        // on the image goes to OpenUrlClickListener.
        Glide.with(this).load(entity.getUrl()).placeholder(R.drawable.pic_loading_default).fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).listener(new GlideImageListener(this, img)).into(img);
        img.setOnClickListener(new OpenUrlClickListener(this));


        initHeaderViews(headView);
        return headView;

    }


    /**
     * 发表评论
     */
    private void sendComment() {

        // Without a login, the user is sent to log in and no request is made. The comment text is
        // read only after that check.
        if (!UserUtil.isLoggedIn()) {
            UserUtil.goToLogin();
        } else {
            ApiService apiService = RetrofitClient.create(ApiService.class);
            AddCommentCriteria criteria = new AddCommentCriteria();
            criteria.setContentId(entity.getContenId());
            criteria.setCtime(TimeUtil.getCurrentTime());
            criteria.setUserid(SharedPrefsUtil.getUserId());

            criteria.setComment(commentInput.getText().toString());


            Map<String, String> body = new ArrayMap<>();
            String param = new Gson().toJson(criteria);
            try {
                param = CryptoUtils.encrypt(param);
            } catch (Exception e) {
                e.printStackTrace();
            }
            body.put("data", param);
            apiService.addComment(body).enqueue(new AddCommentCallback(this));
        }

    }


    /**
     * 拉取赞过此文的人列表
     */
    private void loadGoodList() {
        // Only the headers hold the likers strip, so other content types load no likers.
        if (greatLayout == null) {
            return;
        }

        ApiService apiService = RetrofitClient.create(ApiService.class);
        GoodListCriteria criteria = new GoodListCriteria();
        criteria.setContentId(entity.getContenId());
        criteria.setContentType(entity.getContentType());
        criteria.setCtime(TimeUtil.getCurrentTime());
        criteria.setUserid(SharedPrefsUtil.getUserId());

        // Asks for the "top5" likers. The JSON goes under "data" as it is, without the CryptoUtils
        // step the other requests use.
        criteria.setType("top5");
        Map<String, String> body = new ArrayMap<>();
        String param = new Gson().toJson(criteria);
        body.put("data", param);
        apiService.getGoodList(body).enqueue(new GoodListCallback(this));


    }


    @Override
    public void loadData() {
        initialized = true;

        // Headers must exist before the requests below, because they set adContainer and
        // greatLayout, which loadGoodList and loadAd check. Content types other than these three
        // get no header, so both of those calls return at once.
        if ("vedio".equals(entity.getContentType())) {
            View header = createVideoHeaderView();
            View videoHeader = createVideoHeader();
            // The player header is added first so it sits above the info header, even though the
            // info header was built first.
            commentAdapter.addHeaderView(videoHeader);
            commentAdapter.addHeaderView(header);

        } else if ("funnyText".equals(entity.getContentType())) {
            View header = createPieceHeader();
            commentAdapter.addHeaderView(header);
        } else if ("image".equals(entity.getContentType())) {
            View header = createImageHeader();

            commentAdapter.addHeaderView(header);
        }

        // 1 loads comments from the start rather than after the last loaded one.
        loadComments(1);
        loadGoodList();

        loadAd();
    }


    private boolean initialized = false;


    @Override
    public void onPrepareLoad() {

        // Only acts when the player is not playing; the player and the shared video state are
        // reset before this page loads.
        if (videoPlayer != null && videoPlayer.currentState != JZVideoPlayer.CURRENT_STATE_PLAYING) {
            JZVideoPlayer.releaseAllVideos();
            videoPlayer.startVideo();
        }
    }


    @Override
    public void onADClicked(NativeExpressADView adView) {
        Log.i(TAG, "onADClicked");
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView adView) {
        Log.i(TAG, "onADCloseOverlay");
    }

    @Override
    public void onADClosed(NativeExpressADView adView) {
        Log.i(TAG, "onADClosed");

        // 可以调用adView.destroy()销毁广告
        if (adContainer != null && adContainer.getChildCount() > 0) {
            // Once the ad is removed, the container is hidden too, so no empty block stays in the
            // header.
            adContainer.removeAllViews();
            adContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onADExposure(NativeExpressADView adView) {
        Log.i(TAG, "onADExposure");
    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {
        Log.i(TAG, "onADLeftApplication");
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        Log.i(TAG, "onADLoaded: " + adList.size());

        // Any earlier ad view is destroyed before it is replaced. Only the first ad in the list is
        // used, which matches the single ad asked for by loadAD(1).
        if (expressAdView != null) {
            expressAdView.destroy();
        }
        // onADClosed may have hidden the container, so it is shown again.
        if (adContainer.getVisibility() != View.VISIBLE) {
            adContainer.setVisibility(View.VISIBLE);
        }

        if (adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }
        expressAdView = adList.get(0);
        adContainer.addView(expressAdView);
        expressAdView.render();
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView adView) {
        Log.i(TAG, "onADOpenOverlay");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // For request code 1001, comments is replaced by DataCache's list, the adapter is redrawn
        // and the likers are reloaded.
        if (requestCode == 1001) {
            comments = DataCache.getInstance().getCommentDataList();
            commentAdapter.notifyDataSetChanged();
            loadGoodList();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                // Empty input sends nothing; sendComment itself does not check the text.
                if (!StringUtil.isEmpty(commentInput.getText().toString())) {
                    sendComment();
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments must be set, since position and show are read from them without a check.
        position = getArguments().getInt("position");
        entity = (DataListEntity) getArguments().getSerializable("entity");

        if (entity == null) {
            // This fallback runs when no entity was passed, so position must then be a valid index
            // into DataCache's list.
            entity = DataCache.getInstance().getDataList().get(position);
        }
        showFlag = getArguments().getBoolean("show");
        rootView = inflater.inflate(R.layout.fragment_comment, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_list);
        commentInput = (EditText) rootView.findViewById(R.id.et_comment);
        sendButton = (TextView) rootView.findViewById(R.id.tv_send);
        sendButton.setOnClickListener(this);
        commentInput.setOnFocusChangeListener(new DetailFocusListener(this));
        commentInput.addTextChangedListener(new CommentTextWatcher(this));

        // The floating "+1" text used for likes, in the given colour at size 12.
        goodView = new GoodView(getContext());
        goodView.setTextInfo("+1", Color.parseColor("#FFA015"), 12);


        // Inflated with no parent.
        emptyView = getLayoutInflater().inflate(R.layout.comment_empty_view, null);
        initCommentList();
        return rootView;
    }


    @Override
    public void onDestroy() {

        super.onDestroy();
        // The current ad view is destroyed along with the fragment.
        if (expressAdView != null) {
            expressAdView.destroy();
        }
    }

    @Override
    public void onNoAD(AdError error) {
        Log.i(TAG,
                String.format("onNoAD, error code: %d, error msg: %s", error.getErrorCode(),
                        error.getErrorMsg()));
    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {
        Log.i(TAG, "onRenderFail");
    }

    @Override
    public void onRenderSuccess(NativeExpressADView adView) {
        Log.i(TAG, "onRenderSuccess");
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadAd() {
        // Only the headers hold the ad container, so other content types load no ad.
        if (adContainer == null) {
            return;
        }
        try {
            // Requests one ad at full width with automatic height. Video ads use autoplay policy 0
            // and start muted.
            expressAd = new NativeExpressAD(getContext(),
                    createAdSize(), "YOUR_APP_ID",
                    "YOUR_POSITION_ID", this);
            VideoOption option = new VideoOption.Builder()
                    .setAutoPlayPolicy(0)
                    .setAutoPlayMuted(true)
                    .build();
            expressAd.setVideoOption(option);
            expressAd.loadAD(1);

        } catch (NumberFormatException e) {
            Toast.makeText(getContext(), "请输入合法的宽高数值", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Full screen width, with the height left to the ad.
     */
    private ADSize createAdSize() {
        return new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);

    }


}
