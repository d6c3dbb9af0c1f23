/*
 * Shows one comment with its replies and lets the user reply to it or page through more replies.
 * onCreate takes the comment from DataCache by the intent's position and wires the input and
 * buttons. initRecyclerView then builds a header describing that comment and requests the first
 * page of replies. Every network call follows one pattern: a criteria object is serialized with
 * Gson, encrypted, sent as the single "data" field, and handled by a callback class that holds
 * this activity. Listener classes reach the private sendUserBehavior through the static
 * dispatchUserBehavior.
 */
package com.eltarex.youle.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.nq.nh.R;
import com.eltarex.youle.adapter.ChildCommentAdapter;
import com.eltarex.youle.bean.AddCommentCriteria;
import com.eltarex.youle.bean.CommentsCriteria;
import com.eltarex.youle.bean.CommentsEntity;
import com.eltarex.youle.bean.DataListEntity;
import com.eltarex.youle.bean.UserBehaviorCriteria;
import com.eltarex.youle.cache.DataCache;
import com.eltarex.youle.net.api.ApiService;
import com.eltarex.youle.net.api.RetrofitClient;
import com.eltarex.youle.net.codec.CryptoUtils;
import com.eltarex.youle.util.DateUtil;
import com.eltarex.youle.util.SharedPrefsUtil;
import com.eltarex.youle.util.StatusBarUtil;
import com.eltarex.youle.util.StringUtil;
import com.eltarex.youle.util.TimeUtil;
import com.eltarex.youle.util.UserUtil;
import com.eltarex.youle.view.SwipeBackActivity;
import com.eltarex.youle.view.SwipeBackLayout;
import com.wx.goodview.GoodView;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommentDetailActivity extends SwipeBackActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    ChildCommentAdapter adapter;
    CommentsEntity comment;
    DataListEntity contentEntity;
    EditText commentInput;
    private ImageView closeButton;
    GoodView goodView;
    TextView sendButton;
    View headerView;
    /**
     * Assigned only when the header is built with position 1, so it stays null until
     * initRecyclerView has run.
     */
    TextView commentCountView;

    /**
     * loadComments reads this list as its paging source: when it holds entries, the last entry's
     * commentTime is sent as dataTime.
     */
    List<CommentsEntity> commentList = new ArrayList<>();

    private String contentId;

    /**
     * Index into DataCache's comment list; it is 0 when the intent has no "position" extra.
     */
    private int position;

    /**
     * Inflates the header against the RecyclerView's parent without attaching it, so layout params
     * resolve while the adapter stays responsible for adding the view. Only position 1 fills in
     * the comment's avatar, date, name, like state, count and text. Any other value yields the
     * bare layout with just the click listener.
     */
    private View createHeaderView(final int position, final View.OnClickListener listener) {
        View view = getLayoutInflater().inflate(R.layout.comment_header_layout, (ViewGroup) recyclerView.getParent(), false);
        switch (position) {
            case 1:
                JZVideoPlayer.releaseAllVideos();

                ImageView headImageView = view.findViewById(R.id.iv_header);
                Glide.with(this).load(comment.getImgUrl())
                        .crossFade()
                        .bitmapTransform(new Transformation[]{new CropCircleTransformation(this)})
                        .placeholder(R.drawable.default_round_head)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(headImageView);
                ImageView shareView = view.findViewById(R.id.iv_share);
                shareView.setOnClickListener(new CommentShareClickListener(this));
                TextView dateView = view.findViewById(R.id.tv_date);
                dateView.setText(DateUtil.formatRelativeTime(comment.getCommentTime()));
                TextView nameView = view.findViewById(R.id.tv_name);
                nameView.setText(comment.getNickName());
                LinearLayout goodLayout = view.findViewById(R.id.good_layout);
                ImageView goodButton = view.findViewById(R.id.good);
                // The like button is selected only when isGreat is exactly "1"; null or any other
                // value leaves it unselected.
                if ("1".equals(comment.getIsGreat())) {
                    goodButton.setSelected(true);
                } else {
                    goodButton.setSelected(false);
                }
                TextView goodCountView = view.findViewById(R.id.tv_good);
                goodCountView.setText(comment.getGreatCnt());
                goodLayout.setOnClickListener(new GreatClickListener(this, goodButton, goodCountView));
                TextView commentView = view.findViewById(R.id.tv_comment);
                commentView.setText(comment.getComment());
                commentCountView = view.findViewById(R.id.comment_count);
                // The count view is kept in a field so later code can reach the header's total
                // without searching the view again. For example, a count of 5 shows 全部评论(5).
                commentCountView.setText("全部评论(" + comment.getCnt() + ")");
                break;
        }

        // The listener is attached to the whole header for every position, including positions
        // that get no content.
        view.setOnClickListener(listener);
        return view;

    }

    /**
     * load is a mode flag: 0 asks for the page following the replies in commentList, and any other
     * value asks for the first page. Load-more is switched off before the request so the adapter
     * cannot fire a second request while this one is pending. The callback also receives load.
     */
    private void loadComments(int load) {
        adapter.setEnableLoadMore(false);
        ApiService service = RetrofitClient.create(ApiService.class);
        CommentsCriteria criteria = new CommentsCriteria();
        criteria.setContentId(contentId);
        // Both the content id and this comment's cid are sent, so the query names one comment
        // within one content item.
        criteria.setCommentId(comment.getCid());
        criteria.setCtime(TimeUtil.getTimestamp());
        criteria.setUserid(SharedPrefsUtil.getUserId());
        // Example: with 20 replies in commentList and load 0, dataTime is the commentTime of item
        // 19. With an empty list, or with load 1, dataTime is the empty string.
        if (load == 0 && commentList != null && commentList.size() != 0) {
            criteria.setDataTime(commentList.get(commentList.size() - 1).getCommentTime());
        } else {
            criteria.setDataTime("");
        }

        Map<String, String> params = new ArrayMap<>();
        String data = new Gson().toJson(criteria);
        try {
            // If encryption throws, the plain JSON string is posted unchanged.
            data = CryptoUtils.encrypt(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("data", data);
        service.getCommentList(params).enqueue(new CommentsPageCallback(this, load));

    }

    /**
     * 供监听类调用的用户行为入口
     */
    static void dispatchUserBehavior(CommentDetailActivity activity, String action) {
        // This static bridge lets listener classes in this package trigger the private
        // sendUserBehavior on a given activity instance.
        activity.sendUserBehavior(action);
    }

    /**
     * 用户行为操作
     */
    private void sendUserBehavior(String action) {
        ApiService service = RetrofitClient.create(ApiService.class);
        UserBehaviorCriteria criteria = new UserBehaviorCriteria();
        criteria.setUserid(SharedPrefsUtil.getUserId());
        // The behavior targets the comment itself. Its cid is sent as contentId with contentType
        // "comment"; the enclosing content's id is not sent.
        criteria.setContentId(comment.getCid());
        criteria.setContentType("comment");
        criteria.setAction(action);
        criteria.setCtime(TimeUtil.getTimestamp());
        Map<String, String> params = new ArrayMap<>();
        String data = new Gson().toJson(criteria);
        try {
            data = CryptoUtils.encrypt(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("data", data);
        service.getUserBehavior(params).enqueue(new UserBehaviorCallback(this));
    }


    private void initRecyclerView() {
        // The adapter starts with null data. The header is added and the load-more listener is
        // bound to recyclerView before the adapter is attached.
        adapter = new ChildCommentAdapter(this, null);
        headerView = createHeaderView(1, new AuthorProfileClickListener(this));
        adapter.addHeaderView(headerView);
        adapter.setOnLoadMoreListener(new CommentLoadMoreListener(this), recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // enqueue returns immediately and the callback runs later, so setAdapter on the next line
        // completes before any results arrive.
        loadComments(1);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new CommentItemChildClickListener(this));
    }


    /**
     * 加载更多评论
     */
    final void loadMoreComments() {
        // Mode 0 continues from the last reply in commentList instead of starting over.
        loadComments(0);
    }

    /**
     * 回复评论
     */
    private void sendComment() {
        // When the user is not logged in, the login screen opens and nothing is sent; the typed
        // text stays in the input.
        if (!UserUtil.isLoggedIn()) {
            UserUtil.goToLogin();
        } else {
            ApiService service = RetrofitClient.create(ApiService.class);
            AddCommentCriteria criteria = new AddCommentCriteria();
            // pcid attaches the new comment as a reply to the comment shown on this screen.
            criteria.setPcid(comment.getCid());
            criteria.setCtime(TimeUtil.getTimestamp());
            criteria.setContentId(contentId);
            criteria.setUserid(SharedPrefsUtil.getUserId());
            criteria.setComment(commentInput.getText().toString());
            Map<String, String> params = new ArrayMap<>();
            String data = new Gson().toJson(criteria);
            try {
                data = CryptoUtils.encrypt(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
            params.put("data", data);
            service.addComment(params).enqueue(new AddCommentCallback(this));
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                // Nothing is sent when StringUtil.isEmpty reports the input empty; sendComment
                // itself does no such check.
                if (!StringUtil.isEmpty(commentInput.getText().toString())) {
                    sendComment();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_detail);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.gray));
        comment = (CommentsEntity) getIntent().getSerializableExtra("entity");
        position = getIntent().getIntExtra("position", 0);
        // The comment shown is read from DataCache's "commentdatalist" at position. That list must
        // be cached before launch and hold more than position entries, otherwise this line throws.
        comment = DataCache.getInstance().getCommentDataList().get(position);
        contentEntity = (DataListEntity) getIntent().getSerializableExtra("contententity");
        // contentId comes from its own extra and is used by both loadComments and sendComment.
        contentId = getIntent().getStringExtra("contentid");
        recyclerView = findViewById(R.id.recyclerview);
        goodView = new GoodView(CommentDetailActivity.this);
        goodView.setTextInfo("+1", Color.parseColor("#FFA015"), 12);
        commentInput = findViewById(R.id.et_comment);
        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new CommentDetailCloseListener(this));
        sendButton = findViewById(R.id.tv_send);
        sendButton.setOnClickListener(this);
        commentInput.setOnFocusChangeListener(new CommentFocusListener(this));
        commentInput.addTextChangedListener(new CommentInputWatcher(this));
        // initRecyclerView must run after comment and contentId are set, because the header and
        // the first request read both of them.
        initRecyclerView();
        setDragEdge(SwipeBackLayout.DragEdge.TOP);

    }
}
