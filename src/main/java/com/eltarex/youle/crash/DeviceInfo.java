package com.eltarex.youle.crash;

import android.os.Build;

/**
 * The device lines sent with activation and crash reports.
 */
public class DeviceInfo {

    /**
     * Read from Build on each call; nothing is cached.
     */
    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
