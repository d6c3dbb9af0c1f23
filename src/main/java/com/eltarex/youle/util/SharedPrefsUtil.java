/*
 * Static wrappers over the app's SharedPreferences, opened on each call by file name in private
 * mode from the BaseApplication instance. Getters fall back to "", false or the default passed in.
 * Writers use apply, so later reads see the new value at once while the disk write happens in the
 * background. Several helpers fix the file to "spInfo" and read keys such as "imei", "userID" and
 * "channelid".
 */
package com.eltarex.youle.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.eltarex.youle.base.BaseApplication;

/**
 * 存储
 */
public class SharedPrefsUtil {

    private static int mode = Context.MODE_PRIVATE;

    /**
     * @param fileName 文件名字
     */
    public static String getString2(String fileName, String key) {
        return getStringWithDefault(fileName, key, "");
    }

    public static String getStringWithDefault(String fileName, String key, String def) {
        // Throws ClassCastException if the key holds a value that is not a string.
        return BaseApplication.getInstance().getSharedPreferences(fileName, mode).getString(key, def);
    }

    public static int getInt2(String fileName, String key, int intDefult) {
        return BaseApplication.getInstance().getSharedPreferences(fileName, mode).getInt(key, intDefult);
    }

    public static boolean getBoolean2(String fileName, String key) {
        return getBooleanWithDefault(fileName, key, false);
    }

    /**
     * The Boolean default is unboxed, so passing null throws a NullPointerException.
     */
    public static boolean getBooleanWithDefault(String fileName, String key, Boolean booleanaDefult) {
        return BaseApplication.getInstance().getSharedPreferences(fileName, mode).getBoolean(key, booleanaDefult);
    }


    public static void putString2(String fileName, String key, String value) {
        BaseApplication.getInstance().getSharedPreferences(fileName, mode).edit().putString(key, value).apply();
    }

    public static void putBoolean2(String fileName, String key, Boolean value) {
        BaseApplication.getInstance().getSharedPreferences(fileName, mode).edit().putBoolean(key, value).apply();
    }

    public static void putInt2(String fileName, String key, int value) {
        BaseApplication.getInstance().getSharedPreferences(fileName, mode).edit().putInt(key, value).apply();
    }

    /**
     * Same as getString2, returning "" for a missing key.
     */
    public static String getString(String fileName, String key) {
        return getString2(fileName, key);
    }

    /**
     * Same as putString2. Overload resolution picks the boolean version below when a boolean is
     * passed.
     */
    public static void put(String fileName, String key, String value) {
        putString2(fileName, key, value);
    }

    /**
     * Stored as a boolean, so getBoolean2 reads it back.
     */
    public static void put(String fileName, String key, boolean value) {
        putBoolean2(fileName, key, value);
    }

    public static String getImei() {
        return getString2("spInfo", "imei");
    }

    public static String getUserId() {//userID
        return getString2("spInfo", "userID");
    }

    public static String getChannelId() {//channelid
        return getString2("spInfo", "channelid");
    }

    /**
     * 清空登录状态
     */
    public static void clearLogin() {
        // With "islogin" removed, UserUtil.isLoggedIn falls back to false.
        removeKey("spInfo", "islogin");
    }

    /**
     * When the key is absent, no edit is made and no write is scheduled.
     */
    public static void removeKey(String fileName, String key) {
        SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(fileName, mode);
        if (sp.contains(key)) {
            sp.edit().remove(key).apply();
        }
    }

}
