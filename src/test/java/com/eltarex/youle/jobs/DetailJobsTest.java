/*
 * Drives the post detail screens under Robolectric. Each test seeds users, follows, likes or
 * comments through the base class helpers and starts the home feed, a homepage or a detail
 * activity directly. It opens further screens from the intents the tapped views record, then waits
 * for the asynchronous loads and checks what is shown against what the test server received or now
 * reports. The fields main and opened carry the feed activity and the detail intent between
 * helpers, so feed() must run before openDetail, and openDetail before any test restarts or
 * answers that intent. Likes are checked twice: on screen at once after the tap, and on the server
 * by polling apiCall, because the request finishes after the click.
 */
package com.eltarex.youle.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eltarex.youle.AppTestBase;
import com.eltarex.youle.MainActivity;
import com.eltarex.youle.activity.CommentDetailActivity;
import com.eltarex.youle.activity.DetailActivity;
import com.eltarex.youle.activity.GreateActivity;
import com.eltarex.youle.activity.PersonalHomepageActivity;
import com.eltarex.youle.activity.PhoneLoginActivity;
import com.eltarex.youle.activity.SingleDetailActivity;
import com.eltarex.youle.bean.DataListEntity;
import com.eltarex.youle.cache.DataCache;
import com.google.gson.JsonElement;
import com.nq.nh.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs J9-J15, J24: a post's detail pager, comments, replies, likes, likers and a single post. */
public class DetailJobsTest extends AppTestBase {

    /**
     * Set by feed(); openDetail reads its recorded intents and tests hand results back to it, so a
     * null here means feed() was not called first.
     */
    MainActivity main;
    /**
     * Intent recorded by the latest openDetail; tests restart DetailActivity from it or pass it to
     * receiveResult to play the return to the feed.
     */
    Intent opened;

    /**
     * Starts MainActivity with no intent and hands back its home feed list, storing the activity
     * in main as a side effect.
     */
    RecyclerView feed() throws Exception {
        main = start(MainActivity.class, null);
        return homeFeed(main);
    }

    /**
     * Counts toasts before and after the action, so a toast left by an earlier step cannot pass;
     * exactly one new toast must appear and its text must match.
     */
    static void assertToast(String text, Runnable action) {
        int shown = ShadowToast.shownToastCount();
        action.run();
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Counts are read back as view text, so the number is compared as a string, e.g. expected 5
     * must read exactly "5".
     */
    static void assertCount(int expected, View row, int id) {
        assertEquals(String.valueOf(expected), text(row, id));
    }

    /** Opens the detail pager from a feed row the way a user taps it; waits for the page's comments. */
    DetailActivity openDetail(RecyclerView feed, int feedRow) throws Exception {
        // The tap only records an intent on main's shadow; the test takes that intent and starts
        // the activity itself.
        click(row(feed, feedRow), R.id.bottom_layout);
        opened = shadowOf(main).getNextStartedActivity();
        DetailActivity detail = start(DetailActivity.class, opened);
        final RecyclerView page = pageList(detail, feedRow);
        // A page counts as loaded once it has more rows than the header alone, or once row 0 shows
        // the empty-comments text "暂无评论".
        waitUntil(() -> page.getAdapter().getItemCount() > 1 || texts(row(page, 0)).contains("暂无评论"));
        return detail;
    }

    /**
     * Returns the newest body sent to the endpoint; with none received, get(-1) throws
     * IndexOutOfBoundsException.
     */
    static String lastRequest(String endpoint) {
        List<String> all = server.received(endpoint);
        return all.get(all.size() - 1);
    }

    /** Taps a like or dislike and checks that the "+1" plays. */
    static void tapLike(View row, int id) {
        row.findViewById(id).performClick();
        // The popup is looked up on the application shadow, and the check needs it both showing
        // and holding exactly "+1".
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing() && "+1".equals(((TextView) popup.getContentView()).getText().toString()));
        // Lets queued work run, so the like request and the count update have happened before the
        // caller reads the row.
        idle();
    }

    /**
     * Fills et_comment and taps tv_send inside whatever view holds both, so the same helper serves
     * the pager page and a thread's decor view.
     */
    static void send(View screen, String comment) {
        ((TextView) screen.findViewById(R.id.et_comment)).setText(comment);
        click(screen, R.id.tv_send);
    }

