/*
 * Checks how a user's lists react to pages that fail, come back without a body or come without
 * their list. The real screens load first, then the tests call the list callbacks directly with an
 * IOException, an HTTP error or an empty response object. PersonalHomepageActivity's pages are
 * found by their FragmentPagerAdapter tags, and the fans page by its "action" argument in
 * FocusAndFansActivity. A failed page must put the retry text in the footer, and a listless reply
 * must keep what is shown or move to the empty state.
 */
package com.eltarex.youle.fragment.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.eltarex.youle.AppTestBase;
import com.eltarex.youle.activity.FocusAndFansActivity;
import com.eltarex.youle.activity.PersonalHomepageActivity;
import com.eltarex.youle.bean.AttentionandFansListResponse;
import com.eltarex.youle.bean.DataListEntity;
import com.eltarex.youle.bean.DataListResponse;
import com.eltarex.youle.bean.PersonalCenterCommentListResponse;
import com.eltarex.youle.cache.DataCache;
import com.nq.nh.R;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A user's lists (posts, comments, fans) on pages that fail, come without a body or without their list. */
public class FailedRepliesTest extends AppTestBase {

    /**
     * Retry text that a failed page puts in the list's footer.
     */
    static final String FAILED = "加载失败，点击重试";

    /**
     * Unchecked cast: T is taken from the caller's variable, so a wrong page type fails only when
     * the result is used.
     */
    static <T extends Fragment> T fragment(PersonalHomepageActivity home, int position) {
        return (T) home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
    }

    static android.view.View footer(RecyclerView list) {
        // The last adapter row, where the footer text appears.
        return row(list, list.getAdapter().getItemCount() - 1);
    }

    @Test
    public void postsListFailsEndsOrEmptiesOnRepliesWithoutBodyOrList() throws Exception {
        PersonalHomepageActivity home = start(PersonalHomepageActivity.class, new Intent().putExtra("authorId", "a3"));
        CollectAndPostFragment posts = fragment(home, 0);
        RecyclerView list = pageList(home, 0);
        // The author's posts fit in the first load, so the footer reaches the end text.
        waitUntil(() -> texts(footer(list)).contains("没有更多了"));
        // An error reply for the next page turns the footer into the retry text.
        new CollectPostListCallback(posts, "up").onResponse(null, httpError());
        assertTrue(texts(footer(list)).contains(FAILED));
        new CollectPostListCallback(posts, "up").onResponse(null, withoutData(new DataListResponse()));

        List<DataListEntity> cached = new ArrayList<>(Arrays.asList(serverPost("p1")));
        DataCache.getInstance().put("datalist", cached);
        // After this activity result, the list shows the cached post's text.
        posts.onActivityResult(1001, 1002, null);
        idle();
        assertTrue(texts(list).contains("同事问我周末干嘛了"));
        posts.refresh();
        // Refreshing must not change the cached list, which still holds one entry.
        assertEquals(1, cached.size());
        waitUntil(() -> !posts.refreshLayout.isRefreshing());

        // A first-page reply without its list empties the items and shows the author's empty-state
        // text.
        new CollectPostListCallback(posts, "down").onResponse(null, withoutData(new DataListResponse()));
        idle();
        assertTrue(posts.items.isEmpty());
        assertTrue(texts(list).contains("创作需要灵感，TA还在酝酿中"));

        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(2);
        idle();
        // The comments page gets the same listless reply; this step checks only that it is handled
        // without throwing.
        new CommentListCallback(fragment(home, 2), "up").onResponse(null, withoutData(new PersonalCenterCommentListResponse()));
    }

    @Test
    public void fansListMarksAFailedPageAndTakesPagesWithoutBodyOrList() throws Exception {
        // A new user gets ten followers through attention behaviour, so the fans list holds ten
        // rows plus the footer, 11 items.
        String star = newUser("13900140100");
        for (int i = 10; i < 20; i++) {
            behave(newUser("139001401" + i), "attention", "attentionId", star);
        }
        FocusAndFansActivity lists = start(FocusAndFansActivity.class, new Intent().putExtra("userid", star).putExtra("index", 0));
        AttentionAndFansFragment fans = null;
        // Pages are told apart by their "action" argument; pages without arguments are skipped.
        for (Fragment f : lists.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && "fans".equals(f.getArguments().getString("action"))) fans = (AttentionAndFansFragment) f;
        }
        RecyclerView list = fans.getView().findViewById(R.id.recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        // Page 2 failing offline turns the footer at row 10, just after the ten fans, into the
        // retry text.
        new AttentionListCallback(fans, 2).onFailure(null, new IOException("offline"));
        assertTrue(texts(row(list, 10)).contains(FAILED));
        // Neither an error reply nor a listless one for page 2 may change the ten fans already
        // loaded.
        new AttentionListCallback(fans, 2).onResponse(null, httpError());
        new AttentionListCallback(fans, 2).onResponse(null, withoutData(new AttentionandFansListResponse()));
        assertEquals(10, fans.items.size());
    }
}
