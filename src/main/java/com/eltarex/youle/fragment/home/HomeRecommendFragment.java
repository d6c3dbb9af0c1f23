/*
 * Shows one tab of the content feed, chosen by the "menu" and "contenttypt" arguments, in a
 * RecyclerView with pull-to-refresh, paging and native express ads mixed in. loadData shows the
 * rows cached in SharedPreferences for that tab, wires the listeners and calls refresh, which asks
 * the server for newer rows; LoadMoreListener calls loadMore for older ones. loadMode records
 * which of the two the current request serves, and onADLoaded uses it to place an ad batch and to
 * decide whether to finish paging. Its listener classes read and write its package-private fields
 * directly, so those fields are shared state.
 */
package com.eltarex.youle.fragment.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nq.nh.R;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.eltarex.youle.MainActivity;
import com.eltarex.youle.adapter.MultipleItemQuickAdapter;
import com.eltarex.youle.base.BasePageFragment;
import com.eltarex.youle.bean.Criteria;
import com.eltarex.youle.bean.DataListCriteria;
import com.eltarex.youle.bean.DataListEntity;
import com.eltarex.youle.cache.DataCache;
import com.eltarex.youle.net.api.ApiService;
import com.eltarex.youle.net.api.RetrofitClient;
import com.eltarex.youle.net.codec.CryptoUtils;
import com.eltarex.youle.util.JsonUtil;
import com.eltarex.youle.util.NetworkUtils;
import com.eltarex.youle.util.SharedPrefsUtil;
import com.eltarex.youle.util.StringUtil;
import com.eltarex.youle.util.TimeUtil;
import com.eltarex.youle.util.UserUtil;
import com.eltarex.youle.util.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeRecommendFragment extends BasePageFragment implements NativeExpressAD.NativeExpressADListener {
    private static final String TAG = HomeRecommendFragment.class.getSimpleName();
    RecyclerView recyclerView;
    WrapContentLinearLayoutManager layoutManager;
    /**
     * Holds the feed rows, content and ads alike. loadCache and onActivityResult assign a new list
     * here rather than changing the old one.
     */
    List<DataListEntity> dataList = new ArrayList<>();
    MultipleItemQuickAdapter adapter;
    /**
     * The tab label, sent to the server and combined with menu to pick the cache key. The value
     * "attention" also changes how refresh, login and return from other screens behave.
     */
    String contentType;
    SwipeRefreshLayout swipeRefreshLayout;
    TextView toastText;
    /**
     * Holds the last position passed to scrollToPosition; pendingScroll is set when that item was
     * only scrolled into view.
     */
    int scrollTarget;
    boolean pendingScroll;

    private String menu;
    /** 广点通广告 **/
    private List<NativeExpressADView> adViews;
    // 保存对应在NativeExpressADView对象列表中的位置
    private HashMap<NativeExpressADView, Integer> adPositions = new HashMap<NativeExpressADView, Integer>();
    /**
     * These three fields are static, so every instance of this fragment shares them, and each
     * onCreateView overwrites them from the stored ad_frequency.
     */
    public static int adLoadCount = 0;
    public static int firstAdIndex = 5;
    public static int adFrequency = 10;
    /**
     * RecommendScrollListener sets this when scrolling stops and clears it on any scroll;
     * ClickGifRunnable auto-plays only while it is true.
     */
    boolean idle;
    /**
     * Index in dataList of the first visible GIF row (item type 5); it stays -1 until one has been
     * seen.
     */
    int gifPosition = -1;
    final MainActivityHandler handler = new MainActivityHandler((MainActivity) getActivity());
    /**
     * Becomes true on the first refresh made with a network. Until then, onPrepareLoad and
     * onResume skip their attention-tab work, and onActivityResult takes the DataCache path.
     */
    private boolean hasLoaded = false;

    /**
     * Set to 1 by refresh and to 2 by LoadMoreListener, so it tells whether the current request is
     * a refresh or a page load.
     */
    int loadMode;
    /**
     * Read when a page's ads arrive: 2 ends paging, 1 re-enables load-more and marks the page
     * complete, and any other value leaves paging as it is.
     */
    int loadMoreState;

    /**
     * Wraps an ad view in an otherwise empty row so the adapter can hold it beside content rows;
     * saveCache and onADClosed recognise ad rows by their non-null ad entity.
     */
    private DataListEntity toDataEntity(NativeExpressADView ad) {
        DataListEntity data = new DataListEntity();
        data.setAdEntity(ad);
        return data;
    }

    final void scrollToPosition(int position) {
        scrollTarget = position;
        //第一个可见位置
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        //最后一个可见位置
        int lastItem = layoutManager.findLastVisibleItemPosition();
        // Three cases: an item at or above the first visible one is put on top by a plain scroll;
        // an item already on screen is raised by its child's top offset; an item below the screen
        // is only brought into view. For example, firstItem 3 and position 5 use child index 2.
        if (position <= firstItem) {
            //当要置顶的项在当前显示的第一个项的前面时
            recyclerView.scrollToPosition(position);
        } else if (position <= lastItem) {
            //当要置顶的项已经在屏幕上显示时
            int top = recyclerView.getChildAt(position - firstItem).getTop();
            recyclerView.scrollBy(0, top);
        } else {
            //当要置顶的项在当前显示的最后一项的后面时
            recyclerView.scrollToPosition(position);
            // Marks that the item is now on screen but not yet at the top.
            pendingScroll = true;
        }
    }

    // 加载数据
    private void requestData(String freshType) {
        // Paging stays off while this request is out; onADLoaded turns it back on after a page.
        adapter.setEnableLoadMore(false);
        ApiService api = RetrofitClient.create(ApiService.class);
        Criteria criteria = new Criteria();
        DataListCriteria data = new DataListCriteria();
        criteria.setData(data);
        data.setFreshType(freshType);
        data.setLabel(contentType);
        data.setMenu(menu);
        // dataTime anchors the query: it is empty for a first load, the last row's ptime when
        // paging with "up", and the first row's ptime for a "down" refresh. The attention tab is
        // the exception and always refreshes from empty.
        if (dataList == null || dataList.size() == 0) {
            data.setDataTime("");
        } else if (freshType.equals("up")) {
            data.setDataTime(dataList.get(dataList.size() - 1).getPtime());
        } else {
            if (contentType.equals("attention")) {
                data.setDataTime("");
            } else {
                data.setDataTime(dataList.get(0).getPtime());
            }
        }
        data.setCtime(TimeUtil.now());
        data.setUuid(UserUtil.createUuidEntity());
        Map<String, String> map = new ArrayMap<>();
        // The criteria are serialised with Gson and encrypted, then sent as the single "data" form
        // field; RecommendDataCallback receives the response together with freshType.
        String json = new Gson().toJson(data);
        try {
            json = CryptoUtils.encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("data", json);
        api.getContentList(map).enqueue(new RecommendDataCallback(this, freshType));
    }

    // 显示toast
    final void showToast(String text) {
        toastText.setText(text);
        toastText.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.toast_show_anim);
        toastText.startAnimation(animation);
        // 添加动画监听
        animation.setAnimationListener(new ToastAnimationListener(this));
    }

    private void setupScrollListener() {
        recyclerView.addOnScrollListener(new RecommendScrollListener(this));
    }

    private void setupLoadMore() {
        adapter.setOnLoadMoreListener(new LoadMoreListener(this), recyclerView);

        adapter.setOnItemChildClickListener(new ChildClickListener(this));
    }

    /**
     * 设置刷新监听
     */
    private void setupRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
    }

    // 加载更多
    final void loadMore() {
        // When offline, the page is marked failed at once and no request is sent.
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            adapter.loadMoreFail();
            return;
        }
        requestData("up");
    }

    // 缓存数据
    final void saveCache() {
        List<DataListEntity> list = new ArrayList<>();
        // Lists over 100 rows keep only their first 99; ad rows are then dropped, so only content
        // rows are written.
        if (dataList.size() > 100) {
            list = dataList.subList(0, 99);
        } else {
            list = dataList;
        }

        List<DataListEntity> listData = new ArrayList<>();
        for (DataListEntity data : list) {
            if (data.getAdEntity() == null) {
                listData.add(data);
            }
        }

        // Each menu and contentType pair has its own key in the "spInfo" store, the same keys
        // loadCache reads; pairs not listed here are not cached. The old key is removed before the
        // new JSON is written.
        if (menu.equals("index")) {
            if (contentType.equals("attention")) {
                SharedPrefsUtil.removeKey("spInfo", "home_attention");
                SharedPrefsUtil.putString2("spInfo", "home_attention", JsonUtil.toJson(listData));
            } else if (contentType.equals("recommend")) {
                SharedPrefsUtil.removeKey("spInfo", "home_recommend");
                SharedPrefsUtil.putString2("spInfo", "home_recommend", JsonUtil.toJson(listData));
            } else if (contentType.equals("vedio")) {
                SharedPrefsUtil.removeKey("spInfo", "home_video");
                SharedPrefsUtil.putString2("spInfo", "home_video", JsonUtil.toJson(listData));
            } else if (contentType.equals("image")) {
                SharedPrefsUtil.removeKey("spInfo", "home_picture");
                SharedPrefsUtil.putString2("spInfo", "home_picture", JsonUtil.toJson(listData));
            } else if (contentType.equals("funnyText")) {
                SharedPrefsUtil.removeKey("spInfo", "home_piece");
                SharedPrefsUtil.putString2("spInfo", "home_piece", JsonUtil.toJson(listData));
            } else if (contentType.equals("prettyGirl")) {
                SharedPrefsUtil.removeKey("spInfo", "home_beauty");
                SharedPrefsUtil.putString2("spInfo", "home_beauty", JsonUtil.toJson(listData));
            }
        } else if (menu.equals("vedio")) {
            if (contentType.equals("attention")) {
                SharedPrefsUtil.removeKey("spInfo", "video_attention");
                SharedPrefsUtil.putString2("spInfo", "video_attention", JsonUtil.toJson(listData));
            } else if (contentType.equals("recommend")) {
                SharedPrefsUtil.removeKey("spInfo", "video_recommend");
                SharedPrefsUtil.putString2("spInfo", "video_recommend", JsonUtil.toJson(listData));
            }
        } else if (menu.equals("prettyGirl")) {
            if (contentType.equals("recommend")) {
                SharedPrefsUtil.removeKey("spInfo", "beauty_recommend");
                SharedPrefsUtil.putString2("spInfo", "beauty_recommend", JsonUtil.toJson(listData));
            } else if (contentType.equals("vedio")) {
                SharedPrefsUtil.removeKey("spInfo", "beauty_video");
                SharedPrefsUtil.putString2("spInfo", "beauty_video", JsonUtil.toJson(listData));
            } else if (contentType.equals("image")) {
                SharedPrefsUtil.removeKey("spInfo", "beauty_picture");
                SharedPrefsUtil.putString2("spInfo", "beauty_picture", JsonUtil.toJson(listData));
            }
        }
    }

    // 加载缓存
    private void loadCache() {
        String json = "";
        if (menu.equals("index")) {
            if (contentType.equals("attention")) {
                json = SharedPrefsUtil.getString2("spInfo", "home_attention");
            } else if (contentType.equals("recommend")) {
                json = SharedPrefsUtil.getString2("spInfo", "home_recommend");
            } else if (contentType.equals("vedio")) {
                json = SharedPrefsUtil.getString2("spInfo", "home_video");
            } else if (contentType.equals("image")) {
                json = SharedPrefsUtil.getString2("spInfo", "home_picture");
            } else if (contentType.equals("funnyText")) {
                json = SharedPrefsUtil.getString2("spInfo", "home_piece");
            } else if (contentType.equals("prettyGirl")) {
                json = SharedPrefsUtil.getString2("spInfo", "home_beauty");
            }
        } else if (menu.equals("vedio")) {
            if (contentType.equals("attention")) {
                json = SharedPrefsUtil.getString2("spInfo", "video_attention");
            } else if (contentType.equals("recommend")) {
                json = SharedPrefsUtil.getString2("spInfo", "video_recommend");
            }
        } else if (menu.equals("prettyGirl")) {
            if (contentType.equals("recommend")) {
                json = SharedPrefsUtil.getString2("spInfo", "beauty_recommend");
            } else if (contentType.equals("vedio")) {
                json = SharedPrefsUtil.getString2("spInfo", "beauty_video");
            } else if (contentType.equals("image")) {
                json = SharedPrefsUtil.getString2("spInfo", "beauty_picture");
            }
        }

        // If no key matched or nothing was stored, json stays empty and dataList keeps its current
        // rows.
        if (!StringUtil.isEmpty(json)) {
            dataList = JsonUtil.fromJsonArray(json, DataListEntity.class);
        }
    }

    // 加载广点通广告
    final void loadAd() {
        ADSize adSize = new ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This fragment is the listener, so the batch of adLoadCount ads arrives in onADLoaded, or
        // in onNoAD when none are served.
        NativeExpressAD mADManager = new NativeExpressAD(getContext(),
                adSize,
                "YOUR_GDT_APP_ID",
                "YOUR_GDT_POS_ID",
                this);
        mADManager.loadAD(adLoadCount);
    }

    /**
     * The cache is loaded first so that an offline refresh has rows to show, and the listeners are
     * attached before refresh starts the first request.
     */
    @Override
    public void loadData() {
        // 首先加载本地缓存
        loadCache();
        //设置加载更多监听
        setupLoadMore();
        //设刷新监听
        setupRefresh();
        //首次刷新，显示正在刷新
        refresh();
    }

    /**
     * After a first network load, the attention tab is fetched again each time the page is
     * prepared; other tabs keep their rows.
     */
    @Override
    public void onPrepareLoad() {
        super.onPrepareLoad();
        if (hasLoaded && contentType.equals("attention")) {
            refresh();
        }
    }

    /**
     * Starts a refresh with loadMode 1. When offline, it shows the cached rows, or an error view
     * when there are none, and re-enables paging. When online, it sets hasLoaded; on the attention
     * tab without a login it clears the list and shows a login prompt, and otherwise it shows the
     * spinner and requests rows with freshType "down".
     */
    public void refresh() {
        loadMode = 1;
        adapter.setEnableLoadMore(false);
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            swipeRefreshLayout.setRefreshing(false);
            if (dataList == null || dataList.size() == 0) {
                View errorView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, null);
                TextView textView = (TextView) errorView.findViewById(R.id.tip_text);
                textView.setText("网络不给力，请检查网络设置");
                textView.setOnClickListener(new EmptyViewClickListener(this));
                adapter.setEmptyView(errorView);
            } else {
                adapter.setNewData(dataList);
                adapter.notifyDataSetChanged();
            }
            adapter.setEnableLoadMore(true);
        } else {
            hasLoaded = true;
            if (contentType.equals("attention") && !UserUtil.isLoggedIn()) {
                View errorView = LayoutInflater.from(getContext()).inflate(R.layout.recommend_unlogin_view, null);
                ((TextView) errorView.findViewById(R.id.tv_action)).setOnClickListener(new LoginClickListener(this));
                dataList.clear();
                adapter.setEmptyView(errorView);
                swipeRefreshLayout.setRefreshing(false);
            } else {
                swipeRefreshLayout.setRefreshing(true);
                requestData("down");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_recommend, container, false);
        // Callers must pass the tab under the key "contenttypt" exactly as written.
        contentType = getArguments().getString("contenttypt");
        menu = getArguments().getString("menu");
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_list);
        toastText = (TextView) view.findViewById(R.id.tv_toast);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeLayout);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(255, 166, 21));
        // 设置广告加载控制
        adFrequency = SharedPrefsUtil.getInt2("spInfo", "ad_frequency", 10);
        if (adFrequency != 0) {
            firstAdIndex = adFrequency;
            adLoadCount = 10 / adFrequency;
        }

        recyclerView.addOnChildAttachStateChangeListener(new VideoDetachListener(this));
        // The adapter starts with no data; rows reach it later through setNewData or insertItem.
        adapter = new MultipleItemQuickAdapter(getActivity(), null);
        layoutManager = new WrapContentLinearLayoutManager(getActivity());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        setupScrollListener();
        return view;
    }

    /**
     * Inserts the batch into the list and, for a page load, finishes the load-more state. On
     * refresh, ad i goes to firstAdIndex + (adFrequency + 1) * i, so consecutive ads leave
     * adFrequency rows between them; with adFrequency 10 the positions are 10, 21 and 32.
     * Positions at or past the list end are skipped.
     */
    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        Log.i(TAG, "onADLoaded: " + list.size());
        // Only the latest batch is kept here, and onDestroy destroys the views in this list.
        this.adViews = list;
        // 将广告插入列表
        for (int i = 0; i < adViews.size(); i++) {
            if (loadMode == 1) {
                int pos = firstAdIndex + adFrequency * i + i;
                if (pos < dataList.size()) {
                    adPositions.put(adViews.get(i),pos);
                    adapter.insertItem(pos, toDataEntity(adViews.get(i)));
                }
            } else if (loadMode == 2) {
                // In paging mode ads are placed counting from 10 items before the current end of
                // the list; an ad that would fall before the start is dropped.
                int pos = dataList.size() - 10 + adFrequency * i + i;
                // For example, with 30 rows and adFrequency 5 the ads go to 20 and 26; with 8 rows
                // the first would fall at -2 and is skipped.
                if (pos >= 0 && pos < dataList.size()) {
                    adPositions.put(adViews.get(i),pos);
                    adapter.insertItem(pos, toDataEntity(adViews.get(i)));
                }
            }
        }
        adapter.notifyDataSetChanged();
        // A page load ends here, after its ads: loadMoreState decides whether paging, switched off
        // in requestData, is ended or re-enabled.
        if (loadMode == 2) {
            if (loadMoreState == 2) {
                adapter.loadMoreEnd();
            } else if (loadMoreState == 1) {
                adapter.setEnableLoadMore(true);
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView view) {
        Log.i(TAG, "onRenderFail: " + view.toString());
    }

    @Override
    public void onRenderSuccess(NativeExpressADView view) {
        Log.i(TAG, "onRenderSuccess: " + view.toString());
    }

    @Override
    public void onADExposure(NativeExpressADView view) {
        Log.i(TAG, "onADExposure: " + view.toString());
    }

    @Override
    public void onADClicked(NativeExpressADView view) {
        Log.i(TAG, "onADClicked: " + view.toString());
    }

    @Override
    public void onADClosed(NativeExpressADView view) {
        Log.i(TAG, "onADClosed: " + view.toString());
        if (adapter != null) {
            // The row is looked up now, since later inserts and removals shift the stored index.
            int index = 0;
            while (dataList.get(index).getAdEntity() != view) index++;
            adapter.removeItem(index, view);
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView view) {
        Log.i(TAG, "onADLeftApplication: " + view.toString());
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView view) {
        Log.i(TAG, "onADOpenOverlay: " + view.toString());
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView view) {
        Log.i(TAG, "onADCloseOverlay");
    }

    @Override
    public void onNoAD(AdError error) {
        Log.i(
                TAG,
                String.format("onNoAD, error code: %d, error msg: %s",
                        error.getErrorCode(), error.getErrorMsg()));
        // With no ad to place, paging is still finished as in onADLoaded.
        onADLoaded(new ArrayList<NativeExpressADView>());
    }

    /**
     * Request code 1001 is used by the row, comment, avatar and login launches. Once it has
     * loaded, the attention tab refreshes; other tabs re-read the list held in DataCache and
     * redraw without a new request.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            if (contentType.equals("attention") && hasLoaded) {
                refresh();
            } else {
                dataList = DataCache.getInstance().getDataList();
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Repeats the logged-out check on each resume after a first load, so the attention tab shows
     * the login prompt again if the user is no longer logged in; the prompt here uses
     * RecommendLoginClickListener.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (hasLoaded && contentType.equals("attention") && !UserUtil.isLoggedIn()) {
            View errorView = LayoutInflater.from(getContext()).inflate(R.layout.recommend_unlogin_view, null);
            ((TextView) errorView.findViewById(R.id.tv_action)).setOnClickListener(new RecommendLoginClickListener(this));
            dataList.clear();
            adapter.setEmptyView(errorView);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Destroys the ad views of the batch held in adViews; when it is null, no batch has arrived.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adViews != null) {
            for (NativeExpressADView view : adViews) {
                view.destroy();
            }
        }
    }
}
