/*
 * Checks the content-list call end to end. Criteria are serialized with Gson, encrypted by
 * CryptoUtils and posted under the form key "data" through a RetrofitClient-built ApiService. The
 * reply must arrive parsed, in the callback on the main looper. The fake server's own record must
 * show the criteria as readable JSON.
 */
package com.eltarex.youle.net.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Looper;

import com.eltarex.youle.AppTestBase;
import com.eltarex.youle.bean.DataListCriteria;
import com.eltarex.youle.bean.DataListResponse;
import com.eltarex.youle.net.codec.CryptoUtils;
import com.eltarex.youle.util.TimeUtil;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetrofitClientTest extends AppTestBase {

    @Test
    public void postsEncryptedCriteriaAndDeliversTheParsedReplyOnTheMainLooper() throws Exception {
        DataListCriteria data = new DataListCriteria();
        data.setFreshType("down");
        data.setLabel("recommend");
        data.setMenu("index");
        data.setDataTime("");
        data.setCtime(TimeUtil.now());
        Map<String, String> map = new HashMap<>();
        // The encrypted JSON is the only form field sent.
        map.put("data", CryptoUtils.encrypt(new Gson().toJson(data)));
        final List<DataListResponse> replies = new ArrayList<>();
        final List<Boolean> onMainLooper = new ArrayList<>();

        RetrofitClient.create(ApiService.class).getContentList(map).enqueue(new Callback<DataListResponse>() {
            @Override
            public void onResponse(Call<DataListResponse> call, Response<DataListResponse> response) {
                // The thread check and the body are stored, and asserted after the wait rather
                // than inside the callback.
                onMainLooper.add(Looper.myLooper() == Looper.getMainLooper());
                replies.add(response.body());
            }

            @Override
            public void onFailure(Call<DataListResponse> call, Throwable t) {
                // Any transport or parse failure fails the test right away.
                fail(t.toString());
            }
        });
        waitUntil(() -> !replies.isEmpty());

        assertTrue(onMainLooper.get(0));
        assertEquals(1, replies.get(0).status);
        // The feed reply holds ten posts, and the first one carries a content id.
        assertEquals(10, replies.get(0).getData().size());
        assertNotNull(replies.get(0).getData().get(0).getContenId());
        List<String> received = server.received("contentList");
        // The server's last contentList record contains "menu":"index", so the criteria reached it
        // intact.
        assertTrue(received.get(received.size() - 1).contains("\"menu\":\"index\""));
    }
}
