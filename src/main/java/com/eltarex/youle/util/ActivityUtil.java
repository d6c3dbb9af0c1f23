package com.eltarex.youle.util;

import android.content.Context;
import android.content.Intent;

public class ActivityUtil {

    /**
     * Starts the activity from the application context, so it opens in a new task.
     */
    public static void startActivity(Class<?> cls) {
        // Needs AppContext.init to have run. The NEW_TASK flag is required when starting an
        // activity from a non-Activity context.
        Context context = AppContext.getContext();
        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
