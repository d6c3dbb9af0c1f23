/*
 * Checks following and unfollowing wherever a follow button appears: an author's homepage, the
 * detail pager header, a single post, and the followers and following lists. Each test builds
 * users and follow links with behave before starting the screen, since the screens read that state
 * when they load. Every check compares the button text with the server's record through follows.
 * followThenUnfollow holds the shared rule: one tap follows at once, and a second tap changes
 * nothing until confirm() accepts.
 */
package com.eltarex.youle.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.eltarex.youle.AppTestBase;
import com.eltarex.youle.MainActivity;
import com.eltarex.youle.activity.DetailActivity;
import com.eltarex.youle.activity.FocusAndFansActivity;
import com.eltarex.youle.activity.PersonalHomepageActivity;
import com.eltarex.youle.activity.PhoneLoginActivity;
import com.eltarex.youle.activity.SingleDetailActivity;
import com.eltarex.youle.cache.DataCache;
import com.eltarex.youle.util.SharedPrefsUtil;
import com.nq.nh.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** Follow and unfollow from every place that offers it, and the followers / following lists. */
public class FollowJobsTest extends AppTestBase {

    /**
     * Needs the view to be shown and to hold the exact text, so a hidden button with old text
     * cannot pass.
     */
    static void waitFor(TextView view, String text) throws Exception {
        waitUntil(() -> view.isShown() && text.equals(view.getText().toString()));
    }

    /** One tap follows; the next asks first and unfollows only on confirm; the server records each. */
    static void followThenUnfollow(TextView button, String me, String author) throws Exception {
        waitFor(button, "+关注");
        button.performClick();
        waitFor(button, "已关注");
        assertTrue(follows(me, author));
        // After the second tap and idle, the server must still record the follow; only confirm()
        // unfollows.
        button.performClick();
        idle();
        assertTrue(follows(me, author));
        confirm();
        waitFor(button, "+关注");
        assertFalse(follows(me, author));
    }

    @Test
    public void homepageFollowsAndUnfollowsOnlyAfterConfirm() throws Exception {
        Intent intent = new Intent().putExtra("authorId", "a4");
        // Logged out, tapping follow opens the phone login.
        click(start(PersonalHomepageActivity.class, intent), R.id.tv_attention);
        assertEquals(PhoneLoginActivity.class.getName(), nextActivity());

        String me = newUser("13900130001");
        loggedInAs(me);
        PersonalHomepageActivity page = start(PersonalHomepageActivity.class, intent);
        // Waits until a personalBehaviour request with attentionId a4 followed by ctime has been
        // sent, so the state has been asked for before the first tap.
        waitUntil(() -> server.received("personalBehaviour").toString().contains("\"attentionId\":\"a4\",\"ctime\""));
        followThenUnfollow(page.findViewById(R.id.tv_attention), me, "a4");
    }

    @Test
    public void detailPagerShowsEachPagesStateAndFollows() throws Exception {
        String me = newUser("13900130002");
        loggedInAs(me);
        // me follows a1, so the first page opens on "已关注".
        behave(me, "attention", "attentionId", "a1");
        DataCache.getInstance().put("datalist", new ArrayList<>(Arrays.asList(serverPost("p1"), serverPost("p2"))));
        DetailActivity detail = start(DetailActivity.class, new Intent().putExtra("position", 0));
        TextView button = detail.findViewById(R.id.tv_attention);
        waitFor(button, "已关注");
        // The a1 follow is dropped on the server before switching, and the same button must then
        // show page 1's author a2 as "+关注".
        behave(me, "cancelAttention", "attentionId", "a1");
        ((ViewPager) detail.findViewById(R.id.viewpager)).setCurrentItem(1);
        followThenUnfollow(button, me, "a2");
    }

    @Test
    public void singlePostFollowsAndUnfollows() throws Exception {
        String me = newUser("13900130003");
        loggedInAs(me);
        SingleDetailActivity single = start(SingleDetailActivity.class, new Intent().putExtra("contentId", "p6"));
        followThenUnfollow(single.findViewById(R.id.tv_attention), me, "a4");
    }

