/*
 * Applies StatusBarUtil's dark-icon mode 3 to an activity.
 */
package com.eltarex.youle.util;

import android.app.Activity;

public class StatusBarHelper {

    public static void init(Activity activity) {
        StatusBarUtil.setStatusBarMode(activity, 3);
    }
}
