/*
 * Shows a paged list of one user's posts or collections, chosen by the content type argument
 * ("contentList" or "collectList"), under a header that shows the matching count. The adapter and
 * refresh listener are built in loadData, not in onCreateView. Each refresh requests the count and
 * the first page together, and load-more requests the page after the last item's ptime. When a
 * logged-out user views their own page, no list request goes out and a login prompt shows instead;
 * after the first refresh, the list reloads on every resume.
 */
package com.eltarex.youle.fragment.mine;

import android.content.Intent;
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
import com.eltarex.youle.adapter.MultipleItemQuickAdapter;
import com.eltarex.youle.base.BasePageFragment;
import com.eltarex.youle.bean.DataListEntity;
import com.eltarex.youle.bean.PersonalCenterPostListCriteria;
import com.eltarex.youle.bean.QueryPersonalCountCriteria;
import com.eltarex.youle.cache.DataCache;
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

public class CollectAndPostFragment extends BasePageFragment {
    /**
     * This package's listener and callback classes share these package-visible fields.
     */
    MultipleItemQuickAdapter adapter;
    TextView countText;
    String contentType;
    View emptyView;
    /**
     * The paging cursor is read from this list; a login result replaces it rather than clearing
     * it.
     */
    List<DataListEntity> items = new ArrayList();
    boolean isSelf = false;
    WrapContentLinearLayoutManager layoutManager;
    private String menu;
    /**
     * The first refresh sets this, and from then on onResume reloads the list each time.
     */
    private boolean needsRefresh = false;
    private RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    private View header;
    TextView tipText;
    private String userId;

    private void loadData(final String action) {
        ApiService api = RetrofitClient.create(ApiService.class);
        PersonalCenterPostListCriteria criteria = new PersonalCenterPostListCriteria();
        criteria.setCtime(TimeUtil.getCurrentTime());
        criteria.setUserid(SharedPrefsUtil.getUserId());
        criteria.setAuthorId(this.userId);
        criteria.setType(this.contentType);
        // Only "up" (load-more) with at least one item sends a cursor, the ptime of the last item;
        // "down" or an empty list sends an empty one.
        if(action.equals("up")) {
            if(this.items != null && this.items.size() != 0) {
                criteria.setDataTime(this.items.get(this.items.size() - 1).getPtime());
            } else {
                criteria.setDataTime("");
            }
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
        // The action goes with the callback so it can tell a reload from an appended page.
        api.getPersonalDataList(map).enqueue(new CollectPostListCallback(this, action));
    }

    private void initAdapter() {
        this.adapter = new MultipleItemQuickAdapter(this.getActivity(), null);
        this.adapter.setOnLoadMoreListener(new CollectPostLoadMoreListener(this), this.recyclerView);
        this.layoutManager = new WrapContentLinearLayoutManager(this.getActivity());
        this.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        // The header is inflated against the list's parent for its layout params but not attached,
        // and the adapter then adds it as a header row.
        this.header = this.getLayoutInflater().inflate(R.layout.mine_header, (ViewGroup)this.recyclerView.getParent(), false);
        this.countText = (TextView)this.header.findViewById(R.id.tv_count);
        // The count starts at 0 for the two known types; any other type leaves the header text as
        // the layout defines it.
        if("contentList".equals(this.contentType)) {
            this.countText.setText(String.format("%s篇发帖", 0));
        } else if("collectList".equals(this.contentType)) {
            this.countText.setText(String.format("%s篇收藏", 0));
        }

        this.adapter.addHeaderView(this.header);
        this.adapter.setOnItemChildClickListener(new CollectPostChildClickListener(this));
    }

    private void initRefresh() {
        this.refreshLayout.setOnRefreshListener(new CollectPostRefreshListener(this));
    }

    final void loadMore() {
        this.loadData("up");
    }

    private void loadCount() {
        int countType;
        // For example, "collectList" gives countType 2 and the "collectCount" query, while an
        // unknown type gives -1 and no type is set on the criteria.
        if("contentList".equals(this.contentType)) {
            countType = 1;
        } else if("collectList".equals(this.contentType)) {
            countType = 2;
        } else {
            countType = -1;
        }

        ApiService api = RetrofitClient.create(ApiService.class);
        QueryPersonalCountCriteria criteria = new QueryPersonalCountCriteria();
        if(countType == 1) {
            criteria.setType("contentCount");
        } else if(countType == 2) {
            criteria.setType("collectCount");
        }

        criteria.setUserid(this.userId);
        criteria.setCtime(TimeUtil.getCurrentTime());
        Map parameters = new ArrayMap();
        String json = new Gson().toJson(criteria);
        parameters.put("data", json);
        // The count is for the viewed user; the list request, by contrast, sends both the stored
        // user and the author.
        api.queryPersonalCount(parameters).enqueue(new PostCountCallback(this));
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
        // A logged-out user viewing their own page gets the login layout and no request; every
        // other case runs a full refresh.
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
        // Before onCreateView the layout is null and refresh does nothing, not even the count
        // request.
        if(this.refreshLayout != null) {
            // The count request goes out even in the logged-out branch below.
            this.loadCount();
            this.needsRefresh = true;
            this.refreshLayout.setRefreshing(true);
            // Logged out on one's own page: the list is cleared and the empty view with its tip is
            // shown, with load-more off and the spinner stopped.
            if(!UserUtil.isLoggedIn() && this.isSelf) {
                this.adapter.setEnableLoadMore(false);
                this.tipText.setText("\u767b\u5f55\u540e\u60a8\u7684\u5185\u5bb9\u624d\u80fd\u4fdd\u7559\u54e6...");
                this.items.clear();
                this.adapter.setEmptyView(this.emptyView);
                this.refreshLayout.setRefreshing(false);
            } else {
                // Load-more stays off while the first page loads.
                this.adapter.setEnableLoadMore(false);
                this.loadData("down");
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1001 && resultCode == 1002) {
            // items takes a copy of the cache list, so a later refresh clears only this list, and
            // the adapter is handed it.
            this.items = new ArrayList(DataCache.getInstance().getDataList());
            this.adapter.setNewData(this.items);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.fragment_collect_and_post, container, false);
        // The content type argument selects posts or collections for the list request, the count
        // query and the header text.
        this.contentType = this.getArguments().getString("contenttypt");
        this.menu = this.getArguments().getString("menu");
        this.userId = this.getArguments().getString("userid");
        // getUserId must return non-null because equals is called on it; isSelf means the viewed
        // user is the stored one.
        this.isSelf = SharedPrefsUtil.getUserId().equals(this.userId);
        this.recyclerView = (RecyclerView)parentView.findViewById(R.id.rv_list);
        this.refreshLayout = (SwipeRefreshLayout)parentView.findViewById(R.id.swipeLayout);
        this.refreshLayout.setColorSchemeColors(Color.rgb(255, 166, 21));
        // The empty view is inflated from the login-prompt layout, and refresh sets its tip text.
        this.emptyView = this.getLayoutInflater().inflate(R.layout.unlogin_view, (ViewGroup)this.recyclerView.getParent(), false);
        this.tipText = (TextView)this.emptyView.findViewById(R.id.tip_text);
        // Rows that attach to or detach from the list are reported to VideoDetachListener.
        this.recyclerView.addOnChildAttachStateChangeListener(new VideoDetachListener(this));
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
