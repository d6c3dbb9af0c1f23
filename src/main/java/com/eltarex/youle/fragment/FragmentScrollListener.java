/*
 * Watches the DetailFragment comment list for scroll events and does two jobs. It finishes a
 * requested jump by aligning the target row with the top of the list. While scrolling down, it
 * shrinks the video player into a tiny window once row 1 is first visible, and it closes that
 * window when scrolling up brings row 0 back. The fragment fields pendingScroll and
 * tinyWindowShown carry this state between events, and tinyWindowShown stops the open and close
 * calls from repeating.
 */
package com.eltarex.youle.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.LayoutManager;
import android.support.v7.widget.RecyclerView.OnScrollListener;

import com.orhanobut.logger.Logger;
import com.eltarex.youle.util.DensityUtils;
import com.eltarex.youle.util.ScreenUtil;

class FragmentScrollListener extends OnScrollListener {
    final DetailFragment fragment;

    FragmentScrollListener(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // pendingScroll is a one-shot request: the first scroll event clears it, whether or not
        // the target row can be aligned.
        if (fragment.pendingScroll) {
            fragment.pendingScroll = false;

            // n is the target's index among the attached child views, counted from the first
            // visible row. For example, target 5 with first visible 3 gives child 2, and scrolling
            // by that child's top moves it flush with the list top. A target that is not on screen
            // is left alone.
            int n = fragment.targetPosition - fragment.layoutManager.findFirstVisibleItemPosition();
            if (0 <= n && n < fragment.recyclerView.getChildCount()) {
                int top = fragment.recyclerView.getChildAt(n).getTop();
                fragment.recyclerView.scrollBy(0, top);
            }
        }

        // Only the scroll direction matters here; a dy of 0 skips both branches.
        if (dy > 0) {
            if (null == fragment.videoPlayer) {
                return;
            }

            LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof LinearLayoutManager) {
                int childCount = ((LinearLayoutManager) manager).getChildCount();
                int itemCount = ((LinearLayoutManager) manager).getItemCount();
                int firstVisible = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();

                // Once the header has scrolled away, shrink the player to a small window sized by the video's aspect ratio
                if (firstVisible == 1 && !fragment.tinyWindowShown) {
                    float height;

                    int width = ScreenUtil.getScreenWidth();
                    // A landscape video takes half the screen width, any other takes a third, and
                    // the height keeps the aspect ratio. For example, with a 1080 px screen and a
                    // 1920x1080 video, the width is 540 and the height is 540/1920*1080 = 303.75,
                    // cast to 303. A 720x1280 video gives 360 wide by 640 high. The screen width
                    // is divided as an int before the float cast.
                    if (fragment.entity.getHeight() < fragment.entity.getWidth()) {
                        height = (float) (width / 2) / fragment.entity.getWidth() * fragment.entity.getHeight();
                        width = width / 2;
                    } else {
                        height = (float) (width / 3) / fragment.entity.getWidth() * fragment.entity.getHeight();
                        width = width / 3;
                    }

                    // 65 dp is converted to pixels for this screen and passed along with the
                    // computed size.
                    fragment.videoPlayer.startTinyWindowAt(DensityUtils.dp2px(65.0F), width, (int) height);
                    fragment.tinyWindowShown = true;
                }
                Logger.d(childCount + "----- " + itemCount + " ----" + firstVisible);
            }
        } else if (dy < 0) {
            if (null == fragment.videoPlayer) {
                return;
            }

            LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof LinearLayoutManager) {
                int childCount = ((LinearLayoutManager) manager).getChildCount();
                int itemCount = ((LinearLayoutManager) manager).getItemCount();
                int firstVisible = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();

                // The flag is cleared before the close call, so if closeTinyWindow throws, the
                // exception is swallowed and the flag stays false.
                if (firstVisible == 0 && fragment.tinyWindowShown) {
                    fragment.tinyWindowShown = false;
                    try {
                        fragment.videoPlayer.closeTinyWindow();
                    } catch (Exception e) {}
                }
                Logger.d(childCount + "----- " + itemCount + " ----" + firstVisible);
            }
        }
    }
}
