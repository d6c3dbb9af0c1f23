/*
 * Shows a paged list of one user's comments under a header that holds the comment count. loadData
 * builds the adapter and refresh listener and then refreshes; each refresh requests the count and
 * the first page, and load-more requests the page after the last loaded comment, keyed by its
 * commentTime. When a logged-out user views their own page, no list request goes out and a login
 * prompt shows instead; after the first refresh, the list reloads on every resume.
 */
package com.eltarex.youle.fragment.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nq.nh.R;
import com.eltarex.youle.adapter.MineCommentAdapter;
import com.eltarex.youle.base.BasePageFragment;
import com.eltarex.youle.bean.CommentsCriteria;
import com.eltarex.youle.bean.PersonalCenterCommentListEntity;
import com.eltarex.youle.bean.QueryPersonalCountCriteria;
import com.eltarex.youle.net.api.ApiService;
import com.eltarex.youle.net.api.RetrofitClient;
import com.eltarex.youle.net.codec.CryptoUtils;
import com.eltarex.youle.util.SharedPrefsUtil;
import com.eltarex.youle.util.TimeUtil;
import com.eltarex.youle.util.UserUtil;
import com.eltarex.youle.util.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MineCommentFragment extends BasePageFragment {
    /**
     * This package's listener and callback classes share these package-visible fields.
     */
    MineCommentAdapter adapter;
    TextView countText;
    /**
     * The load-more cursor is read from the last entry of this list.
     */
    List<PersonalCenterCommentListEntity> comments = new ArrayList();
    View emptyView;
    boolean isSelf = false;
    /**
     * refresh sets this, and onResume reloads only once it is true.
     */
    private boolean needsRefresh = false;
    SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    TextView tipText;
    private String userId;

    private void loadComments(final String action) {
        ApiService api = RetrofitClient.create(ApiService.class);
        CommentsCriteria criteria = new CommentsCriteria();
        criteria.setCtime(TimeUtil.getCurrentTime());
        criteria.setUserid(SharedPrefsUtil.getUserId());
        criteria.setQueryUserId(this.userId);
        // Only a load-more with at least one comment sends a cursor, that comment's commentTime;
        // every other case sends an empty one.
        if(action.equals("up") && this.comments != null && this.comments.size() != 0) {
            criteria.setDataTime(this.comments.get(this.comments.size() - 1).getCommentTime());
        } else {
            criteria.setDataTime("");
        }

        Map map = new ArrayMap();
        String json = new Gson().toJson(criteria);

        try {
            json = CryptoUtils.encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        map.put("data", json);
        // The action goes to CommentListCallback so it can tell a reload from an appended page.
        api.getPersonalCommentList(map).enqueue(new CommentListCallback(this, action));
    }

    private void initAdapter() {
        this.adapter = new MineCommentAdapter(this.getActivity(), null);
        this.adapter.setOnLoadMoreListener(new CommentLoadMoreListener(this), this.recyclerView);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this.getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        // The header is inflated against the list's parent for its layout params but not attached,
        // and is then added as the adapter's header row.
        View header = this.getLayoutInflater().inflate(R.layout.mine_header, (ViewGroup)this.recyclerView.getParent(), false);
        this.countText = (TextView)header.findViewById(R.id.tv_count);
        // The header starts with a count of 0.
        this.countText.setText(String.format("%s篇评论", 0));
        this.adapter.addHeaderView(header);
    }

    private void initRefresh() {
        this.refreshLayout.setOnRefreshListener(new CommentRefreshListener(this));
    }

    final void loadMore() {
        this.loadComments("up");
    }

    private void loadCount() {
        ApiService api = RetrofitClient.create(ApiService.class);
        QueryPersonalCountCriteria criteria = new QueryPersonalCountCriteria();
        criteria.setType("commentCount");
        // The count is for the viewed user; its body is encrypted like the list body before it
        // goes under "data".
        criteria.setUserid(this.userId);
        criteria.setCtime(TimeUtil.getCurrentTime());
        Map parameters = new ArrayMap();
        String json = new Gson().toJson(criteria);

        try {
            json = CryptoUtils.encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        parameters.put("data", json);
        api.queryPersonalCount(parameters).enqueue(new CommentCountCallback(this));
    }

    /**
     * Builds the adapter and refresh listener and then refreshes; refresh and onPrepareLoad call
     * into the adapter, so they depend on this having run.
     */
    @Override
    public void loadData() {
        this.initAdapter();
        this.initRefresh();
        this.refresh();
    }

    @Override
    public void onPrepareLoad() {
        super.onPrepareLoad();
        // Logged out on one's own page: show the login layout and send nothing; every other case
        // refreshes.
        if(!UserUtil.isLoggedIn() && this.isSelf) {
            this.adapter.setEnableLoadMore(false);
            this.adapter.setEmptyView(R.layout.unlogin_view);
            this.refreshLayout.setRefreshing(false);
        } else {
            this.refresh();
        }

    }

    public void refresh() {
        // The own lists follow a login made after they were built.
        if(this.isSelf) this.userId = SharedPrefsUtil.getUserId();
        // Until onCreateView has run, the layout is null and refresh does nothing at all.
        if(this.refreshLayout != null) {
            // The count request goes out even in the logged-out branch below.
            this.loadCount();
            this.needsRefresh = true;
            this.refreshLayout.setRefreshing(true);
            // Logged out on one's own page: load-more goes off, the spinner stops, the comment
            // list is cleared and the login prompt with its tip is shown.
            if(!UserUtil.isLoggedIn() && this.isSelf) {
                this.adapter.setEnableLoadMore(false);
                this.refreshLayout.setRefreshing(false);
                this.tipText.setText("\u767b\u5f55\u540e\u60a8\u7684\u5185\u5bb9\u624d\u80fd\u4fdd\u7559\u54e6...");
                this.comments.clear();
                this.adapter.setEmptyView(this.emptyView);
            } else {
                // Load-more stays off while the first page loads.
                this.adapter.setEnableLoadMore(false);
                this.loadComments("down");
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.fragment_mine_comment, container, false);
        this.recyclerView = (RecyclerView)parentView.findViewById(R.id.rv_list);
        this.refreshLayout = (SwipeRefreshLayout)parentView.findViewById(R.id.swipeLayout);
        this.refreshLayout.setColorSchemeColors(Color.rgb(255, 166, 21));
        // getArguments must be non-null, and getUserId must return non-null because equals is
        // called on it.
        this.userId = this.getArguments().getString("userid");
        this.isSelf = SharedPrefsUtil.getUserId().equals(this.userId);
        // The empty view comes from the login-prompt layout, and refresh sets its tip text.
        this.emptyView = this.getLayoutInflater().inflate(R.layout.unlogin_view, (ViewGroup)this.recyclerView.getParent(), false);
        this.tipText = (TextView)this.emptyView.findViewById(R.id.tip_text);
        return parentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only refresh sets needsRefresh, so a resume before the first refresh loads nothing here.
        if(this.needsRefresh) {
            this.refresh();
        }

    }
}
