package com.eltarex.youle.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.eltarex.youle.AppTestBase;
import com.eltarex.youle.MainActivity;
import com.eltarex.youle.activity.DetailActivity;
import com.eltarex.youle.activity.FocusAndFansActivity;
import com.eltarex.youle.activity.GreateActivity;
import com.eltarex.youle.activity.PersonalHomepageActivity;
import com.eltarex.youle.activity.PhoneLoginActivity;
import com.eltarex.youle.activity.SingleDetailActivity;
import com.eltarex.youle.bean.DataListEntity;
import com.eltarex.youle.cache.DataCache;
import com.eltarex.youle.util.SharedPrefsUtil;
import com.google.gson.Gson;
import com.nq.nh.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** Follow and unfollow from every place that offers it, and the followers / following lists. */
public class FollowJobsTest extends AppTestBase {

    static String behave(String userId, String action, String field, String id) throws Exception {
        return apiCall("personalBehaviour", "{\"action\":\"" + action + "\",\"userid\":\"" + userId + "\",\"" + field
                + "\":\"" + id + "\",\"contentType\":\"image\"}").toString();
    }

    static boolean follows(String userId, String authorId) throws Exception {
        return behave(userId, "queryAttention", "attentionId", authorId).contains("\"attention\":\"1\"");
    }

    static DataListEntity post(String id) throws Exception {
        return new Gson().fromJson(apiCall("content", "{\"contentId\":\"" + id + "\"}").get("data"), DataListEntity.class);
    }

