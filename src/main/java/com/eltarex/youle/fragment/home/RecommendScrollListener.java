/*
 * Tracks scrolling of the feed for two jobs. It pauses Glide image requests while the list moves
 * and resumes them when it stops. It also drives GIF auto-play: it keeps the fragment's idle flag
 * and gifPosition current and schedules ClickGifRunnable each time scrolling becomes idle. Those
 * two fields live on the fragment and are shared with ClickGifRunnable, which reads them one
 * second later.
 */
package com.eltarex.youle.fragment.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;

class RecommendScrollListener extends RecyclerView.OnScrollListener {
    final HomeRecommendFragment fragment;

    RecommendScrollListener(HomeRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.idle = true;
            // Each idle transition posts one more runnable; whether it acts depends on idle at the
            // moment it runs, not now.
            fragment.handler.postDelayed(new ClickGifRunnable(this), 1000);
        } else {
            fragment.idle = false;
        }
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:         // The RecyclerView is not currently scrolling.
                try {
                    // getContext is null once the fragment is detached, and Glide.with needs a
                    // real context, so request control is skipped in that case.
                    if (fragment.getContext() != null) {
                        Glide.with(fragment.getContext()).resumeRequests();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:    // The RecyclerView is currently being dragged by outside input such as user touch input.
                try {
                    if (fragment.getContext() != null) {
                        Glide.with(fragment.getContext()).pauseRequests();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:     // The RecyclerView is currently animating to a final position while not under outside control.
                try {
                    if (fragment.getContext() != null) {
                        Glide.with(fragment.getContext()).pauseRequests();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            //找到可见范围内第一个GIF条目
            LinearLayoutManager layoutManager = (LinearLayoutManager) manager;

            int first = layoutManager.findFirstVisibleItemPosition();
            int last = layoutManager.findLastVisibleItemPosition();

            // Picks the first visible row of item type 5 and skips indexes beyond dataList; when
            // none match, gifPosition keeps its previous value.
            for (int i = first; i <= last; i++) {
                if (fragment.dataList!= null && fragment.dataList.size() > i) {
                    if (fragment.dataList.get(i).getItemType() ==5) {
                        fragment.gifPosition = i;
                        break;
                    }
                }
            }

            // Any scroll movement clears idle, so a runnable posted before the movement finds idle
            // false and clicks nothing.
            fragment.idle = false;
        }
    }
}
