/*
 * Releases inline video playback when a row holding a player is detached from the RecyclerView in
 * CollectAndPostFragment. Rows without a videoplayer view are ignored.
 */
package com.eltarex.youle.fragment.mine;

import android.content.res.Configuration;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.nq.nh.R;
import com.orhanobut.logger.Logger;

class VideoDetachListener implements RecyclerView.OnChildAttachStateChangeListener {
    final CollectAndPostFragment fragment;

    VideoDetachListener(CollectAndPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        // findViewById returns null for rows whose layout has no player, so those rows are
        // skipped.
        JZVideoPlayerStandard jzVideoPlayerStandard = (JZVideoPlayerStandard) view.findViewById(R.id.videoplayer);
        if (jzVideoPlayerStandard != null) {
            Logger.d("-------------", jzVideoPlayerStandard.currentState + "");
            // release the players when this item's player is playing, failed or complete while in portrait
            if (jzVideoPlayerStandard.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING || jzVideoPlayerStandard.currentState == JZVideoPlayer.CURRENT_STATE_ERROR || jzVideoPlayerStandard.currentState == JZVideoPlayer.CURRENT_STATE_AUTO_COMPLETE) {
                // In landscape the detach is ignored and playback keeps running.
                if (fragment.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    jzVideoPlayerStandard.setSystemUiVisibility(6);
                    // This call is static and is not tied to this row's player.
                    JZVideoPlayer.releaseAllVideos();
                }
            }
        }
    }
}
