/*
 * Starts screens against the local server, then calls their callbacks' onResponse directly with a
 * null call and a reply from httpError or withoutData. Afterwards it checks the activities' state
 * fields and views. Where a screen loads state on its own, waitUntil first lets that real reply
 * land, so it cannot overwrite the values the failed replies must leave alone.
 */
package com.eltarex.youle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.eltarex.youle.AppTestBase;
import com.eltarex.youle.bean.AttentionResponse;
import com.eltarex.youle.bean.CommentsEntity;
import com.eltarex.youle.bean.CommentsResponse;
import com.eltarex.youle.bean.DataListEntity;
import com.eltarex.youle.bean.QueryPersonalCountResponse;
import com.eltarex.youle.bean.UserInfoEntity;
import com.eltarex.youle.bean.UserInfoResponse;
import com.eltarex.youle.cache.DataCache;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

/** Replies with an HTTP error (no body) or without their data: the screens go on and claim no success. */
public class FailedRepliesTest extends AppTestBase {

    @Test
    public void followRepliesWithoutBodyOrDataChangeOnlyWhatTheyCarry() throws Exception {
        // Waiting for "0" ensures the screen's own attention query has been answered before the
        // failed replies arrive.
        loggedInAs(newUser("13900140001"));
        PersonalHomepageActivity home = start(PersonalHomepageActivity.class, new Intent().putExtra("authorId", "a4"));
        waitUntil(() -> "0".equals(home.attentionState));
        // Both the query and the follow action get an error with no body; state and label must
        // stay at the not-followed values.
        new PersonalAttentionCallback(home, "queryAttention").onResponse(null, httpError());
        new PersonalAttentionCallback(home, "attention").onResponse(null, httpError());
        assertEquals("0", home.attentionState);
        assertEquals("+关注", home.attentionButton.getText().toString());

        // The post comes from the server and is placed in the cache under "datalist", at the
        // position the intent names.
        DataListEntity post = serverPost("p1");
        DataCache.getInstance().put("datalist", new ArrayList<>(Arrays.asList(post)));
        DetailActivity detail = start(DetailActivity.class, new Intent().putExtra("position", 0));
        // A data-less reply still has status 1, and the assertions expect the follow to be applied
        // to the post: its flag becomes "1" and the label switches.
        new DetailAttentionCallback(detail, "attention", post).onResponse(null, withoutData(new AttentionResponse()));
        assertEquals("1", post.getIsAttention());
        assertEquals("已关注", detail.attentionView.getText().toString());

        SingleDetailActivity single = start(SingleDetailActivity.class, new Intent().putExtra("contentId", "p1"));
        // The same post object, now followed, goes through the cancel path on the single-post
        // screen and returns to "0".
        new SingleDetailAttentionCallback(single, "cancelAttention", post).onResponse(null, withoutData(new AttentionResponse()));
        assertEquals("0", post.getIsAttention());
        assertEquals("+关注", single.attentionView.getText().toString());
    }

    @Test
    public void countAndReplyPagesWithoutBodyOrDataLeaveTheScreenAsItWas() throws Exception {
        SingleDetailActivity single = start(SingleDetailActivity.class, new Intent().putExtra("contentId", "p2"));
        // The text is captured before the data-less count reply, so any change would show.
        String info = single.infoView.getText().toString();
        new SingleDetailPersonalCountCallback(single).onResponse(null, withoutData(new QueryPersonalCountResponse()));
        assertEquals(info, single.infoView.getText().toString());

        // A real comment on p2 by a new user supplies a valid cid. The entity is built with only
        // cid and comment.
        CommentsEntity comment = new Gson().fromJson("{\"cid\":\"" + comment("p2", newUser("13900140002"), null, "评论")
                + "\",\"comment\":\"评论\"}", CommentsEntity.class);
        DataCache.getInstance().put("commentdatalist", new ArrayList<>(Arrays.asList(comment)));
        CommentDetailActivity thread = start(CommentDetailActivity.class, new Intent().putExtra("position", 0)
                .putExtra("contentid", "p2").putExtra("contententity", serverPost("p2")));
        // For page 1, an error and a data-less success must each leave the reply list empty.
        new CommentsPageCallback(thread, 1).onResponse(null, httpError());
        new CommentsPageCallback(thread, 1).onResponse(null, withoutData(new CommentsResponse()));
        assertTrue(thread.commentList.isEmpty());
    }

    @Test
    public void profileAndPhoneBindRepliesWithoutBodyKeepTheScreens() throws Exception {
        loggedInAs(newUser("13900140003"));
        MineActivity mine = start(MineActivity.class, null);
        // Waits for the real profile reply, so the failures below are compared against a loaded
        // profile.
        waitUntil(() -> mine.userInfo != null);
        UserInfoEntity shown = mine.userInfo;
        new MineUserInfoCallback(mine).onResponse(null, httpError());
        new MineUserInfoCallback(mine).onResponse(null, withoutData(new UserInfoResponse()));
        // The same object must remain rather than be replaced. The shown name ends in the phone's
        // last four digits, 0003.
        assertSame(shown, mine.userInfo);
        assertEquals("有乐用户0003", mine.nameText.getText().toString());

        PhoneLoginActivity bind = start(PhoneLoginActivity.class, null);
        // A body-less error on binding must not close the login screen.
        new PhoneBindAccountCallback(bind).onResponse(null, httpError());
        assertFalse(bind.isFinishing());
    }
}
