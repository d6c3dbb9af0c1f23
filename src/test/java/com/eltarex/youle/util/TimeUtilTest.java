/*
 * Checks that TimeUtil's time strings parse with DateUtil.DATE_TIME_DASH and read as just now.
 */
package com.eltarex.youle.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TimeUtilTest {

    @Test
    public void requestTimeIsReadBackByDateUtil() throws Exception {
        String now = TimeUtil.getCurrentTime();
        long parsed = DateUtil.DATE_TIME_DASH.parse(now).getTime();
        // The two-second margin covers the lost milliseconds and the clock moving on.
        assertTrue(Math.abs(System.currentTimeMillis() - parsed) < 2000);
        assertEquals("刚刚", DateUtil.formatRelativeTime(TimeUtil.now()));
    }
}
