/*
 * Exercises the main screen's feeds end to end under Robolectric: each test builds MainActivity,
 * picks a tab and a feed page by its "contenttypt" argument, waits for rows, then scrolls, clicks
 * and reads views alongside the fragment's dataList. The helpers translate between adapter
 * positions, bound views and data: posts lists non-ad content ids in order, adRows lists ad
 * positions, and row scrolls a position into view before fetching a child. Network state, the
 * video surface and the app's exit are controlled through Robolectric shadows, a handed-in
 * SurfaceTexture and a temporary SecurityManager.
 */
package com.eltarex.youle.fragment.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.eltarex.youle.AppTestBase;
import com.eltarex.youle.MainActivity;
import com.eltarex.youle.activity.DetailActivity;
import com.eltarex.youle.activity.PhoneLoginActivity;
import com.eltarex.youle.activity.SimpleSampleActivity;
import com.eltarex.youle.bean.DataListEntity;
import com.eltarex.youle.bean.DataListResponse;
import com.eltarex.youle.util.SharedPrefsUtil;
import com.eltarex.youle.video.CustomVideoPlayer;
import com.eltarex.youle.video.VideoMediaInterface;
import com.nq.nh.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayer;

/** Main tabs, feeds, the follow feed, ads, the picture viewer, GIFs and videos. */
public class FeedJobsTest extends AppTestBase {
    /**
     * Footer text shown once the feed has no more pages; pageToEnd stops when it appears.
     */
    private static final String END = "没有更多了";
    /**
     * Assigned by startFeed or directly by a test before use; page and the tab helper read it.
     */
    private MainActivity main;

