package com.eltarex.youle.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Status bar colour (Android 5+) and dark status-bar icons for light bars (Android 6+).
 */
public class StatusBarUtil {

    public static void setColor(Activity activity, int color) {
        // Alpha 0 is passed on to the jaeger library.
        setColor(activity, color, 0);
    }

    public static void setColor(Activity activity, int color, int alpha) {
        // Below Android 5 nothing happens and the bar keeps its colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            com.jaeger.library.StatusBarUtil.setColor(activity, color, alpha);
        }
    }

    /**
     * Dark status-bar icons. type 3 is the Android 6 system flag, the only mode the app uses;
     * apply, setup and StatusBarHelper.init are the same call.
     */
    public static void setStatusBarMode(Activity activity, int type) {
        View decorView = activity.getWindow().getDecorView();
        // type is not read. The flag is ORed in, so system UI flags already set stay set.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void apply(Activity activity) {
        setStatusBarMode(activity, 3);
    }

    public static void setup(Activity activity) {
        setStatusBarMode(activity, 3);
    }
}
