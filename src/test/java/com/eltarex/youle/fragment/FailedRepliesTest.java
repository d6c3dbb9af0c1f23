/*
 * Loads the real detail and mine screens from the server, then feeds hand-built failed replies
 * straight into their callbacks, and checks that what was already shown stays as it was.
 */
package com.eltarex.youle.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.eltarex.youle.AppTestBase;
import com.eltarex.youle.MainActivity;
import com.eltarex.youle.activity.DetailActivity;
import com.eltarex.youle.bean.UserInfoResponse;
import com.eltarex.youle.cache.DataCache;
import com.eltarex.youle.util.SharedPrefsUtil;
import com.nq.nh.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

/** Replies with an HTTP error (no body) or without their data: the detail page and the mine tab go on. */
public class FailedRepliesTest extends AppTestBase {

    @Test
    public void detailPageKeepsItsCommentsAndLikersWhenTheirRepliesHaveNoBody() throws Exception {
        // Seeds the cached list the detail screen is opened against; the "position" extra points
        // at index 0 of it.
        DataCache.getInstance().put("datalist", new ArrayList<>(Arrays.asList(serverPost("p1"))));
        DetailActivity detail = start(DetailActivity.class, new Intent().putExtra("position", 0));
        // FragmentPagerAdapter tags its pages as android:switcher:<pager id>:<index>, so this
        // finds the first page.
        DetailFragment page = (DetailFragment) detail.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
        // Waiting past the first row means the comment count taken next reflects a finished load.
        waitUntil(() -> page.commentAdapter.getItemCount() > 1);
        int comments = page.comments.size();
        // Neither callback gets a call object; only the body-less HTTP error reply is under test,
        // and neither may change the comments.
        new GoodListCallback(page).onResponse(null, httpError());
        new CommentsCallback(page, 1).onResponse(null, httpError());
        assertEquals(comments, page.comments.size());
    }

    @Test
    public void mineTabKeepsItsHeaderWhenTheUserInfoHasNoUser() throws Exception {
        // Sets the activation flag and logs in as a4 before MainActivity starts, so the mine tab
        // opens logged in.
        SharedPrefsUtil.putBoolean2("spInfo", "activate", true);
        loggedInAs("a4");
        MainActivity main = start(MainActivity.class, null);
        tab(main, 3);
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().findFragmentByTag("3");
        waitUntil(() -> "晴天娃娃".equals(mine.nameText.getText().toString()));
        // A reply whose body has no user must leave the name shown by the earlier load.
        new UserInfoCallback(mine).onResponse(null, withoutData(new UserInfoResponse()));
        assertEquals("晴天娃娃", mine.nameText.getText().toString());
    }
}
