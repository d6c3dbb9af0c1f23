/*
 * Tests that drive the personal homepage through its three pager tabs: posts, collections and
 * comments. They check the profile header against the API's own counts, that collections and
 * comments load a second page on scroll, where taps on a row lead, and which empty-list texts a
 * stranger or the owner sees. The helpers chain together: open() starts the page, tab() selects a
 * tab and returns its list once the fragment view exists, and started() reduces the last launched
 * intent to one comparable string.
 */
package com.eltarex.youle.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.eltarex.youle.AppTestBase;
import com.eltarex.youle.activity.PersonalHomepageActivity;
import com.eltarex.youle.adapter.FragAdapter;
import com.google.gson.JsonObject;
import com.nq.nh.R;

import org.junit.Test;

/** A user's homepage and its lists of posts, collections and comments. */
public class HomepageJobsTest extends AppTestBase {

    /**
     * The user id travels under "authorId", the same extra the header taps below are expected to
     * send back.
     */
    static PersonalHomepageActivity open(String userId) {
        return start(PersonalHomepageActivity.class, new Intent().putExtra("authorId", userId));
    }

    /**
     * Index 0 is posts, 1 collections and 2 comments. The pager's adapter has to exist before
     * setCurrentItem can select a fragment. After idle() the chosen fragment has a view, so its
     * rv_list can be read.
     */
    static RecyclerView tab(PersonalHomepageActivity page, int index) throws Exception {
        ViewPager pager = page.findViewById(R.id.viewpager);
        waitUntil(() -> pager.getAdapter() != null);
        pager.setCurrentItem(index);
        idle();
        return ((FragAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.rv_list);
    }

    /**
     * Each call takes the next intent from the activity's queue, so two taps in a row are checked
     * one by one. For a component ending in .SingleDetailActivity with extras {contentId=p23}, the
     * result is "SingleDetailActivity contentId=p23".
     */
    static String started(PersonalHomepageActivity page) {
        Intent next = shadowOf(page).getNextStartedActivity();
        return next.getComponent().getClassName().replaceAll(".*\\.", "") + " " + next.getExtras().toString().replaceAll(".*\\{|\\}.*", "");
    }

    @Test
    public void homepageShowsTheProfileAndThePosts() throws Exception {
        // The counts come from the same server the page reads, so the header is compared with live
        // values rather than literals.
        JsonObject user = apiCall("personalInfo", "{\"type\":\"userInfo\",\"userid\":\"a1\"}").getAsJsonObject("user");
        PersonalHomepageActivity page = open("a1");
        RecyclerView posts = tab(page, 0);
        waitUntil(() -> texts(posts).startsWith("5篇发帖|段子手老王|同事问我周末干嘛了"));
        // The replaceAll cuts everything from the tab titles on, leaving only the header texts
        // with their "|" separators.
        assertEquals("段子手老王|北京|+关注|" + user.get("fansCnt").getAsString() + "|粉丝|"
                + user.get("attentionCnt").getAsString() + "|关注|" + user.get("greatCnt").getAsString() + "|获赞|",
                texts(page.findViewById(R.id.tv_title).getRootView()).replaceAll("发帖\\|收藏.*", ""));
        ImageView gender = page.findViewById(R.id.iv_gender);
        assertTrue(gender.isShown());
        // Comparing the resource id shows which icon was set, not only that one is visible.
        assertEquals(R.drawable.icon_male, shadowOf(gender.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void collectionsAndCommentsPageAndOpenThePostOrTheHomepage() throws Exception {
        String me = newUser("13900130201");
        // The user collects eleven posts, p13 to p23, and writes eleven comments on p19, which is
        // enough for a second page in each list.
        for (int i = 13; i <= 23; i++) behave(me, "collect", "contentId", "p" + i);
        for (int i = 1; i <= 11; i++) comment("p19", me, null, "第" + i + "条");
        PersonalHomepageActivity page = open(me);
        RecyclerView collects = tab(page, 1);
        waitUntil(() -> texts(collects).startsWith("11篇收藏|橘子汽水|转圈圈的小裙子|"));
        // Twelve items on first load; scrolling to position 11 must raise this to 13 as the next
        // page arrives.
        assertEquals(12, collects.getAdapter().getItemCount());
        collects.scrollToPosition(11);
        waitUntil(() -> collects.getAdapter().getItemCount() == 13);
        collects.scrollToPosition(12);
        idle();
        // The list ends with the last collected post and then the end-of-list marker.
        assertTrue(texts(collects).matches(".*段子手老王\\|公司楼下新开的奶茶店\\|.*没有更多了\\|"));
        // On the same collection row, the body opens the post and the avatar opens its author's
        // homepage.
        click(row(collects, 11), R.id.bottom_layout);
        assertEquals("SingleDetailActivity contentId=p23", started(page));
        click(row(collects, 11), R.id.iv_header);
        assertEquals("PersonalHomepageActivity authorId=a1", started(page));

        RecyclerView comments = tab(page, 2);
        // Comments are listed newest first: the first row shows 第11条 and, after paging, the last
        // one shows 第1条.
        waitUntil(() -> texts(comments).matches("11篇评论\\|有乐用户0201\\|[^|]+\\|第11条\\|#阳光正好的午后\\|.*"));
        comments.scrollToPosition(11);
        waitUntil(() -> comments.getAdapter().getItemCount() == 13);
        comments.scrollToPosition(12);
        waitUntil(() -> texts(comments).endsWith("第1条|#阳光正好的午后|没有更多了|"));
        View row = row(comments, 11);
        click(row, R.id.tv_content_title);
        assertEquals("SingleDetailActivity contentId=p19", started(page));
        click(row, R.id.iv_header);
        // A comment row's avatar leads to the commenter, here the page owner.
        assertEquals("PersonalHomepageActivity authorId=" + me, started(page));
    }

    @Test
    public void emptyListsTellStrangersAndTheOwner() throws Exception {
        String me = newUser("13900130202");
        PersonalHomepageActivity page = open(me);
        // tab() runs again on each check, so the condition holds once that tab's list shows its
        // empty text.
        waitUntil(() -> texts(tab(page, 0)).equals("创作需要灵感，TA还在酝酿中|"));
        waitUntil(() -> texts(tab(page, 1)).equals("TA没有收藏任何帖子|"));
        waitUntil(() -> texts(tab(page, 2)).equals("这家伙很懒，一个字都没有留下|"));
        // With the owner logged in, a newly opened page shows the owner's wording for the same
        // three empty lists.
        loggedInAs(me);
        PersonalHomepageActivity own = open(me);
        waitUntil(() -> texts(tab(own, 0)).equals("内测期间\n该功能目前仅对部分受邀用户开放，敬请期待！|"));
        waitUntil(() -> texts(tab(own, 1)).equals("看到自己喜欢的帖子，要记得收藏哦！|"));
        waitUntil(() -> texts(tab(own, 2)).equals("光看不发言，把妹没有钱|"));
    }
}
