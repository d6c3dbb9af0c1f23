/*
 * Adds one to a decimal integer string, so "41" gives "42". Any text that Integer.parseInt
 * rejects, including null, comes back unchanged.
 */
package com.eltarex.youle.util;

/**
 * desc   : 数字字符串加一，无法解析时原样返回
 */
public class CounterUtil {

    public static String incrementString(final String num) {
        int number;
        try {
            number = Integer.parseInt(num);
        } catch (final Exception e) {
            return num;
        }
        return String.valueOf(number + 1);
    }
}
