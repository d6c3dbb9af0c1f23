/*
 * Shows a paged follow or fans list for the user whose id arrives in the "userid" argument, and
 * sends the "action" argument as the list type. Pull-to-refresh and the adapter's load-more both
 * end in loadData, which builds a criteria object, serialises it with Gson, encrypts it and posts
 * it under the "data" key; AttentionListCallback then handles the reply. Follow and unfollow taps
 * reach sendAttention through FansItemChildClickListener. onCreateView must bind the views before
 * any refresh runs.
 */
package com.eltarex.youle.fragment.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nq.nh.R;
import com.eltarex.youle.adapter.FansAndFocusAdapter;
import com.eltarex.youle.base.BasePageFragment;
import com.eltarex.youle.bean.AttentionAndFansEntity;
import com.eltarex.youle.bean.AttentionCriteria;
import com.eltarex.youle.bean.PersonalCenterListCriteria;
import com.eltarex.youle.net.api.ApiService;
import com.eltarex.youle.net.api.RetrofitClient;
import com.eltarex.youle.net.codec.CryptoUtils;
import com.eltarex.youle.util.SharedPrefsUtil;
import com.eltarex.youle.util.TimeUtil;
import com.eltarex.youle.util.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AttentionAndFansFragment extends BasePageFragment {
    /**
     * The listener and callback classes of this package read and write these package-visible
     * fields.
     */
    FansAndFocusAdapter adapter;
    String action;
    boolean isSelf = false;
    SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private String userId;
    private ImageView emptyImage;
    View emptyView;
    TextView tipText;
    /**
     * The adapter is given this same list instance when it is created.
     */
    List<AttentionAndFansEntity> items = new ArrayList();

    // direction 1 reloads from the start, 0 continues after the last loaded item
    private void loadData(final int direction) {
        ApiService apiService = RetrofitClient.create(ApiService.class);
        PersonalCenterListCriteria criteria = new PersonalCenterListCriteria();
        criteria.setUserid(SharedPrefsUtil.getUserId());
        criteria.setQueryUserId(this.userId);
        criteria.setCtime(TimeUtil.getCurrentTime());
        // The cursor is the dataTime of the last loaded item; a reload, or an empty list, sends an
        // empty cursor instead.
        if(direction != 0 || this.items == null || this.items.size() == 0) {
            criteria.setDataTime("");
        } else {
            criteria.setDataTime(this.items.get(this.items.size() - 1).getDataTime());
        }

        criteria.setType(this.action);
        criteria.setCtime(TimeUtil.getCurrentTime());
        Map map = new ArrayMap();
        String json = new Gson().toJson(criteria);

        try {
            json = CryptoUtils.encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        map.put("data", json);
        // The direction goes with the callback so it can tell a reload from an appended page.
        apiService.getAttentionAndFansList(map).enqueue(new AttentionListCallback(this, direction));
    }

    /**
     * action is the server action name, such as "attention" or "cancelAttention" as sent by the
     * item listeners, and id is the user to follow or unfollow.
     */
    final void sendAttention(final String action, String id) {
        ApiService apiService = RetrofitClient.create(ApiService.class);
        AttentionCriteria criteria = new AttentionCriteria();
        criteria.setAction(action);
        criteria.setAttentionId(id);
        criteria.setCtime(TimeUtil.getCurrentTime());
        criteria.setUserid(SharedPrefsUtil.getUserId());
        Map map = new ArrayMap();
        String json = new Gson().toJson(criteria);
        try {
            json = CryptoUtils.encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        map.put("data", json);
        apiService.getAttention(map).enqueue(new AttentionActionCallback(this, action));
    }

    /**
     * Must run after recyclerView is bound, because load-more is attached to it and the layout
     * manager and adapter are set on it.
     */
    private void initAdapter() {
        this.adapter = new FansAndFocusAdapter(this.getActivity(), this.items);
        this.adapter.setOnLoadMoreListener(new AttentionLoadMoreListener(this), this.recyclerView);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this.getActivity());
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.setOnItemChildClickListener(new FansItemChildClickListener(this));
    }

    private void initRefresh() {
        this.refreshLayout.setOnRefreshListener(new AttentionRefreshListener(this));
    }

    final void refresh() {
        // Load-more is switched off during the reload so the adapter does not ask for a next page
        // while the list is rebuilt.
        this.adapter.setEnableLoadMore(false);
        this.refreshLayout.setRefreshing(true);
        this.loadData(1);
    }

    final void loadMore() {
        this.loadData(0);
    }

    @Override
    public void loadData() {
        this.refresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.fragment_fans, container, false);
        // getArguments must be non-null here, and getUserId must return non-null because equals is
        // called on it.
        this.userId = this.getArguments().getString("userid");
        this.action = this.getArguments().getString("action");
        // isSelf is true only when the list belongs to the stored user id.
        this.isSelf = SharedPrefsUtil.getUserId().equals(this.userId);
        this.recyclerView = (RecyclerView)parentView.findViewById(R.id.recyclerview);
        this.refreshLayout = (SwipeRefreshLayout)parentView.findViewById(R.id.swipeLayout);
        this.refreshLayout.setColorSchemeColors(Color.rgb(255, 166, 21));
        // The empty view is inflated once and kept, with its tip text, in package-visible fields.
        this.emptyView = this.getLayoutInflater().inflate(R.layout.empty_view, null);
        this.tipText = (TextView)this.emptyView.findViewById(R.id.tip_text);
        this.emptyImage = (ImageView)this.emptyView.findViewById(R.id.image);
        // The init steps come after the views are found, because both use recyclerView or
        // refreshLayout.
        this.initAdapter();
        this.initRefresh();
        return parentView;
    }
}
