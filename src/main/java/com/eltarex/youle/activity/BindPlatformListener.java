/*
 * Takes the result of a ShareSDK platform login started from BindActivity and hands the platform
 * account over to it. On completion it copies the user id, user name and user icon from the
 * platform's stored data into the activity's userId, nickName and avatar fields, then calls
 * bindAccount. Cancellation and errors are only logged and leave those fields untouched.
 */
package com.eltarex.youle.activity;

import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class BindPlatformListener implements PlatformActionListener {
    final BindActivity bindActivity;

    BindPlatformListener(BindActivity bindActivity) {
        this.bindActivity = bindActivity;
    }

    @Override
    public void onCancel(Platform platform, int action) {
        Log.e("onCancel", "登录取消");
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        Log.e("onComplete", "登录成功");

        Log.e("openid", platform.getDb().getUserId());
        Log.e("username", platform.getDb().getUserName());
        Log.e("username", platform.getDb().getUserIcon());

        bindActivity.userId = platform.getDb().getUserId();
        bindActivity.nickName = platform.getDb().getUserName();
        bindActivity.avatar = platform.getDb().getUserIcon();

        // Runs only after all three fields are assigned, so any read of them during bindAccount
        // sees this login's account.
        bindActivity.bindAccount();
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        Log.e("onError", "" + throwable.toString());
        Log.e("onError", "登录失败" + throwable.toString());
    }
}
