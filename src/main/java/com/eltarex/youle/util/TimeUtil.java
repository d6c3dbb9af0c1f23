package com.eltarex.youle.util;

import java.util.Date;

/**
 * The request time "ctime" as DateUtil.DATE_TIME_DASH text, which DateUtil reads back. The four
 * names are the same call.
 */
public class TimeUtil {

    public static String getCurrentTime() {
        // A new Date on each call, formatted with DateUtil's shared DATE_TIME_DASH format.
        return DateUtil.DATE_TIME_DASH.format(new Date());
    }

    /**
     * Despite the name, this returns the same formatted text, not epoch millis.
     */
    public static String getTimestamp() {
        return getCurrentTime();
    }

    public static String currentTime() {
        return getCurrentTime();
    }

    public static String now() {
        return getCurrentTime();
    }
}
