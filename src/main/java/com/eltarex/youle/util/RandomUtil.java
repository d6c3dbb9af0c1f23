/*
 * Builds random strings from 62 letters and digits using one shared java.util.Random.
 * getRandomString is the same call.
 */
package com.eltarex.youle.util;

import java.util.Random;

public class RandomUtil {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final Random random = new Random();

    /**
     * length random letters and digits.
     */
    public static String randomString(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // nextInt(62) picks an index from 0 to 61. A length of 0 or less gives "".
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    public static String getRandomString(int length) {
        return randomString(length);
    }
}
