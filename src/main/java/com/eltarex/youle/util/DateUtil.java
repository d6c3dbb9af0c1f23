/*
 * Holds shared SimpleDateFormat patterns as constants and turns "yyyy-MM-dd HH:mm" timestamps into
 * relative wording. formatRelativeTime parses the input with its own formatter and measures the
 * gap to the current clock. From that gap it picks "刚刚", minutes, hours, or the formatted absolute
 * time.
 */
package com.eltarex.youle.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * desc   : 日期相关帮助类
 */
public class DateUtil {

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static final SimpleDateFormat DATE_TIME_DASH
            = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * yyyy/MM/dd HH:mm:ss
     */
    public static final SimpleDateFormat DATE_TIME_SLASH
            = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

    /**
     * yyyy.MM.dd HH:mm:ss
     */
    public static final SimpleDateFormat DATE_TIME_DOT
            = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");

    /**
     * yyyyMMdd-HH:mm:ss
     */
    public static final SimpleDateFormat DATE_TIME_DASH_COMPACT
            = new SimpleDateFormat("yyyyMMdd-HH:mm:ss");

    /**
     * yyyyMMddHHmmss
     */
    public static final SimpleDateFormat DATE_TIME_COMPACT
            = new SimpleDateFormat("yyyyMMddHHmmss");

    /**
     * yyMMddHHmmss
     */
    public static final SimpleDateFormat SHORT_DATE_TIME_COMPACT
            = new SimpleDateFormat("yyMMddHHmmss");

    /**
     * yyyyMMdd HH:mm:ss
     */
    public static final SimpleDateFormat DATE_TIME_COMPACT_SPACE
            = new SimpleDateFormat("yyyyMMdd HH:mm:ss");

    /**
     * yyyy-MM-dd
     */
    public static final SimpleDateFormat DATE_DASH
            = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * yyyy/MM/dd
     */
    public static final SimpleDateFormat DATE_SLASH
            = new SimpleDateFormat("yyyy/MM/dd");

    /**
     * yyyy.MM.dd
     */
    public static final SimpleDateFormat DATE_DOT
            = new SimpleDateFormat("yyyy.MM.dd");

    /**
     * yy-MM-dd
     */
    public static final SimpleDateFormat SHORT_DATE_DASH
            = new SimpleDateFormat("yy-MM-dd");

    /**
     * yy/MM/dd
     */
    public static final SimpleDateFormat SHORT_DATE_SLASH
            = new SimpleDateFormat("yy/MM/dd");

    /**
     * yy.MM.dd
     */
    public static final SimpleDateFormat SHORT_DATE_DOT
            = new SimpleDateFormat("yy.MM.dd");

    /**
     * yyyyMMdd
     */
    public static final SimpleDateFormat DATE_COMPACT
            = new SimpleDateFormat("yyyyMMdd");

    /**
     * HH:mm:ss
     */
    public static final SimpleDateFormat TIME_COLON
            = new SimpleDateFormat("HH:mm:ss");

    /**
     * HHmmss
     */
    public static final SimpleDateFormat TIME_COMPACT
            = new SimpleDateFormat("HHmmss");

    /**
     * MM-dd HH:mm
     */
    public static final SimpleDateFormat MONTH_DAY_TIME
            = new SimpleDateFormat("MM-dd HH:mm");

    /**
     * 将 yyyy-MM-dd HH:mm 格式的时间转为相对时间，如"刚刚"、"5分钟前"，超过一天显示原格式
     */
    public static String formatRelativeTime(String timestamp) {
        if (TextUtils.isEmpty(timestamp)) {
            return "";
        }

        // A local formatter is used because none of the constants has this minute-precision
        // pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        Date date = null;
        try {
            // parse reads from the start of the text and ignores anything left over, so a value
            // with a seconds field appended still parses, with the seconds dropped.
            date = sdf.parse(timestamp);
        } catch (Exception e) {
            // An unparseable timestamp is treated as the current time, so it yields "刚刚" rather
            // than an error.
            date = new Date();
        }

        // 获取当前的毫秒时间，减去之前的毫秒时间差，如果小于1分钟显示"刚刚"否则显示"xxx分钟之前"
        long delta = System.currentTimeMillis() - date.getTime();
        // A negative delta, meaning a timestamp in the future, skips every branch and falls
        // through to the absolute format.
        if (delta >= 0) {
            if (delta < 1000 * 60L) {
                return "刚刚";
            } else if (delta >= 1000 * 60L && delta < 1000 * 60L * 60L) {
                // Integer division floors the result: 150000 ms gives "2分钟前", and 59 minutes 59
                // seconds still gives "59分钟前".
                return delta / (1000 * 60L) + "分钟前";
            } else if (delta >= 1000 * 60L * 60L && delta < 1000 * 60L * 60L * 24L) {
                // Likewise, anything from 7200000 ms (2 hours) up to just under 3 hours gives
                // "2小时前".
                return delta / (1000 * 60L * 60L) + "小时前";
            } else if (delta >= 1000 * 60L * 60L * 24L) {
                // From 24 hours on, the time is re-formatted from the parsed Date, so any trailing
                // text in the input is dropped.
                return sdf.format(date);
            }
        }
        return sdf.format(date);
    }

}
