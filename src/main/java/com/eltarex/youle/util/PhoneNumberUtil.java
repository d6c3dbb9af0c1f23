package com.eltarex.youle.util;

public class PhoneNumberUtil {

    /**
     * An 11-digit mainland mobile number: 1, then 3 to 9, then 9 digits.
     */
    public static boolean isMobileNumber(String number) {
        // matches() tests the whole string, so the anchors add nothing; a null number throws
        // NullPointerException.
        return number.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 2 to 20 characters, each a Chinese character, letter, digit or underscore.
     */
    public static boolean isValidNickName(String name) {
        return name.matches("^[\\u4e00-\\u9fa5A-Za-z0-9_]{2,20}$");
    }
}