    static void confirmDialog() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }

    static String loginOpened() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The shown texts of a view tree, each followed by "|". */
    static String texts(View v) {
        if (v instanceof TextView) return v.isShown() ? ((TextView) v).getText() + "|" : "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    static void waitFor(TextView view, String text) throws Exception {
        waitUntil(() -> view.isShown() && text.equals(view.getText().toString()));
    }

    /** One tap follows; the next asks first and unfollows only on confirm; the server records each. */
    static void followThenUnfollow(TextView button, String me, String author) throws Exception {
        waitFor(button, "+关注");
        button.performClick();
        waitFor(button, "已关注");
        assertTrue(follows(me, author));
        button.performClick();
        idle();
        assertTrue(follows(me, author));
        confirmDialog();
        waitFor(button, "+关注");
        assertFalse(follows(me, author));
    }

    @Test
    public void homepageFollowsAndUnfollowsOnlyAfterConfirm() throws Exception {
        Intent intent = new Intent().putExtra("authorId", "a4");
        PersonalHomepageActivity page = Robolectric.buildActivity(PersonalHomepageActivity.class, intent).setup().get();
        page.findViewById(R.id.tv_attention).performClick();
        assertEquals(PhoneLoginActivity.class.getName(), loginOpened());

        String me = newUser("13900130001");
        loggedInAs(me);
        page = Robolectric.buildActivity(PersonalHomepageActivity.class, intent).setup().get();
        waitUntil(() -> server.received("personalBehaviour").toString().contains("\"attentionId\":\"a4\",\"ctime\""));
        followThenUnfollow(page.findViewById(R.id.tv_attention), me, "a4");
    }

    @Test
    public void detailPagerShowsEachPagesStateAndFollows() throws Exception {
        String me = newUser("13900130002");
        loggedInAs(me);
        behave(me, "attention", "attentionId", "a1");
        DataCache.getInstance().put("datalist", new ArrayList<>(Arrays.asList(post("p1"), post("p2"))));
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                new Intent().putExtra("position", 0)).setup().get();
        TextView button = detail.findViewById(R.id.tv_attention);
        waitFor(button, "已关注");
        behave(me, "cancelAttention", "attentionId", "a1");
        ((ViewPager) detail.findViewById(R.id.viewpager)).setCurrentItem(1);
        followThenUnfollow(button, me, "a2");
    }

    @Test
    public void singlePostFollowsAndUnfollows() throws Exception {
        String me = newUser("13900130003");
        loggedInAs(me);
        SingleDetailActivity single = Robolectric.buildActivity(SingleDetailActivity.class,
                new Intent().putExtra("contentId", "p6")).setup().get();
        followThenUnfollow(single.findViewById(R.id.tv_attention), me, "a4");
    }

    @Test
    public void likersListFollowsAndUnfollows() throws Exception {
        String me = newUser("13900130004");
        loggedInAs(me);
        GreateActivity likers = Robolectric.buildActivity(GreateActivity.class,
                new Intent().putExtra("entity", post("p2"))).setup().get();
        RecyclerView rows = likers.findViewById(R.id.good_recyclervierw);
        waitUntil(() -> texts(rows).startsWith("段子手老王|+关注|"));
        rows.getChildAt(0).findViewById(R.id.tv_attention).performClick();
        waitUntil(() -> texts(rows).startsWith("段子手老王|已关注|"));
        assertTrue(follows(me, "a1"));
        rows.getChildAt(0).findViewById(R.id.tv_attention).performClick();
        idle();
        confirmDialog();
        waitUntil(() -> texts(rows).startsWith("段子手老王|+关注|"));
        assertFalse(follows(me, "a1"));
    }

    static RecyclerView list(FocusAndFansActivity activity, String action) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (action.equals(f.getArguments().getString("action"))) return f.getView().findViewById(R.id.recyclerview);
        }
        return null;
    }

    @Test
    public void homepageFansPageFollowBackAndOpenHomepages() throws Exception {
        String star = newUser("13900130100");
        String fan = null;
        for (int i = 11; i <= 21; i++) behave(fan = newUser("139001301" + i), "attention", "attentionId", star);
        String me = newUser("13900130101");
        behave(me, "attention", "attentionId", star);
        loggedInAs(me);
        PersonalHomepageActivity page = Robolectric.buildActivity(PersonalHomepageActivity.class,
                new Intent().putExtra("authorId", star)).setup().get();
        waitFor((TextView) page.findViewById(R.id.funs_count), "12");
        page.findViewById(R.id.fans_layout).performClick();
        FocusAndFansActivity lists = Robolectric.buildActivity(FocusAndFansActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        RecyclerView fans = list(lists, "fans");
        // Newest fan first; one's own row has no follow button, and a row bound after it again has one.
        waitUntil(() -> texts(fans).startsWith("有乐用户0101|有乐用户0121|+关注|有乐用户0120|+关注|"));
        assertEquals(11, fans.getAdapter().getItemCount());
        fans.scrollToPosition(10);
        waitUntil(() -> fans.getAdapter().getItemCount() == 12);
        fans.scrollToPosition(11);
        idle();
        assertTrue(texts(fans).endsWith("有乐用户0112|+关注|有乐用户0111|+关注|"));
        fans.scrollToPosition(0);
        idle();
        assertTrue(texts(fans).startsWith("有乐用户0101|有乐用户0121|+关注|"));

        fans.getChildAt(1).findViewById(R.id.tv_attention).performClick();
        waitUntil(() -> texts(fans).startsWith("有乐用户0101|有乐用户0121|已关注|有乐用户0120|+关注|"));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertTrue(follows(me, fan));
        fans.getChildAt(1).performClick();
        assertEquals(fan, shadowOf(lists).getNextStartedActivity().getStringExtra("authorId"));

        ((ViewPager) lists.findViewById(R.id.viewpager)).setCurrentItem(1);
        waitUntil(() -> texts(list(lists, "attention")).contains("该用户没有关注任何内容!"));
    }

    @Test
    public void mineTabFollowingListUnfollowsAfterConfirm() throws Exception {
        String me = newUser("13900130102");
        String star = newUser("13900130103");
        behave(me, "attention", "attentionId", star);
        loggedInAs(me);
        SharedPrefsUtil.putBoolean2("spInfo", "activate", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.alphaIndicator)).getChildAt(3).performClick();
        idle();
        main.findViewById(R.id.focus_layout).performClick();
        FocusAndFansActivity lists = Robolectric.buildActivity(FocusAndFansActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView following = list(lists, "attention");
        waitUntil(() -> texts(following).equals("有乐用户0103|已关注|"));
        following.getChildAt(0).findViewById(R.id.tv_attention).performClick();
        idle();
        assertTrue(follows(me, star));
        confirmDialog();
        waitUntil(() -> texts(following).contains("看到自己喜欢的作者，要记得关注哦!"));
        assertFalse(follows(me, star));
        ((ViewPager) lists.findViewById(R.id.viewpager)).setCurrentItem(0);
        waitUntil(() -> texts(list(lists, "fans")).contains("多转发、多评论、就能获得更多粉丝哦！"));
    }
}
