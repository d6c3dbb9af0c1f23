/*
 * Receives ShareSDK share results for a ShareFrag: success closes its dialog and shows a toast, an
 * error is only logged, and cancellation is ignored.
 */
package com.eltarex.youle.share;

import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareActionListener implements PlatformActionListener {
    final ShareFrag frag;

    ShareActionListener(ShareFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // 分享成功
        frag.getDialog().dismiss();
        // The toast goes through runOnUiThread so it is shown on the main thread whichever thread
        // delivers this callback.
        frag.getActivity().runOnUiThread(new ShareSuccessToast(this));
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // 分享失败
        Log.e("TAG",String.valueOf(throwable.getMessage()));
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // 分享取消
    }
}
