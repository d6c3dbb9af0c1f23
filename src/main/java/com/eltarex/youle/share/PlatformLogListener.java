/*
 * Logs the outcome of ShareSDK platform actions. Each callback checks
 * PlatformShareHelper.shareMode to word its log line as a login or a share result, so that shared
 * static must hold the right value before the action starts. On a completed login, it also logs
 * the user id, name and icon from the platform's stored account data.
 */
package com.eltarex.youle.share;

import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * 分享或登录的状态回调
 */
final class PlatformLogListener implements PlatformActionListener {

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        //成功回调
        if (PlatformShareHelper.shareMode.equals("login")) {
            Log.e("onComplete", "登录成功");
            Log.e("openid", platform.getDb().getUserId());
            Log.e("username", platform.getDb().getUserName());
            Log.e("username", platform.getDb().getUserIcon());
        } else {
            Log.e("onComplete", "分享成功");
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // The throwable is logged here without context, then again below with a login or share
        // label.
        Log.e("onError", "" + throwable.toString());
        //失败回调
        if (PlatformShareHelper.shareMode.equals("login")) {
            Log.e("onError", "登录失败" + throwable.toString());
        } else {
            Log.e("onError", "分享失败" + throwable.toString());
        }

    }

    @Override
    public void onCancel(Platform platform, int i) {
        //取消回调
        if (PlatformShareHelper.shareMode.equals("login")) {
            Log.e("onCancel", "登录取消");
        } else {
            Log.e("onCancel", "分享取消");
        }
    }
}