    /**
     * Picks the fragment whose "action" argument matches and returns its list; null when no
     * fragment matches.
     */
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
        // Eleven fans, 0111 to 0121, follow star; fan ends as 0121. With me that makes 12.
        for (int i = 11; i <= 21; i++) behave(fan = newUser("139001301" + i), "attention", "attentionId", star);
        String me = newUser("13900130101");
        behave(me, "attention", "attentionId", star);
        loggedInAs(me);
        PersonalHomepageActivity page = start(PersonalHomepageActivity.class, new Intent().putExtra("authorId", star));
        waitFor((TextView) page.findViewById(R.id.funs_count), "12");
        page.findViewById(R.id.fans_layout).performClick();
        FocusAndFansActivity lists = start(FocusAndFansActivity.class, shadowOf(page).getNextStartedActivity());
        RecyclerView fans = list(lists, "fans");
        // Newest fan first; one's own row has no follow button, and a row bound after it again has one.
        waitUntil(() -> texts(fans).startsWith("有乐用户0101|有乐用户0121|+关注|有乐用户0120|+关注|"));
        // 11 rows first; scrolling to row 10 loads the rest, for 12.
        assertEquals(11, fans.getAdapter().getItemCount());
        fans.scrollToPosition(10);
        waitUntil(() -> fans.getAdapter().getItemCount() == 12);
        fans.scrollToPosition(11);
        idle();
        // The oldest fans, 0112 then 0111, close the list.
        assertTrue(texts(fans).endsWith("有乐用户0112|+关注|有乐用户0111|+关注|"));
        fans.scrollToPosition(0);
        idle();
        assertTrue(texts(fans).startsWith("有乐用户0101|有乐用户0121|+关注|"));

        // Child 1 is the row of 0121, since child 0 is me; following back shows "已关注" and the
        // toast "关注成功".
        fans.getChildAt(1).findViewById(R.id.tv_attention).performClick();
        waitUntil(() -> texts(fans).startsWith("有乐用户0101|有乐用户0121|已关注|有乐用户0120|+关注|"));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertTrue(follows(me, fan));
        // Tapping the row itself opens that fan's homepage.
        fans.getChildAt(1).performClick();
        assertEquals(fan, shadowOf(lists).getNextStartedActivity().getStringExtra("authorId"));

        ((ViewPager) lists.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Page 1 lists whom star follows; star follows nobody, so the empty text shows.
        waitUntil(() -> texts(list(lists, "attention")).contains("该用户没有关注任何内容!"));
    }

    @Test
    public void mineTabFollowingListUnfollowsAfterConfirm() throws Exception {
        String me = newUser("13900130102");
        String star = newUser("13900130103");
        behave(me, "attention", "attentionId", star);
        loggedInAs(me);
        SharedPrefsUtil.putBoolean2("spInfo", "activate", true);
        MainActivity main = start(MainActivity.class, null);
        // Tab 3 holds the focus_layout that opens the following list.
        tab(main, 3);
        main.findViewById(R.id.focus_layout).performClick();
        FocusAndFansActivity lists = start(FocusAndFansActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView following = list(lists, "attention");
        // The list holds exactly one row: star, shown as followed.
        waitUntil(() -> texts(following).equals("有乐用户0103|已关注|"));
        following.getChildAt(0).findViewById(R.id.tv_attention).performClick();
        idle();
        assertTrue(follows(me, star));
        confirm();
        // After confirm the list empties and shows its empty text.
        waitUntil(() -> texts(following).contains("看到自己喜欢的作者，要记得关注哦!"));
        assertFalse(follows(me, star));
        ((ViewPager) lists.findViewById(R.id.viewpager)).setCurrentItem(0);
        // Page 0 lists me's fans; me has none, so that list shows its own empty text.
        waitUntil(() -> texts(list(lists, "fans")).contains("多转发、多评论、就能获得更多粉丝哦！"));
    }
}
