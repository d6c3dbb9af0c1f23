/*
 * Runnable that shows a short success toast on the activity of the listener's fragment.
 */
package com.eltarex.youle.share;

import android.widget.Toast;

class ShareSuccessToast implements Runnable{

    final ShareActionListener listener;

    ShareSuccessToast(ShareActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Toast.makeText(listener.frag.getActivity(),"分享成功！",Toast.LENGTH_SHORT).show();
    }
}
