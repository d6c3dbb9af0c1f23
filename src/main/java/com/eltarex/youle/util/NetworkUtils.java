/*
 * Checks connectivity in two ways. isNetworkConnected asks ConnectivityManager whether the active
 * network is available, returning false for a null context or no active network. isAvailableByPing
 * runs one ping through CommandRunner and treats exit code 0 as reachable.
 */
package com.eltarex.youle.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * 网络正常与否检测
 */

public final class NetworkUtils {

    public static boolean isNetworkAvailable() {
        return isAvailableByPing(null);
    }

    /**
     * 判断网络是否连接
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null) {
                return info.isAvailable();
            }
        }
        return false;
    }


    /**
     * 使用PING命令检测网络是否可用
     */
    public static boolean isAvailableByPing(String ip) {
        // Default target, used when ip is null or empty; a non-empty ip replaces it.
        String currentIp = "223.5.5.5";
        if (ip != null && ip.length() > 0) {
            currentIp = ip;
        }
        // "-c 1" sends a single packet, so losing that one packet reports the network as
        // unavailable.
        String cmd = String.format("ping -c 1 %s", currentIp);
        CommandResult result = CommandRunner.execCmd(cmd, false);
        // The success and error output are only logged; the result depends on the exit code alone.
        boolean ret = result.result == 0;
        if (result.errorMsg != null) {
            Log.d("NetworkUtils", "isAvailableByPing() called" + result.errorMsg);
        }
        if (result.successMsg != null) {
            Log.d("NetworkUtils", "isAvailableByPing() called" + result.successMsg);
        }
        return ret;
    }
}
