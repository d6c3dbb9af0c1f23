/*
 * Auto-starts a GIF. It is posted one second after scrolling stops and checks idle again, since
 * any scroll in between clears it. If idle still holds, it clicks the start_gif view of the row at
 * gifPosition, provided that view is found.
 */
package com.eltarex.youle.fragment.home;

import android.widget.TextView;

import com.nq.nh.R;

class ClickGifRunnable implements Runnable {
    final RecommendScrollListener scrollListener;
    ClickGifRunnable(RecommendScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
    @Override
    public void run() {
        if (scrollListener.fragment.idle) {
            TextView start_gif = (TextView) scrollListener.fragment.adapter.getViewByPosition(
                    scrollListener.fragment.recyclerView, scrollListener.fragment.gifPosition, R.id.start_gif);
            if (start_gif != null) {
                start_gif.performClick();
            }
        }
    }
}
