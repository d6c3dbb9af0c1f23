/*
 * Tests for the share dialog opened from a feed row, a post's detail screen and a comment. They
 * cover sharing to each platform, copying a link, collecting a post and reporting one. pick() taps
 * a dialog cell by its label. transmits() and shares() count server requests and listener log
 * lines, and the tests compare these counts before and after each action. One test swaps in a
 * wrapper around PlatformShareHelper.actionListener to record which platform reported, then puts
 * the app's listener back.
 */
package com.eltarex.youle.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.ListView;

import com.eltarex.youle.AppTestBase;
import com.eltarex.youle.MainActivity;
import com.eltarex.youle.activity.DetailActivity;
import com.eltarex.youle.activity.ReportActivity;
import com.eltarex.youle.activity.SingleDetailActivity;
import com.eltarex.youle.bean.ReportReasonEntity;
import com.eltarex.youle.share.PlatformShareHelper;
import com.eltarex.youle.util.SharedPrefsUtil;
import com.nq.nh.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/** The share dialog: share to a platform, copy link, collect and report. */
public class ShareJobsTest extends AppTestBase {

    /** Taps a cell of the share dialog that is showing. */
    static void pick(String name) {
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.share_gridview);
        for (int i = 0; i < grid.getCount(); i++) {
            // A label that matches no cell clicks nothing, so a wrong name only surfaces later, as
            // a wait that never completes.
            if (name.equals(((HashMap) grid.getItemAtPosition(i)).get("shareitem_text"))) {
                grid.performItemClick(null, i, i);
            }
        }
        idle();
    }

    /**
     * The pager adapter being set is taken as the sign that the post has loaded and its menu can
     * be used.
     */
    static SingleDetailActivity post(String id) throws Exception {
        SingleDetailActivity single = start(SingleDetailActivity.class, new Intent().putExtra("contentId", id));
        waitUntil(() -> ((ViewPager) single.findViewById(R.id.viewpager)).getAdapter() != null);
        return single;
    }

    static int transmits() {
        // split gives one piece more than the number of "transmit" occurrences. The list's
        // toString ends in "]", so no trailing pieces are dropped. The offset is therefore
        // constant: two transmits give 3, and before/after differences stay exact.
        return server.received("personalBehaviour").toString().split("\"transmit\"").length;
    }

    /** Shares the app's listener reported ("分享成功"). */
    static int shares() {
        // Log entries build up over the test, so the waits below use running totals: 1, 2, 3, 4.
        return (int) ShadowLog.getLogsForTag("onComplete").stream().filter(l -> "分享成功".equals(l.msg)).count();
    }

    @Test
    public void sharingFromAFeedRowTheDetailAndACommentReportsTransmitAndShares() throws Exception {
        // The app's listener logs no platform: note which one reported, then let the app's listener run.
        final List<Platform> shared = new ArrayList<>();
        // The app's listener is kept so the wrapper can forward to it, and it is restored once the
        // four shares are done.
        final PlatformActionListener app = PlatformShareHelper.actionListener;
        PlatformShareHelper.actionListener = new PlatformActionListener() {
            public void onComplete(Platform platform, int i, HashMap<String, Object> map) {
                shared.add(platform);
                // Forwarding keeps the app's own "分享成功" log line, which is what shares() counts.
                app.onComplete(platform, i, map);
            }

            // Errors and cancels are not recorded, so a failed share shows up as a shares() wait
            // that never ends.
            public void onError(Platform platform, int i, Throwable t) {
            }

            public void onCancel(Platform platform, int i) {
            }
        };
        MainActivity main = start(MainActivity.class, null);
        RecyclerView rows = homeFeed(main);
        int sent = transmits();
        click(row(rows, 1), R.id.share_layout);
        pick("微信");
        waitUntil(() -> shares() == 1);

        click(row(rows, 1), R.id.bottom_layout);
        // Tapping the row only queues an intent; the detail screen is built from that intent here.
        DetailActivity detail = start(DetailActivity.class, shadowOf(main).getNextStartedActivity());
        click(detail, R.id.btn_more);
        pick("朋友圈");
        waitUntil(() -> shares() == 2);
        RecyclerView comments = pageList(detail, 1);
        click(comments, R.id.share_layout);
        pick("QQ");
        waitUntil(() -> shares() == 3);
        // The comment rows load on their own; row 1 is used only after the adapter holds more than
        // one item.
        waitUntil(() -> comments.getAdapter().getItemCount() > 1);
        click(row(comments, 1), R.id.iv_share);
        pick("QQ空间");
        waitUntil(() -> shares() == 4);
        PlatformShareHelper.actionListener = app;
        // All four shares, from feed, detail and comments, each sent one transmit behaviour.
        assertEquals(sent + 4, transmits());
        // The platforms are recorded in the same order as the four picks.
        assertEquals(Arrays.asList(ShareSDK.getPlatform(Wechat.NAME), ShareSDK.getPlatform(WechatMoments.NAME),
                ShareSDK.getPlatform(QQ.NAME), ShareSDK.getPlatform(QZone.NAME)), shared);
    }

    @Test
    public void copyLinkPutsTheReturnedLinkOnTheClipboard() throws Exception {
        SharedPrefsUtil.putString2("spInfo", "userID", "device-0302");
        SingleDetailActivity single = post("p19");
        click(single, R.id.btn_more);
        pick("复制链接");
        waitUntil(() -> "复制成功".equals(ShadowToast.getTextOfLatestToast()));
        ClipboardManager clipboard = (ClipboardManager) single.getSystemService(Context.CLIPBOARD_SERVICE);
        // The expected link is the server base with "console/app/" replaced by "share/p19". A base
        // ending in console/app/ thus becomes one ending in share/p19.
        assertEquals(server.baseUrl().replace("console/app/", "share/p19"), clipboard.getText().toString());
    }

    @Test
    public void collectStoresThePostForTheUserOrAsksToLogIn() throws Exception {
        // With no user logged in, collecting starts the phone login screen instead of sending
        // anything.
        click(post("p18"), R.id.btn_more);
        pick("收藏");
        assertEquals("com.eltarex.youle.activity.PhoneLoginActivity", nextActivity());

        String me = newUser("13900130301");
        loggedInAs(me);
        click(post("p18"), R.id.btn_more);
        pick("收藏");
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The post is looked up in the user's collect list from the API. The test expects the key
        // as it is spelled there, "contenId".
        assertTrue(apiCall("personalInfo", "{\"type\":\"collectList\",\"userid\":\"" + me + "\",\"authorId\":\"" + me
                + "\"}").get("data").toString().contains("\"contenId\":\"p18\""));
    }

    @Test
    public void reportNeedsAReasonThenSendsItAndCloses() throws Exception {
        SingleDetailActivity single = post("p17");
        click(single, R.id.btn_more);
        pick("举报");
        // The report screen is built from the intent that the 举报 cell queued.
        ReportActivity report = start(ReportActivity.class, shadowOf(single).getNextStartedActivity());
        ListView reasons = report.findViewById(R.id.listview);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < reasons.getCount(); i++) {
            names.append(((ReportReasonEntity) reasons.getItemAtPosition(i)).getReasonname()).append('|');
        }
        // Six reasons, in this order.
        assertEquals("垃圾信息|淫秽色情|煽情|以前看过|抄袭|其他|", names.toString());
        click(report, R.id.confirm_btn);
        // Confirming with no reason chosen only shows a prompt. The request count is taken
        // afterwards as the baseline.
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        int reports = server.received("reportInfo").size();
        // The reason at index 4 (抄袭) is expected to be sent as type "5".
        reasons.performItemClick(reasons.getChildAt(4), 4, 4);
        ((android.widget.EditText) report.findViewById(R.id.description_et)).setText("搬运的");
        report.findViewById(R.id.confirm_btn).performClick();
        waitUntil(report::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertEquals(reports + 1, server.received("reportInfo").size());
        // The new request is read at the baseline index. The pattern also fixes the order of
        // contentID, description and type in the JSON.
        assertTrue(server.received("reportInfo").get(reports).matches(".*\"contentID\":\"p17\".*\"description\":\"搬运的\".*\"type\":\"5\".*"));
    }
}
