package com.eltarex.youle;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.eltarex.youle.bean.DataListEntity;
import com.eltarex.youle.net.BaseRetData;
import com.eltarex.youle.util.SharedPrefsUtil;
import com.nq.nh.R;

import cn.jzvd.JZVideoPlayer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Scanner;
import java.util.concurrent.Callable;

import stubserver.ApiServer;

/** Runs the app in Robolectric against one stand-in server for the whole run. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Shared by every subclass and kept for the whole JVM run.
     */
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() {
        // Started once per JVM, not per class; port 0 lets it take any free port.
        if (server == null) {
            server = ApiServer.start(0);
            // The port is known only after start, so the base URL is passed on through this
            // property.
            System.setProperty("youle.api.url", server.baseUrl());
        }
    }

    /** The player's state is static: a video left playing would be completed in the next test's app. */
    @After
    public void releasePlayers() {
        JZVideoPlayer.releaseAllVideos();
    }

    protected static void idle() {
        // Runs every task now due on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (network replies arrive on it). */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Gives up after 10 seconds of wall time, polling about every 10 ms.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.call()) {
                return;
            }
            // A real sleep lets network threads post their replies to the main looper between
            // idles.
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** Stores a login the way the phone login's callback does. */
    protected static void loggedInAs(String userId) {
        // userID is stored as text, islogin as a boolean.
        SharedPrefsUtil.put("spInfo", "userID", userId);
        SharedPrefsUtil.put("spInfo", "islogin", true);
    }

    /** Posts plain JSON to the server as its form field "data", as another device would. */
    protected static JsonObject apiCall(String endpoint, String json) throws Exception {
        // Endpoints are addressed as base URL, name, then ".jhtml"; setDoOutput makes this a POST.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + endpoint + ".jhtml").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // The JSON is URL-encoded as one form field, so non-ASCII text such as Chinese
            // comments goes as UTF-8.
            out.write(("data=" + URLEncoder.encode(json, "UTF-8")).getBytes("UTF-8"));
        }
        try (InputStream in = c.getInputStream()) {
            // \A makes the whole body one token; an empty body throws NoSuchElementException, and
            // an HTTP error status throws IOException from getInputStream.
            return new JsonParser().parse(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    /** Logs a phone in on the server (signing it up the first time) and returns its user id. */
    protected static String newUser(String phone) throws Exception {
        // getCode must come first so the server has a code for smsCode to return.
        apiCall("getCode", "{\"phoneNumber\":\"" + phone + "\"}");
        // The JSON here and below is built by concatenation, so phones, ids and texts must not
        // contain quotes or backslashes.
        return apiCall("youleLogin", "{\"phoneNumber\":\"" + phone + "\",\"loginType\":\"phone\",\"code\":\""
                + server.smsCode(phone) + "\"}").getAsJsonObject("user").get("userid").getAsString();
    }

    /** A user's action as the app sends it (follow, like, collect...); field names the target. */
    protected static String behave(String userId, String action, String field, String id) throws Exception {
        // contentType is always "image" here.
        return apiCall("personalBehaviour", "{\"action\":\"" + action + "\",\"userid\":\"" + userId + "\",\"" + field
                + "\":\"" + id + "\",\"contentType\":\"image\"}").toString();
    }

    protected static boolean follows(String userId, String authorId) throws Exception {
        // Matches the reply text, so attention must come back as the string "1", not a number.
        return behave(userId, "queryAttention", "attentionId", authorId).contains("\"attention\":\"1\"");
    }

    /** Posts a comment (a reply when pcid is set) and returns its id. */
    protected static String comment(String postId, String userId, String pcid, String text) throws Exception {
        // The new comment's id is read from the first element of the reply's data array.
        return apiCall("commentCommit", "{\"contentId\":\"" + postId + "\",\"userid\":\"" + userId + "\",\"comment\":\""
                + text + "\"" + (pcid == null ? "" : ",\"pcid\":\"" + pcid + "\"") + "}")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("cid").getAsString();
    }

    /** A reply with an HTTP error status, which Retrofit hands on with no body. */
    protected static <T> retrofit2.Response<T> httpError() {
        // Status 500 makes isSuccessful() false and body() null.
        return retrofit2.Response.error(500, okhttp3.ResponseBody.create(null, ""));
    }

    /** A reply the server accepted (status 1) that carries no data. */
    protected static <T extends BaseRetData> retrofit2.Response<T> withoutData(T body) {
        // Sets status in place on the given object; every other field keeps what the new object
        // had.
        body.status = 1;
        return retrofit2.Response.success(body);
    }

    /** A post as the server gives it. */
    protected static DataListEntity serverPost(String id) throws Exception {
        return new Gson().fromJson(apiCall("content", "{\"contentId\":\"" + id + "\"}").get("data"), DataListEntity.class);
    }

    /** Whether a request to the endpoint arrived that contains all the parts. */
    protected static boolean asked(String endpoint, String... parts) {
        // Plain substring checks on each recorded request to the endpoint; the order of parts does
        // not matter.
        return server.received(endpoint).stream().anyMatch(q -> Arrays.stream(parts).allMatch(q::contains));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start, post-create, resume and visible, so the screen is laid out
        // on return.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The class name of the screen the app started last, or null. */
    protected static String nextActivity() {
        // Consumes the intent: each call takes the latest one not yet taken, then null.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    protected static void tab(MainActivity main, int index) {
        ((ViewGroup) main.findViewById(R.id.alphaIndicator)).getChildAt(index).performClick();
        // index is the child position in the bottom bar, 0 being the first tab.
        idle();
    }

    /** The home tab's shown feed (推荐) once its first rows are there. */
    protected static RecyclerView homeFeed(MainActivity main) throws Exception {
        // Home is the fragment tagged "0"; its pager page 1 holds the feed, tagged the way
        // FragmentPagerAdapter tags its pages.
        RecyclerView list = main.getSupportFragmentManager().findFragmentByTag("0").getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":1").getView().findViewById(R.id.rv_list);
        // row() gives a bare view without bottom_layout until a real row is bound, so this waits
        // for real content.
        waitUntil(() -> row(list, 0).findViewById(R.id.bottom_layout) != null);
        return list;
    }

    /** The view of the activity's pager page at the position. */
    protected static View page(FragmentActivity activity, int position) {
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView();
    }

    protected static RecyclerView pageList(FragmentActivity activity, int position) {
        return page(activity, position).findViewById(R.id.rv_list);
    }

    /** Scrolls to the row and returns it (an empty view while it is not there). */
    protected static View row(RecyclerView list, int position) {
        // Scrolling binds the row if it is off screen; idle lets that layout run before the
        // lookup.
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? new View(list.getContext()) : holder.itemView;
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static void click(View view, int id) {
        // Runs whatever the click posted to the main looper before returning.
        view.findViewById(id).performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    /** The shown texts of a view tree, each followed by "|". */
    protected static String texts(View v) {
        // Hidden text views add nothing. A TextView subclass such as a Button counts as text and
        // is not looked inside.
        if (v instanceof TextView) return v.isShown() ? ((TextView) v).getText() + "|" : "";
        StringBuilder sb = new StringBuilder();
        // Depth-first in child order.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** Taps the view under root that shows exactly this text. */
    protected static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches substrings and ignores case, hence the exact check below.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            // If nothing matches exactly, nothing is clicked and no error is raised.
            if (((TextView) v).getText().toString().equals(text)) {
                v.performClick();
                idle();
                return;
            }
        }
    }

    /** Confirms the dialog now showing; returns its text. */
    protected static String confirm() {
        // The latest dialog must be a MaterialDialog, or the cast throws ClassCastException.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        // Read after the click, from the same dialog object even once it is dismissed.
        return dialog.getContentView().getText().toString();
    }
}
