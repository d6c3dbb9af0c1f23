/*
 * Tests for app start-up. An ad splash asks for permissions and, once they are granted, opens the
 * main screen, writes ad_frequency and sends activateApp only once across two starts. A plain
 * splash opens the main screen after its 2000 ms delay. A crash on any thread is written to
 * crash.txt, and the next splash start sends it as an "error" request and deletes the file. Server
 * request counts are taken first and compared as differences.
 */
package com.eltarex.youle.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.eltarex.youle.AppTestBase;
import com.eltarex.youle.MainActivity;
import com.eltarex.youle.SplashActivity;
import com.eltarex.youle.util.SharedPrefsUtil;
import com.nq.nh.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.Duration;

public class StartJobsTest extends AppTestBase {
    @Test
    public void adSplashReachesMainWithFeedAndActivatesOnce() throws Exception {
        int activations = server.received("activateApp").size();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash asks for permissions on its own. The request is granted in the shadow
        // application, and then the result is delivered by hand.
        waitUntil(() -> shadowOf(splash).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[asked.requestedPermissions.length]);
        idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(10, SharedPrefsUtil.getInt2("spInfo", "ad_frequency", -1));

        // The main screen is built from the intent the splash queued, not from a fresh one.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Four children in the bottom indicator, one per tab.
        assertEquals(4, ((ViewGroup) main.findViewById(R.id.alphaIndicator)).getChildCount());
        waitUntil(() -> texts(main.getWindow().getDecorView()).contains("同事问我周末干嘛了"));
        waitUntil(() -> SharedPrefsUtil.getBoolean2("spInfo", "activate"));
        // The "activate" pref is set together with exactly one activateApp request.
        assertEquals(activations + 1, server.received("activateApp").size());

        // A second main screen is started. Its new contentList request shows it has run, and
        // activateApp must not be sent again.
        int feeds = server.received("contentList").size();
        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> server.received("contentList").size() > feeds);
        assertEquals(activations + 1, server.received("activateApp").size());
    }

    @Test
    public void plainSplashOpensMainAfterItsDelay() {
        com.eltarex.youle.activity.SplashActivity splash =
                Robolectric.buildActivity(com.eltarex.youle.activity.SplashActivity.class).setup().get();
        // Nothing is started before the main looper's clock moves. idleFor then runs the delayed
        // task that opens the main screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void crashIsKeptAndSentAtNextStart() throws Exception {
        // A splash is started before the crash. The crash.txt check below depends on what this
        // start sets up.
        Robolectric.buildActivity(com.eltarex.youle.activity.SplashActivity.class).setup();
        Thread crashing = new Thread(new Runnable() {
            @Override
            public void run() {
                throw new IllegalStateException("start-job crash");
            }
        });
        crashing.start();
        // join() makes sure the thread's uncaught exception has been handled before the file is
        // checked.
        crashing.join();
        File report = new File(RuntimeEnvironment.getApplication().getFilesDir(), "crash.txt");
        assertTrue(report.exists());

        int errors = server.received("error").size();
        Robolectric.buildActivity(com.eltarex.youle.activity.SplashActivity.class).setup();
        waitUntil(() -> server.received("error").size() > errors);
        // The request is read at the baseline index and must carry the crash message. The file is
        // removed once it has been sent.
        assertTrue(server.received("error").get(errors).contains("start-job crash"));
        waitUntil(() -> !report.exists());
    }
}
