package com.eltarex.youle.fragment.mine;

import android.content.res.Configuration;
import android.support.v7.widget.ek;
import android.view.View;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.nq.nh.R;
import com.orhanobut.logger.d;

/**
 * Stops video playback when a list row holding a player leaves the screen.
 */
class VideoDetachListener implements ek {
    final CollectAndPostFragment fragment;

    VideoDetachListener(CollectAndPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(View view) {
    }

    @Override
    public void b(View view) {
        JZVideoPlayerStandard jzVideoPlayerStandard = (JZVideoPlayerStandard) view.findViewById(R.id.videoplayer);
        if (jzVideoPlayerStandard != null) {
            d.a("-------------", jzVideoPlayerStandard.m_2 + "");
            // release the players when this item's player is in state 3, 7 or 6 while in portrait
            if (jzVideoPlayerStandard.m_2 == 3 || jzVideoPlayerStandard.m_2 == 7 || jzVideoPlayerStandard.m_2 == 6) {
                // Only in portrait, so a row leaving during landscape playback is left alone.
                if (fragment.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    jzVideoPlayerStandard.setSystemUiVisibility(6);
                    JZVideoPlayer.a();
                }
            }
        }
    }
}