    @Test
    public void pagerFromFeedShowsEachPagesAuthorAndReturnsTheSameList() throws Exception {
        String me = newUser("13900110001");
        // me follows a2 before the feed loads, so page 1 must show "已关注" while page 0 still shows
        // "+关注".
        behave(me, "attention", "attentionId", "a2");
        RecyclerView feed = feed();
        loggedInAs(me);
        final DetailActivity detail = openDetail(feed, 0);
        // The header is filled asynchronously; only the work count is fixed, and the fan count is
        // left open with \d+.
        waitUntil(() -> text(detail, R.id.tv_info).matches("5作品\\d+粉丝"));
        assertEquals("段子手老王", text(detail, R.id.tv_name));
        assertEquals("+关注", text(detail, R.id.tv_attention));
        assertTrue(text(row(pageList(detail, 0), 0), R.id.tv_piece).startsWith("同事问我周末干嘛了"));

        ((ViewPager) detail.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Switching pages reloads the header, so the test waits for both the second author's work
        // count and the follow state.
        waitUntil(() -> text(detail, R.id.tv_info).matches("4作品\\d+粉丝") && "已关注".equals(text(detail, R.id.tv_attention)));
        assertEquals("小鹿乱撞", text(detail, R.id.tv_name));
        assertNotNull(row(pageList(detail, 1), 0).findViewById(R.id.img_detail));
        ((ViewPager) detail.findViewById(R.id.viewpager)).setCurrentItem(0);
        // Returning to page 0 must restore the first author's state instead of keeping the second
        // one's.
        waitUntil(() -> "+关注".equals(text(detail, R.id.tv_attention)) && text(detail, R.id.tv_info).startsWith("5作品"));
        assertEquals("段子手老王", text(detail, R.id.tv_name));

        // Captures the cached list before going back; the rebuilt feed has one more item than that
        // list and still starts with the same post.
        List<?> list = DataCache.getInstance().getDataList();
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        // The back press must finish with result code 1002; Robolectric does not route results on
        // its own, so the next line hands it to main.
        assertEquals(1002, shadowOf(detail).getResultCode());
        shadowOf(main).receiveResult(opened, 1002, null);
        idle();
        assertEquals(list.size() + 1, feed.getAdapter().getItemCount());
        assertTrue(text(row(feed, 0), R.id.tv_piece).startsWith("同事问我周末干嘛了"));
    }

    @Test
    public void commentsPageByTenAndSendingOneNeedsLoginAndText() throws Exception {
        RecyclerView feed = feed();
        DetailActivity detail = openDetail(feed, 4);
        final View screen = page(detail, 4);
        final RecyclerView comments = screen.findViewById(R.id.rv_list);
        // Post p5 at feed row 4 starts with no comments, so row 0 shows the empty text.
        assertTrue(texts(row(comments, 0)).contains("暂无评论，快来抢沙发"));
        // Baseline for commentCommit requests, used to show that the empty send below reaches no
        // server.
        int sent = server.received("commentCommit").size();
        // While logged out, sending opens the phone login instead.
        send(screen, "沙发");
        assertEquals(PhoneLoginActivity.class.getName(), nextActivity());
        loggedInAs(newUser("13900110002"));
        send(screen, "");
        assertEquals(sent, server.received("commentCommit").size());
        // Each new comment must appear at row 1, just under the header, so the list is newest
        // first and every send is waited for before the next.
        for (int i = 1; i <= 11; i++) {
            final String text = "第" + i + "条";
            send(screen, text);
            waitUntil(() -> texts(row(comments, 1)).contains(text));
        }
        assertEquals("", text(screen, R.id.et_comment));
        assertFalse(texts(row(comments, 0)).contains("暂无评论"));

        // Reopening from the same intent reloads from the server: 12 rows with 第11条 at row 1, then
        // 13 once the oldest, 第1条, arrives at row 11.
        final RecyclerView again = pageList(start(DetailActivity.class, opened), 4);
        waitUntil(() -> again.getAdapter().getItemCount() == 12);
        assertEquals("第11条", text(row(again, 1), R.id.tv_comment));
        // The result is unused; binding row 11 is what makes the list ask for the next page.
        row(again, 11);
        waitUntil(() -> again.getAdapter().getItemCount() == 13);
        assertEquals("第1条", text(row(again, 11), R.id.tv_comment));
        // The paging request carries a dataTime value beginning with 2, not an empty one.
        assertTrue(lastRequest("commentList").contains("\"dataTime\":\"2"));
    }

    @Test
    public void threadShowsRepliesByTenAndAReplyGoesToItsComment() throws Exception {
        String other = newUser("13900110003");
        // One top-level comment on p6 by another user, then eleven replies whose parent is its
        // cid.
        String cid = comment("p6", other, null, "楼主的评论");
        for (int i = 1; i <= 11; i++) {
            comment("p6", other, cid, "回复" + i);
        }
        RecyclerView feed = feed();
        loggedInAs(newUser("13900110004"));
        DetailActivity detail = openDetail(feed, 5);
        View row = row(pageList(detail, 5), 1);
        // The comment row in the detail list shows how many replies it has.
        assertEquals("查看11条回复", text(row, R.id.tv_comment_count));
        click(row, R.id.item_view);
        CommentDetailActivity thread = start(CommentDetailActivity.class, shadowOf(detail).getNextStartedActivity());
        final RecyclerView replies = thread.findViewById(R.id.recyclerview);
        // The thread shows the comment at row 0 and replies newest first; 12 rows before paging
        // and 13 after, with 回复1 at row 11.
        waitUntil(() -> replies.getAdapter().getItemCount() == 12);
        assertEquals("楼主的评论", text(row(replies, 0), R.id.tv_comment));
        assertEquals("全部评论(11)", text(thread, R.id.comment_count));
        assertEquals("回复11", text(row(replies, 1), R.id.tv_comment));
        row(replies, 11);
        waitUntil(() -> replies.getAdapter().getItemCount() == 13);
        assertEquals("回复1", text(row(replies, 11), R.id.tv_comment));

        // A reply sent from the thread appears at row 1, and its request names the parent through
        // pcid.
        send(thread.getWindow().getDecorView(), "我的回复");
        waitUntil(() -> "我的回复".equals(text(row(replies, 1), R.id.tv_comment)));
        assertTrue(lastRequest("commentCommit").contains("\"pcid\":\"" + cid + "\""));
        assertEquals("", text(thread, R.id.et_comment));
        // The header row's count rises from 11 to 12 once the reply is added.
        assertEquals("全部评论(12)", text(row(replies, 0), R.id.comment_count));
    }

    /**
     * Asks the server for the post as seen by userId and reports whether the given flag reads "1".
     */
    static boolean marked(String postId, String userId, String flag) throws Exception {
        return "1".equals(apiCall("content", "{\"contentId\":\"" + postId + "\",\"userid\":\"" + userId + "\"}")
                .getAsJsonObject("data").get(flag).getAsString());
    }

    @Test
    public void likeOrDislikeFromFeedRowCountsOnceAndRefusesAnother() throws Exception {
        final RecyclerView feed = feed();
        final String me = newUser("13900110005");
        loggedInAs(me);
        // In these tests feed row n holds post p(n+1), so row 6 is p7 and row 7 is p8.
        final View liked = row(feed, 6);
        int likes = Integer.parseInt(text(liked, R.id.tv_good));
        tapLike(liked, R.id.good_layout);
        assertTrue(liked.findViewById(R.id.good).isSelected());
        assertCount(likes + 1, liked, R.id.tv_good);
        waitUntil(() -> marked("p7", me, "isGreat"));
        // Once liked, both a second like and a dislike are refused with the same toast.
        assertToast("您已经赞过了", () -> click(liked, R.id.good_layout));
        assertToast("您已经赞过了", () -> click(liked, R.id.bury_layout));

        final View disliked = row(feed, 7);
        int dislikes = Integer.parseInt(text(disliked, R.id.tv_bury));
        tapLike(disliked, R.id.bury_layout);
        assertCount(dislikes + 1, disliked, R.id.tv_bury);
        waitUntil(() -> marked("p8", me, "unlike"));
        // Once disliked, a like is refused with the dislike toast.
        assertToast("您已经踩过了", () -> click(disliked, R.id.good_layout));

        // Rebinding every row must keep both counts, so the change is held in the row data and not
        // only in the views.
        feed.getAdapter().notifyDataSetChanged();
        assertCount(likes + 1, row(feed, 6), R.id.tv_good);
        assertCount(dislikes + 1, row(feed, 7), R.id.tv_bury);
    }

    @Test
    public void likeFromDetailHeaderCountsOnceThereAndBackInTheFeed() throws Exception {
        RecyclerView feed = feed();
        final String me = newUser("13900110006");
        loggedInAs(me);
        // The feed's count is read before opening the detail, so the checks below prove exactly
        // one like.
        int likes = Integer.parseInt(text(row(feed, 3), R.id.tv_good));
        final DetailActivity detail = openDetail(feed, 3);
        final View header = row(pageList(detail, 3), 0);
        tapLike(header, R.id.good_layout);
        assertTrue(header.findViewById(R.id.good).isSelected());
        assertCount(likes + 1, header, R.id.tv_good);
        waitUntil(() -> marked("p4", me, "isGreat"));
        assertToast("您已经赞过了", () -> click(header, R.id.good_layout));
        assertToast("您已经赞过了", () -> click(header, R.id.bury_layout));

        // Going back with result 1002 must carry the like to feed row 3: count +1 and the icon
        // selected.
        detail.onBackPressed();
        shadowOf(main).receiveResult(opened, 1002, null);
        idle();
        assertCount(likes + 1, row(feed, 3), R.id.tv_good);
        assertTrue(row(feed, 3).findViewById(R.id.good).isSelected());
        // Reopening the detail must still show likes + 1, not a second increment.
        assertCount(likes + 1, row(pageList(openDetail(feed, 3), 3), 0), R.id.tv_good);
    }

    /**
     * Lists the post's comments, or the replies under pcid when given, as userId and reads isGreat
     * for cid; false when cid is not in the list.
     */
    static boolean commentLiked(String postId, String pcid, String cid, String userId) throws Exception {
        for (JsonElement c : apiCall("commentList", "{\"contentId\":\"" + postId + "\",\"userid\":\"" + userId + "\""
                + (pcid == null ? "" : ",\"commentId\":\"" + pcid + "\"") + "}").getAsJsonArray("data")) {
            if (c.getAsJsonObject().get("cid").getAsString().equals(cid)) {
                return "1".equals(c.getAsJsonObject().get("isGreat").getAsString());
            }
        }
        return false;
    }

    @Test
    public void commentLikesInRowsRepliesAndThreadHeaderCountOnce() throws Exception {
        String other = newUser("13900110007");
        // older has one reply and newer is added last, so in the newest-first list newer is row 1
        // and older is row 2.
        final String older = comment("p10", other, null, "有回复的评论");
        final String reply = comment("p10", other, older, "一条回复");
        final String newer = comment("p10", other, null, "新评论");
        RecyclerView feed = feed();
        final String me = newUser("13900110008");
        loggedInAs(me);
        DetailActivity detail = openDetail(feed, 9);
        final RecyclerView comments = pageList(detail, 9);
        final View row = row(comments, 1);
        tapLike(row, R.id.good_layout);
        assertCount(1, row, R.id.tv_good);
        waitUntil(() -> commentLiked("p10", null, newer, me));
        assertToast("您已经赞过了", () -> click(row, R.id.good_layout));

        // Opens the thread of the older comment; it shows 3 rows with the comment at row 0 and its
        // reply at row 1.
        click(row(comments, 2), R.id.item_view);
        Intent open = shadowOf(detail).getNextStartedActivity();
        CommentDetailActivity thread = start(CommentDetailActivity.class, open);
        final RecyclerView replies = thread.findViewById(R.id.recyclerview);
        waitUntil(() -> replies.getAdapter().getItemCount() == 3);
        final View header = row(replies, 0);
        tapLike(header, R.id.good_layout);
        assertCount(1, header, R.id.tv_good);
        waitUntil(() -> commentLiked("p10", null, older, me));
        assertToast("您已经赞过了", () -> click(header, R.id.good_layout));
        // The reply is liked with a plain click, so the "+1" popup is not checked here.
        click(row(replies, 1), R.id.good_layout);
        assertCount(1, row(replies, 1), R.id.tv_good);
        waitUntil(() -> commentLiked("p10", older, reply, me));
        // Rebinding must keep the reply's count at 1.
        replies.getAdapter().notifyDataSetChanged();
        assertCount(1, row(replies, 1), R.id.tv_good);
        assertToast("您已经赞过了", () -> click(row(replies, 1), R.id.good_layout));

        // The thread closes with RESULT_CANCELED and no data; the detail row of the older comment
        // must still show the like made in the thread and refuse another.
        thread.finish();
        shadowOf(detail).receiveResult(open, Activity.RESULT_CANCELED, null);
        idle();
        assertCount(1, row(comments, 2), R.id.tv_good);
        assertToast("您已经赞过了", () -> click(row(comments, 2), R.id.good_layout));
    }

    @Test
    public void likersStripShowsFiveAndTheFullListFollowsAndUnfollowsFromARow() throws Exception {
        String[] likers = new String[6];
        for (int i = 0; i < 6; i++) {
            // Six users, numbered 0020 to 0025, each like p9.
            likers[i] = newUser("1390011002" + i);
            behave(likers[i], "great", "contentId", "p9");
        }
        RecyclerView feed = feed();
        final String me = newUser("13900110030");
        loggedInAs(me);
        DetailActivity detail = openDetail(feed, 8);
        final View header = row(pageList(detail, 8), 0);
        final RecyclerView strip = header.findViewById(R.id.good_recyclervierw);
        // The likers block is only shown once it loads; with six likers the strip holds five.
        waitUntil(() -> header.findViewById(R.id.great_layout).getVisibility() == View.VISIBLE);
        assertEquals(5, strip.getAdapter().getItemCount());
        click(header, R.id.great_layout);
        GreateActivity all = start(GreateActivity.class, shadowOf(detail).getNextStartedActivity());
        final RecyclerView rows = all.findViewById(R.id.good_recyclervierw);
        // The full list is expected to match the server's greatList for p9, not a fixed number.
        final int count = apiCall("greatList", "{\"contentId\":\"p9\",\"type\":\"onLine\"}").getAsJsonArray("data").size();
        waitUntil(() -> rows.getAdapter().getItemCount() == count);
        // Row 0 is likers[5], the last to like, so the list is newest first.
        assertEquals("有乐用户0025", text(row(rows, 0), R.id.tv_name));
        assertEquals("+关注", text(row(rows, 0), R.id.tv_attention));
        click(row(rows, 0), R.id.tv_attention);
        waitUntil(() -> "已关注".equals(text(row(rows, 0), R.id.tv_attention)));
        assertTrue(follows(me, likers[5]));
        // The second tap unfollows only after confirm().
        click(row(rows, 0), R.id.tv_attention);
        confirm();
        waitUntil(() -> "+关注".equals(text(row(rows, 0), R.id.tv_attention)));
        assertFalse(follows(me, likers[5]));
    }

    @Test
    public void postOfATypeWithoutHeaderShowsItsCommentsAndNoAd() throws Exception {
        DataListEntity post = serverPost("p1");
        // A single post with content type "article" is put alone in the cache and opened at
        // position 0.
        post.setContentType("article");
        DataCache.getInstance().put("datalist", new ArrayList<>(Arrays.asList(post)));
        DetailActivity detail = start(DetailActivity.class, new Intent().putExtra("position", 0));
        final RecyclerView comments = pageList(detail, 0);
        waitUntil(() -> comments.getAdapter().getItemCount() > 1);
        // That page loads its comments but has no express ad container.
        assertNull(detail.findViewById(R.id.express_ad_container));
    }

    @Test
    public void singlePostOpensFromAUsersPostRowWithItsComments() throws Exception {
        // Opens author a3's homepage; row 1 of its list is post p3, as the request checked below
        // shows.
        PersonalHomepageActivity home = start(PersonalHomepageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalHomepageActivity.class).putExtra("authorId", "a3"));
        final RecyclerView posts = pageList(home, 0);
        waitUntil(() -> row(posts, 1).findViewById(R.id.bottom_layout) != null);
        click(row(posts, 1), R.id.bottom_layout);
        final SingleDetailActivity single = start(SingleDetailActivity.class, shadowOf(home).getNextStartedActivity());
        waitUntil(() -> text(single, R.id.tv_info).matches("4作品\\d+粉丝"));
        assertTrue(lastRequest("content").contains("\"contentId\":\"p3\""));
        assertEquals("胖虎不胖", text(single, R.id.tv_name));
        // A single post gives a pager with exactly one page, and its header row holds a video
        // player.
        assertEquals(1, ((ViewPager) single.findViewById(R.id.viewpager)).getAdapter().getCount());
        final RecyclerView comments = pageList(single, 0);
        waitUntil(() -> texts(row(comments, 1)).contains("学会了，谢谢！"));
        assertNotNull(row(comments, 0).findViewById(R.id.videoplayer));

        // a post that is gone: the author's row opens nothing, before or after the refusal
        SingleDetailActivity gone = start(SingleDetailActivity.class, new Intent().putExtra("contentId", "p-gone"));
        // The click comes only after the content request for p-gone has been sent.
        waitUntil(() -> asked("content", "\"contentId\":\"p-gone\""));
        click(gone, R.id.info_layout);
        assertNull(shadowOf(gone).getNextStartedActivity());
    }
}
