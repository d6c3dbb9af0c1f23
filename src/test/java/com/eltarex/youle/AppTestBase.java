package com.eltarex.youle;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.eltarex.youle.util.SharedPrefsUtil;

import cn.jzvd.JZVideoPlayer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.concurrent.Callable;

import stubserver.ApiServer;

/** Runs the app in Robolectric against one stand-in server for the whole run. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static ApiServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("youle.api.url", server.baseUrl());
        }
    }

    /** The player's state is static: a video left playing would be completed in the next test's app. */
    @After
    public void releasePlayers() {
        JZVideoPlayer.releaseAllVideos();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (network replies arrive on it). */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** Stores a login the way the phone login's callback does. */
    protected static void loggedInAs(String userId) {
        SharedPrefsUtil.put("spInfo", "userID", userId);
        SharedPrefsUtil.put("spInfo", "islogin", true);
    }

    /** Posts plain JSON to the server as its form field "data", as another device would. */
    protected static JsonObject apiCall(String endpoint, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + endpoint + ".jhtml").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("data=" + URLEncoder.encode(json, "UTF-8")).getBytes("UTF-8"));
        }
        try (InputStream in = c.getInputStream()) {
            return new JsonParser().parse(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    /** Logs a phone in on the server (signing it up the first time) and returns its user id. */
    protected static String newUser(String phone) throws Exception {
        apiCall("getCode", "{\"phoneNumber\":\"" + phone + "\"}");
        return apiCall("youleLogin", "{\"phoneNumber\":\"" + phone + "\",\"loginType\":\"phone\",\"code\":\""
                + server.smsCode(phone) + "\"}").getAsJsonObject("user").get("userid").getAsString();
    }
}
