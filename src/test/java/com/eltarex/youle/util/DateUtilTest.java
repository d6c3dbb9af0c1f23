/*
 * Checks DateUtil.formatRelativeTime on strings made by formatting now minus an offset with
 * DATE_TIME_DASH, so the expected texts hold whatever the clock reads.
 */
package com.eltarex.youle.util;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;

public class DateUtilTest {

    private static String ago(long millis) {
        return DateUtil.DATE_TIME_DASH.format(new Date(System.currentTimeMillis() - millis));
    }

    @Test
    public void showsRecentTimesRelativeToNow() {
        assertEquals("", DateUtil.formatRelativeTime(""));
        assertEquals("刚刚", DateUtil.formatRelativeTime(ago(0)));
        assertEquals("5分钟前", DateUtil.formatRelativeTime(ago(5 * 60_000L)));
        // Three hours and two minutes still reads as three hours, so the partial hour is dropped.
        assertEquals("3小时前", DateUtil.formatRelativeTime(ago(3 * 3_600_000L + 120_000L)));
    }

    @Test
    public void showsOlderAndFutureTimesAsDateWithoutSeconds() {
        assertEquals("2018-03-01 08:09", DateUtil.formatRelativeTime("2018-03-01 08:09:59"));
        String future = DateUtil.DATE_TIME_DASH.format(new Date(System.currentTimeMillis() + 86_400_000L));
        // A time a day ahead shows as its first 16 characters, without the seconds, just as old
        // times do.
        assertEquals(future.substring(0, 16), DateUtil.formatRelativeTime(future));
    }
}
