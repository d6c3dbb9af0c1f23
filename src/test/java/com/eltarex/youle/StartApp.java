/*
 * Drives one Robolectric run through the real screen sequence. SplashActivity is set up and given
 * time, granted whatever it asked for, and the intent it started is used to build MainActivity.
 * settle passes wall-clock time while repeatedly idling the main looper, so replies from the local
 * server are delivered. screenshot renders an activity's decor view into a file under SCREENS.
 */
package com.eltarex.youle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the program (not a test): the stand-in server (AppTestBase), then the launcher through to the main
 * screen, writing a PNG of each screen to target/screens. Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestBase {
    /**
     * Absolute, so the printed path is complete whatever the working directory is.
     */
    static final File SCREENS = new File("target/screens").getAbsoluteFile();

    static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(10);
        }
    }

    static void screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The bitmap matches the decor's laid-out size: 360 dp at xhdpi's density of 2 is 720 px
        // wide. Native graphics mode makes the drawing produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        FileOutputStream out = new FileOutputStream(new File(SCREENS, name));
        // PNG is lossless, so the quality value of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    @Test
    public void start() throws Exception {
        SCREENS.mkdirs();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle(2000);
        screenshot(splash, "01-splash.png");
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        // A null result means the splash requested no permissions, and the grant step is skipped.
        if (asked != null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            // Grants are recorded on the application first, so later permission checks agree with
            // the result. Each entry of the zero-filled array is 0, which is
            // PackageManager.PERMISSION_GRANTED.
            splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    new int[asked.requestedPermissions.length]);
        }
        settle(1000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Whatever screen the splash started last is built next, under the MainActivity class.
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle(4000);
        screenshot(main, "02-main.png");
        System.out.println("Screens written to " + SCREENS);
    }
}
