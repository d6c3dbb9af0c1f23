package com.eltarex.youle.util;

import android.content.Context;

/**
 * Holds the application context for helpers that get no Context passed in.
 */
public class AppContext {
    /**
     * One static reference for the process; calling init again replaces it.
     */
    private static Context context;

    /**
     * Called once from BaseApplication.onCreate; getContext returns null before that.
     */
    public static void init(Context context) {
        AppContext.context = context;
    }

    public static Context getContext() {
        return context;
    }
}
