/*
 * Shows the people who liked a piece of content and sends attention requests for them. onCreate
 * reads a DataListEntity from the "entity" extra, sets up a vertical RecyclerView with an empty
 * GreateAdapter and its item and child click listeners, then calls loadGoodList; the reply goes to
 * GoodListCallback. sendAttention takes a caller-chosen action and reads the target user from
 * goodList at the given position, so goodList must hold that index. Both requests are serialized
 * with Gson, encrypted and posted under the key "data".
 */
package com.eltarex.youle.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nq.nh.R;
import com.eltarex.youle.adapter.GreateAdapter;
import com.eltarex.youle.base.BaseActivity;
import com.eltarex.youle.bean.AttentionCriteria;
import com.eltarex.youle.bean.DataListEntity;
import com.eltarex.youle.bean.GoodListCriteria;
import com.eltarex.youle.bean.GoodListEntity;
import com.eltarex.youle.net.api.ApiService;
import com.eltarex.youle.net.api.RetrofitClient;
import com.eltarex.youle.net.codec.CryptoUtils;
import com.eltarex.youle.util.SharedPrefsUtil;
import com.eltarex.youle.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GreateActivity extends BaseActivity {

    private DataListEntity contentEntity; //表示当前页面对应的内容
    GreateAdapter adapter;
    /**
     * Starts empty, and this class never links it to the adapter. sendAttention indexes into it,
     * so a position beyond its size throws.
     */
    List<GoodListEntity> goodList = new ArrayList<>();

    /**
     * Uses the liked user's id as the attention target and the stored id as the requester. The
     * callback receives the same action and position, so it can update that row when the reply
     * arrives. If encryption fails, the unencrypted JSON is sent.
     */
    final void sendAttention(String action, int position) {
        ApiService apiService = RetrofitClient.create(ApiService.class);
        AttentionCriteria criteria = new AttentionCriteria();
        criteria.setAction(action);
        criteria.setAttentionId(goodList.get(position).getUserid());
        criteria.setCtime(TimeUtil.getCurrentTime());
        criteria.setUserid(SharedPrefsUtil.getUserId());

        Map<String,String> params = new ArrayMap<>();
        Gson gson = new Gson();
        String json = gson.toJson(criteria);
        try {
            json = CryptoUtils.encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("data", json);
        apiService.getAttention(params).enqueue(new GreateAttentionCallback(this, action, position));
    }

    /**
     * Needs contentEntity to be non-null, because the content id and type come from it. The
     * requesting user comes from stored preferences.
     */
    private void loadGoodList() {
        ApiService apiService = RetrofitClient.create(ApiService.class);
        GoodListCriteria criteria = new GoodListCriteria();
        criteria.setContentId(contentEntity.getContenId());
        criteria.setContentType(contentEntity.getContentType());
        criteria.setCtime(TimeUtil.getCurrentTime());
        criteria.setUserid(SharedPrefsUtil.getUserId());
        // Requests the "onLine" type of list for the content given by contentEntity.
        criteria.setType("onLine");

        Map<String,String> params = new ArrayMap<>();
        Gson gson = new Gson();
        String json = gson.toJson(criteria);
        try {
            json = CryptoUtils.encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("data", json);
        apiService.getGoodList(params).enqueue(new GoodListCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_greate);

        // Must be set before loadGoodList runs at the end of onCreate. If the extra is missing,
        // that call throws on the null entity.
        contentEntity = (DataListEntity) getIntent().getSerializableExtra("entity");

        TextView titleView = findViewById(R.id.tv_title);
        titleView.setText("赞过的人");

        RecyclerView recyclerView = findViewById(R.id.good_recyclervierw);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL); // 纵向布局
        recyclerView.setLayoutManager(layoutManager);
        // Tells RecyclerView that item changes don't alter its own size, so it can skip a full
        // relayout on updates.
        recyclerView.setHasFixedSize(true);

        // Created with no data; the list is requested only at the end of onCreate.
        adapter = new GreateAdapter(null);
        adapter.setOnItemClickListener(new GreateItemClickListener(this));
        adapter.setOnItemChildClickListener(new GreateChildClickListener(this));
        recyclerView.setAdapter(adapter);

        // Runs last, so the adapter and its listeners are in place before any reply can be
        // handled.
        loadGoodList();
    }
}