    /**
     * Builds a fresh MainActivity, taps the tab unless it is tab 0, the one shown on start, then
     * waits until the named page holds at least one row.
     */
    private HomeRecommendFragment startFeed(int tab, String label) throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        if (tab != 0) {
            tab(main, tab);
        }
        final HomeRecommendFragment f = page(tab, label);
        waitUntil(() -> f.dataList.size() > 0);
        return f;
    }

    private HomeRecommendFragment page(int tab, String label) {
        // Top-level tab fragments are tagged with their index as a string; the feed pages live in
        // that tab's child FragmentManager and are told apart by the "contenttypt" argument. No
        // match gives null.
        Fragment host = main.getSupportFragmentManager().findFragmentByTag("" + tab);
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (label.equals(f.getArguments().getString("contenttypt"))) {
                return (HomeRecommendFragment) f;
            }
        }
        return null;
    }

    private static void rest(long ms) {
        // Advances the paused main looper by the given time, running every task that falls due
        // within it.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * null removes the active network, as the offline part of the paging test needs; any other
     * value installs a connected network of that ConnectivityManager type, e.g. TYPE_WIFI before
     * the video tests play.
     */
    private static void network(Context context, Integer type) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(type == null ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static String text(View view) {
        return view == null ? null : ((TextView) view).getText().toString();
    }

    /**
     * Scrolling first makes the RecyclerView bind and lay out the row, and idle lets that layout
     * run, so the lookup finds a child of an attached row.
     */
    private static View row(HomeRecommendFragment f, int position, int id) {
        f.recyclerView.scrollToPosition(position);
        idle();
        return f.adapter.getViewByPosition(f.recyclerView, position, id);
    }

    private static String footer(HomeRecommendFragment f) {
        // The last adapter item is the load-more footer; its text is returned only when that view
        // is laid out and is a TextView, otherwise null, which keeps pageToEnd looping.
        View v = f.layoutManager.findViewByPosition(f.adapter.getItemCount() - 1);
        return v instanceof TextView ? text(v) : null;
    }

    /**
     * Each pass scrolls to the last item and waits until either a new page grew the adapter or the
     * end text appeared, so the loop ends only once the end text is shown.
     */
    private static void pageToEnd(final HomeRecommendFragment f) throws Exception {
        while (!END.equals(footer(f))) {
            final int count = f.adapter.getItemCount();
            f.recyclerView.scrollToPosition(count - 1);
            waitUntil(() -> f.adapter.getItemCount() != count || END.equals(footer(f)));
        }
    }

    /**
     * Content ids of the non-ad rows, in list order; the tests compare these lists for order as
     * well as size.
     */
    private static List<String> posts(HomeRecommendFragment f) {
        List<String> ids = new ArrayList<>();
        for (DataListEntity e : f.dataList) {
            if (e.getAdEntity() == null) {
                ids.add(e.getContenId());
            }
        }
        return ids;
    }

    /**
     * Indices of rows carrying an ad; the ad test passes them straight to row as adapter
     * positions.
     */
    private static List<Integer> adRows(HomeRecommendFragment f) {
        List<Integer> rows = new ArrayList<>();
        for (int i = 0; i < f.dataList.size(); i++) {
            if (f.dataList.get(i).getAdEntity() != null) {
                rows.add(i);
            }
        }
        return rows;
    }

    private static boolean gifShown(View view) {
        Drawable d = ((ImageView) view).getDrawable();
        // Glide may wrap a loaded image in a TransitionDrawable for its cross-fade; layer 1 is the
        // new image, so it is unwrapped before the GifDrawable check.
        d = d instanceof TransitionDrawable ? ((TransitionDrawable) d).getDrawable(1) : d;
        return view.getVisibility() == View.VISIBLE && d instanceof GifDrawable;
    }

    private static void tap(View view) {
        // A down and an up 50 ms apart at the view's centre form a tap; the 500 ms rest lets any
        // handler the tap posted with a delay run before the test checks the result.
        int x = view.getWidth() / 2;
        int y = view.getHeight() / 2;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        rest(500);
    }

    /** Scrolls as a finger does, step by step. */
    private static void scroll(View list, int step) {
        // Twenty steps with an idle after each give scroll listeners one layout pass per step;
        // with a step of 40 that moves 800 pixels in all.
        for (int i = 0; i < 20; i++) {
            list.scrollBy(0, step);
            idle();
        }
    }

    /** Starts the player by its button; the surface stands for the display that Robolectric lacks. */
    private static void play(final CustomVideoPlayer player) throws Exception {
        player.startButton.performClick();
        idle();
        // The player waits for its TextureView's surface; handing the listener a 320x180 texture
        // lets playback go on to the playing state.
        JZMediaManager.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 180);
        waitUntil(() -> player.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING);
        // The media engine installed in JZMediaManager must be the app's VideoMediaInterface.
        assertTrue(JZMediaManager.instance().jzMediaInterface instanceof VideoMediaInterface);
    }

    private static void waitForPlayReport(String contentId) throws Exception {
        String user = SharedPrefsUtil.getUserId();
        // Waits for a personalBehaviour request whose body holds a play action for this content id
        // and the logged-in user's id.
        waitUntil(() -> asked("personalBehaviour", "\"action\":\"play\",\"contentId\":\"" + contentId + "\"", user));
    }

    @Test
    public void tabsShowTheirPagesRetapRefreshesAndBackAsksFirst() throws Exception {
        final HomeRecommendFragment home = startFeed(0, "recommend");
        // After each tap exactly one of the four top-level tags, the tapped one, may be visible;
        // ending on 0 returns to the home feed.
        for (int t : new int[]{1, 2, 3, 0}) {
            tab(main, t);
            for (int i = 0; i < 4; i++) {
                Fragment shown = main.getSupportFragmentManager().findFragmentByTag("" + i);
                assertEquals(i == t, shown != null && shown.isVisible());
            }
        }
        // The second tab's recommend page holds only video rows.
        final HomeRecommendFragment video = page(1, "recommend");
        waitUntil(() -> video.dataList.size() > 0);
        for (DataListEntity e : video.dataList) {
            assertEquals("vedio", e.getContentType());
        }
        // Tapping the already shown home tab refreshes its feed; nothing new comes back, so the
        // in-list toast shows the no-new-content text.
        tab(main, 0);
        waitUntil(() -> "暂无新内容".equals(text(home.toastText)));
        // The first back press only shows a toast asking for a second press.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        SecurityManager system = System.getSecurityManager();
        // System.exit asks the SecurityManager for an exitVM.<status> permission; throwing there
        // turns the exit into an exception the test catches, so the test JVM keeps running.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
                if (permission.getName().startsWith("exitVM")) {
                    throw new SecurityException(permission.getName());
                }
            }
        });
        try {
            main.onBackPressed();
            fail("a second back press within two seconds leaves");
        } catch (SecurityException leaving) {
            assertEquals("exitVM.0", leaving.getMessage());
        } finally {
            // Restores the previous manager even if the assertion fails, so later tests are not
            // blocked from exiting.
            System.setSecurityManager(system);
        }
    }

    @Test
    public void feedLoadsRefreshesPagesToTheEndAndShowsItsCacheOffline() throws Exception {
        final HomeRecommendFragment f = startFeed(0, "recommend");
        // A first load of ten posts, p1 to p10, reports its count in the toast view.
        assertEquals("10条新内容", text(f.toastText));
        assertEquals(Arrays.asList("p1", "p2", "p3", "p4", "p5", "p6", "p7", "p8", "p9", "p10"), posts(f));
        // SwipeRefreshLayout keeps its listener in the private field mListener; calling it runs
        // the fragment's refresh as a pull would, without simulating the gesture.
        Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(f.swipeRefreshLayout)).onRefresh();
        waitUntil(() -> "暂无新内容".equals(text(f.toastText)));
        // The refresh brought nothing new; paging to the end then gives 24 posts in all.
        pageToEnd(f);
        List<String> all = posts(f);
        assertEquals(24, all.size());

        // With no active network, a fresh MainActivity must show the same posts in the same order,
        // taken from its cache.
        network(main, null);
        HomeRecommendFragment cached = startFeed(0, "recommend");
        assertEquals(all, posts(cached));
        tab(main, 2);
        // Tab 2 was never loaded while online, so its page shows the network-error tip instead of
        // rows.
        assertEquals("网络不给力，请检查网络设置", text(page(2, "recommend").recyclerView.findViewById(R.id.tip_text)));
    }

    @Test
    public void restoredMainShowsItsTabAndBuildsTabsNotOpenedBeforeOnTheirFirstTap() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        tab(controller.get(), 3);
        // recreate tears the activity down and rebuilds it from saved state, with tab 3 shown
        // beforehand.
        controller.recreate();
        main = controller.get();
        idle();
        // Tab 1 was never opened before the restore, so this tap must build its page; the restored
        // tab 3 must end up hidden, not left over it.
        tab(main, 1);
        final HomeRecommendFragment video = page(1, "recommend");
        waitUntil(() -> video.dataList.size() > 0);
        assertTrue(video.getView().isShown());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("3").isHidden());
    }

    @Test
    public void shortFeedPagesToItsEndAndTakesPagesWithoutTheirList() throws Exception {
        startFeed(0, "recommend");
        // Switches the home tab's indicator to the page whose contenttypt is funnyText.
        clickText(main.findViewById(R.id.magic_indicator), "段子");
        final HomeRecommendFragment f = page(0, "funnyText");
        waitUntil(() -> f.dataList.size() > 0);
        f.recyclerView.scrollToPosition(f.adapter.getItemCount() - 1);
        // Waits on the fragment's own paging fields, loadMode and loadMoreState, rather than on
        // the footer text.
        waitUntil(() -> f.loadMode == 2 && f.loadMoreState == 2);
        idle();
        List<String> all = posts(f);
        // The whole funnyText feed is seven posts and holds no ad rows.
        assertEquals(7, all.size());
        assertTrue(adRows(f).isEmpty());
        // Listless replies in both directions must keep the posts unchanged and show the
        // no-new-content toast.
        new RecommendDataCallback(f, "up").onResponse(null, withoutData(new DataListResponse()));
        new RecommendDataCallback(f, "down").onResponse(null, withoutData(new DataListResponse()));
        assertEquals(all, posts(f));
        assertEquals("暂无新内容", text(f.toastText));
    }

    @Test
    public void followFeedAsksForLoginThenSendsAUserWithoutFollowsToRecommend() throws Exception {
        startFeed(0, "recommend");
        clickText(main.findViewById(R.id.magic_indicator), "关注");
        final HomeRecommendFragment follow = page(0, "attention");
        // While logged out, the follow page's action button opens phone login.
        follow.recyclerView.findViewById(R.id.tv_action).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), login.getComponent().getClassName());

        // The login is set directly, then result 101, the code the login screens finish with on
        // success, is delivered as PhoneLoginActivity's result.
        loggedInAs("feedsNoFollows");
        shadowOf(main).receiveResult(login, 101, null);
        waitUntil(() -> "暂无关注内容，点击刷新".equals(text(follow.recyclerView.findViewById(R.id.tv_action))));
        // For a user who follows no one, the same button switches to the recommend page, whose
        // user-visible hint turns on.
        follow.recyclerView.findViewById(R.id.tv_action).performClick();
        idle();
        assertTrue(page(0, "recommend").getUserVisibleHint());
    }

    @Test
    public void adsSitAtTheirPositionsAndEachCloseRemovesItsRow() throws Exception {
        HomeRecommendFragment f = startFeed(0, "recommend");
        pageToEnd(f);
        // With no ad_frequency set, ads sit at rows 10 and 15 of the fully paged feed.
        assertEquals(Arrays.asList(10, 15), adRows(f));
        // Closing the ad at 10 shifts every later row up by one, so the second ad is then found at
        // 14.
        for (int expected : new int[]{10, 14}) {
            ViewGroup container = (ViewGroup) row(f, expected, R.id.express_ad_container);
            ViewGroup ad = (ViewGroup) container.getChildAt(0);
            // The row shows the entity's ad object itself as its first child; that view's second
            // child is the close control.
            assertEquals(f.dataList.get(expected).getAdEntity(), ad);
            ad.getChildAt(1).performClick();
            idle();
        }
        assertTrue(adRows(f).isEmpty());
        // Closing both ads leaves all 24 posts.
        assertEquals(24, posts(f).size());
    }

    @Test
    public void pagingEndsWhenNoAdLoads() throws Exception {
        // An ad_frequency of 20 is set before the feed starts; paging must still reach the end,
        // with all 24 posts and no ad rows.
        SharedPrefsUtil.putInt2("spInfo", "ad_frequency", 20);
        HomeRecommendFragment f = startFeed(0, "recommend");
        pageToEnd(f);
        assertEquals(24, posts(f).size());
        assertTrue(adRows(f).isEmpty());
    }

    @Test
    public void pictureAndGifRowsOpenFullScreenAndATapCloses() throws Exception {
        HomeRecommendFragment f = startFeed(0, "recommend");
        // Taps row 3's start-GIF button before the GIF row is opened in the viewer below.
        row(f, 3, R.id.start_gif).performClick();
        for (int position : new int[]{1, 3}) {
            // Row 1 is a picture and row 3 a GIF; each tap starts SimpleSampleActivity carrying
            // that row's url.
            row(f, position, position == 1 ? R.id.iv_picture : R.id.iv_gif).performClick();
            Intent open = shadowOf(main).getNextStartedActivity();
            assertEquals(f.dataList.get(position).getUrl(), open.getStringExtra("url"));
            // Robolectric records a started intent without running it, so the viewer is built from
            // that intent here.
            SimpleSampleActivity viewer = Robolectric.buildActivity(SimpleSampleActivity.class, open).setup().get();
            final ImageView photo = viewer.findViewById(R.id.iv_photo);
            waitUntil(() -> photo.getDrawable() != null);
            // A single tap on the photo must finish the viewer.
            tap(photo);
            assertTrue(viewer.isFinishing());
        }
    }

    @Test
    public void firstGifStartsWhenTheListRestsAndAnotherOnItsButton() throws Exception {
        final HomeRecommendFragment f = startFeed(0, "recommend");
        // A smooth scroll followed by three seconds of rest lets the list settle, and the first
        // GIF then starts without a tap.
        f.recyclerView.smoothScrollToPosition(3);
        rest(3000);
        waitUntil(() -> gifShown(f.adapter.getViewByPosition(f.recyclerView, 3, R.id.iv_gif)));
        // Once the GIF plays, its start button is gone.
        assertEquals(View.GONE, f.adapter.getViewByPosition(f.recyclerView, 3, R.id.start_gif).getVisibility());

        // A GIF further down, at row 8, starts from its start button.
        row(f, 8, R.id.start_gif).performClick();
        waitUntil(() -> gifShown(f.adapter.getViewByPosition(f.recyclerView, 8, R.id.iv_gif)));
    }

    @Test
    public void videoRowPlaysReportsPlayAndStopsOnTabChange() throws Exception {
        HomeRecommendFragment f = startFeed(0, "recommend");
        // An active Wi-Fi network is set before the video plays.
        network(main, ConnectivityManager.TYPE_WIFI);
        DataListEntity video = f.dataList.get(2);
        CustomVideoPlayer player = (CustomVideoPlayer) row(f, 2, R.id.videoplayer);
        // Row 2 is a video; its count text is the play count followed by 人播放, and its time text is
        // the entity's play time.
        assertEquals(video.getPlayCnt() + "人播放", text(player.findViewById(R.id.tv_play_count)));
        assertEquals(video.getPlayTime(), text(player.findViewById(R.id.tv_play_time)));
        play(player);
        waitForPlayReport(video.getContenId());
        // Switching to tab 3 must put the player back in its normal, stopped state.
        tab(main, 3);
        assertEquals(JZVideoPlayer.CURRENT_STATE_NORMAL, player.currentState);
    }

    @Test
    @Config(qualifiers = "h240dp")
    public void detailVideoHeaderPlaysGoesTinyWhenScrolledAwayAndBack() throws Exception {
        HomeRecommendFragment f = startFeed(1, "recommend");
        network(main, ConnectivityManager.TYPE_WIFI);
        // Tapping the row's bottom bar starts DetailActivity, built from the recorded intent on
        // the next line.
        row(f, 2, R.id.bottom_layout).performClick();
        ActivityController<DetailActivity> controller =
                Robolectric.buildActivity(DetailActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        DetailActivity detail = controller.get();
        rest(1000);
        CustomVideoPlayer player = page(detail, 2).findViewById(R.id.videoplayer);
        assertEquals(f.dataList.get(2).getPlayCnt() + "人播放", text(player.findViewById(R.id.tv_play_count)));
        play(player);
        waitForPlayReport(f.dataList.get(2).getContenId());

        View list = player;
        // Walks up from the player to its first RecyclerView ancestor, the list the detail page
        // scrolls.
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        // Scrolled down, the playing video moves into the jz_tiny_id window; scrolling back
        // removes that window and the player is still playing.
        scroll(list, 40);
        assertNotNull(detail.findViewById(R.id.jz_tiny_id));
        scroll(list, -40);
        assertNull(detail.findViewById(R.id.jz_tiny_id));
        assertEquals(JZVideoPlayer.CURRENT_STATE_PLAYING, player.currentState);
        // Pausing the detail activity stops playback.
        controller.pause();
        assertEquals(JZVideoPlayer.CURRENT_STATE_NORMAL, player.currentState);
    }
}
