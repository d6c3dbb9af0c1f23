/*
 * Checks PhoneNumberUtil's two validators: a mobile number needs exactly eleven digits, and a
 * nickname must be two to twenty word characters, Chinese ones included, with no spaces or
 * punctuation.
 */
package com.eltarex.youle.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PhoneNumberUtilTest {

    @Test
    public void acceptsOnlyElevenDigitMobileNumbers() {
        assertTrue(PhoneNumberUtil.isMobileNumber("13800138000"));
        assertTrue(PhoneNumberUtil.isMobileNumber("19912345678"));
        // The length and the leading 1 are right here, but a second digit of 2 is rejected while 3
        // and 9 pass.
        assertFalse(PhoneNumberUtil.isMobileNumber("12800138000"));
        assertFalse(PhoneNumberUtil.isMobileNumber("1380013800"));
        assertFalse(PhoneNumberUtil.isMobileNumber("138001380001"));
        assertFalse(PhoneNumberUtil.isMobileNumber("1380013800a"));
    }

    @Test
    public void nickNamesAreTwoToTwentyWordCharacters() {
        assertTrue(PhoneNumberUtil.isValidNickName("有乐"));
        assertTrue(PhoneNumberUtil.isValidNickName("user_01"));
        // Twenty characters is the longest nickname accepted.
        assertTrue(PhoneNumberUtil.isValidNickName("12345678901234567890"));
        assertFalse(PhoneNumberUtil.isValidNickName("a"));
        assertFalse(PhoneNumberUtil.isValidNickName("123456789012345678901"));
        assertFalse(PhoneNumberUtil.isValidNickName("a b"));
        assertFalse(PhoneNumberUtil.isValidNickName("好!"));
    }
}
