/*
 * Smoke tests for layouts. One test starts every activity declared in the manifest with a single
 * intent that carries all the extras any of them reads. Beforehand it fills DataCache with a video
 * post and a comment, and it checks that each activity inflated content. The other binds one post
 * of each type to MultipleItemQuickAdapter. It lays the list out at a fixed size and checks that
 * each row holds the view for its type.
 */
package com.eltarex.youle.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.eltarex.youle.AppTestBase;
import com.eltarex.youle.adapter.MultipleItemQuickAdapter;
import com.eltarex.youle.bean.CommentsEntity;
import com.eltarex.youle.bean.DataListEntity;
import com.eltarex.youle.bean.UserInfoEntity;
import com.eltarex.youle.cache.DataCache;
import com.google.gson.Gson;
import com.nq.nh.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

public class ScreensAndRowsTest extends AppTestBase {

    private static final Gson GSON = new Gson();

    private static DataListEntity post(String json) {
        return GSON.fromJson(json, DataListEntity.class);
    }

    @Test
    public void everyDeclaredActivityStartsAndShowsItsLayout() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // "vedio" is the content type value the code expects, spelled as it stands.
        DataListEntity video = post("{\"contenId\":\"p3\",\"contentType\":\"vedio\",\"authorId\":\"a1\","
                + "\"url\":\"http://127.0.0.1/v.mp4\",\"width\":640,\"height\":360,\"playCnt\":\"1\",\"playTime\":\"00:10\"}");
        // The cache keys "datalist" and "commentdatalist" are filled before any activity starts,
        // for screens that read them instead of extras.
        DataCache.getInstance().put("datalist", new ArrayList<>(Arrays.asList(video)));
        CommentsEntity comment = GSON.fromJson("{\"cid\":\"c1\",\"comment\":\"好\",\"cnt\":\"1\"}", CommentsEntity.class);
        DataCache.getInstance().put("commentdatalist", new ArrayList<>(Arrays.asList(comment)));
        UserInfoEntity user = GSON.fromJson("{\"nickName\":\"有乐\",\"sex\":\"女\"}", UserInfoEntity.class);
        ActivityInfo[] activities = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // A fixed count of 18; adding or removing an activity in the manifest changes this number.
        assertEquals(18, activities.length);
        for (ActivityInfo info : activities) {
            Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
            // Every activity gets the same extras: post p3, author a1, an image url and type
            // "login".
            Intent intent = new Intent(context, type)
                    .putExtra("position", 0).putExtra("contentid", "p3").putExtra("contentId", "p3")
                    .putExtra("contententity", video).putExtra("authorId", "a1").putExtra("userid", "a1")
                    .putExtra("url", "http://127.0.0.1/p.png").putExtra("type", "login");
            // Only "entity" depends on the activity: the video post for names ending
            // GreateActivity, the comment for CommentDetailActivity, and the user for all others.
            intent.putExtra("entity", info.name.endsWith("GreateActivity") ? video
                    : info.name.endsWith("CommentDetailActivity") ? comment : (java.io.Serializable) user);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            // The activity name is the failure message, so a failed run names the screen.
            assertTrue(info.name, content.getChildCount() > 0);
        }
    }

    @Test
    public void eachFeedRowTypeBindsItsLayout() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // One post per row type: text, still image, GIF told apart by its .gif url, and video.
        ArrayList<DataListEntity> posts = new ArrayList<>(Arrays.asList(
                post("{\"contentType\":\"funnyText\",\"funnyText\":\"哈哈\",\"greatCnt\":\"1\",\"unlikeCnt\":\"0\"}"),
                post("{\"contentType\":\"image\",\"url\":\"http://127.0.0.1/p.png\",\"width\":400,\"height\":300}"),
                post("{\"contentType\":\"image\",\"url\":\"http://127.0.0.1/a.gif\",\"width\":400,\"height\":300}"),
                post("{\"contentType\":\"vedio\",\"url\":\"http://127.0.0.1/v.mp4\",\"img\":\"http://127.0.0.1/c.png\","
                        + "\"width\":640,\"height\":360,\"playCnt\":\"12\",\"playTime\":\"00:10\"}")));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new MultipleItemQuickAdapter(activity, posts));
        activity.setContentView(list);
        // An explicit measure and layout at 1080 by 8000 px gives all four rows view holders.
        // Without it, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        // The ids line up by index with the posts above.
        int[] rowViews = {R.id.tv_piece, R.id.iv_picture, R.id.iv_gif, R.id.videoplayer};
        for (int i = 0; i < rowViews.length; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertNotNull(row.findViewById(rowViews[i]));
        }
    }
}
