package com.eltarex.youle.jobs;

import static com.eltarex.youle.jobs.FollowJobsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.ListView;

import com.eltarex.youle.AppTestBase;
import com.eltarex.youle.MainActivity;
import com.eltarex.youle.activity.DetailActivity;
import com.eltarex.youle.activity.ReportActivity;
import com.eltarex.youle.activity.SingleDetailActivity;
import com.eltarex.youle.bean.ReportReasonEntity;
import com.eltarex.youle.share.ShareHelper2;
import com.eltarex.youle.util.SharedPrefsUtil;
import com.nq.nh.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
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
            if (name.equals(((HashMap) grid.getItemAtPosition(i)).get("shareitem_text"))) {
                grid.performItemClick(null, i, i);
            }
        }
        idle();
    }

    static SingleDetailActivity post(String id) throws Exception {
        SingleDetailActivity single = Robolectric.buildActivity(SingleDetailActivity.class,
                new Intent().putExtra("contentId", id)).setup().get();
        waitUntil(() -> single.findViewById(R.id.btn_more).isShown());
        return single;
    }

    static int transmits() {
        return server.received("personalBehaviour").toString().split("\"transmit\"").length;
    }

    @Test
    public void sharingFromAFeedRowTheDetailAndACommentReportsTransmitAndShares() throws Exception {
        final List<Platform> shared = new ArrayList<>();
        PlatformActionListener appListener = ShareHelper2.actionListener;
        ShareHelper2.actionListener = new PlatformActionListener() {
            public void onComplete(Platform platform, int i, HashMap<String, Object> map) {
                shared.add(platform);
            }

            public void onError(Platform platform, int i, Throwable t) {
            }

            public void onCancel(Platform platform, int i) {
            }
        };
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("0");
        RecyclerView feed = null;
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f.getUserVisibleHint()) feed = f.getView().findViewById(R.id.rv_list);
        }
        RecyclerView rows = feed;
        waitUntil(() -> rows.findViewHolderForAdapterPosition(1) != null);
        int sent = transmits();
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.share_layout).performClick();
        idle();
        pick("微信");
        waitUntil(() -> shared.size() == 1);

        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bottom_layout).performClick();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        detail.findViewById(R.id.btn_more).performClick();
        idle();
        pick("朋友圈");
        waitUntil(() -> shared.size() == 2);
        RecyclerView page = null;
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null) page = f.getView().findViewById(R.id.rv_list);
        }
        RecyclerView comments = page;
        comments.findViewById(R.id.share_layout).performClick();
        idle();
        pick("QQ");
        waitUntil(() -> shared.size() == 3);
        waitUntil(() -> comments.getAdapter().getItemCount() > 1);
        comments.scrollToPosition(1);
        idle();
        comments.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_share).performClick();
        idle();
        pick("QQ空间");
        waitUntil(() -> shared.size() == 4);
        ShareHelper2.actionListener = appListener;
        assertEquals(sent + 4, transmits());
        assertEquals(Arrays.asList(ShareSDK.getPlatform(Wechat.NAME), ShareSDK.getPlatform(WechatMoments.NAME),
                ShareSDK.getPlatform(QQ.NAME), ShareSDK.getPlatform(QZone.NAME)), shared);
    }

    @Test
    public void copyLinkPutsTheReturnedLinkOnTheClipboard() throws Exception {
        SharedPrefsUtil.putString2("spInfo", "userID", "device-0302");
        SingleDetailActivity single = post("p19");
        single.findViewById(R.id.btn_more).performClick();
        idle();
        pick("复制链接");
        waitUntil(() -> "复制成功".equals(ShadowToast.getTextOfLatestToast()));
        ClipboardManager clipboard = (ClipboardManager) single.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(server.baseUrl().replace("console/app/", "share/p19"), clipboard.getText().toString());
    }

    @Test
    public void collectStoresThePostForTheUserOrAsksToLogIn() throws Exception {
        post("p18").findViewById(R.id.btn_more).performClick();
        idle();
        pick("收藏");
        assertEquals("com.eltarex.youle.activity.PhoneLoginActivity", loginOpened());

        String me = newUser("13900130301");
        loggedInAs(me);
        post("p18").findViewById(R.id.btn_more).performClick();
        idle();
        pick("收藏");
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(apiCall("personalInfo", "{\"type\":\"collectList\",\"userid\":\"" + me + "\",\"authorId\":\"" + me
                + "\"}").get("data").toString().contains("\"contenId\":\"p18\""));
    }

    @Test
    public void reportNeedsAReasonThenSendsItAndCloses() throws Exception {
        SingleDetailActivity single = post("p17");
        single.findViewById(R.id.btn_more).performClick();
        idle();
        pick("举报");
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class,
                shadowOf(single).getNextStartedActivity()).setup().get();
        ListView reasons = report.findViewById(R.id.listview);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < reasons.getCount(); i++) {
            names.append(((ReportReasonEntity) reasons.getItemAtPosition(i)).getReasonname()).append('|');
        }
        assertEquals("垃圾信息|淫秽色情|煽情|以前看过|抄袭|其他|", names.toString());
        report.findViewById(R.id.confirm_btn).performClick();
        idle();
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        int reports = server.received("reportInfo").size();
        reasons.performItemClick(reasons.getChildAt(4), 4, 4);
        ((android.widget.EditText) report.findViewById(R.id.description_et)).setText("搬运的");
        report.findViewById(R.id.confirm_btn).performClick();
        waitUntil(report::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertEquals(reports + 1, server.received("reportInfo").size());
        assertTrue(server.received("reportInfo").get(reports).matches(".*\"contentID\":\"p17\".*\"description\":\"搬运的\".*\"type\":\"5\".*"));
    }
}
