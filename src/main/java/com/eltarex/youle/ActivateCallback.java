package com.eltarex.youle;

import a.av;
import a.g;
import a.j;

import com.eltarex.youle.bean.ActivateAppResponse;
import com.eltarex.youle.util.SharedPrefsUtil;

/**
 * Marks activation as done on any HTTP response, including error status codes.
 */
class ActivateCallback implements j<ActivateAppResponse> {

    final MainActivity activity;

    ActivateCallback(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g<ActivateAppResponse> call, av<ActivateAppResponse> response) {
        SharedPrefsUtil.putBoolean2("spInfo", "activate", (Boolean) true);
        com.orhanobut.logger.d.a((Object) "激活成功");
    }

    /**
     * On failure the flag stays unset, so activation is retried on the next launch.
     */
    @Override
    public void a(g<ActivateAppResponse> call, Throwable t) {
    }
}
