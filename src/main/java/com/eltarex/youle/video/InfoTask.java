package com.eltarex.youle.video;

import cn.jzvd.JZVideoPlayerManager;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Rendering start goes to onPrepared() instead of onInfo(what, extra), so onInfo() never gets that
 * code. It does nothing if getCurrentJzvd() is null.
 */
class InfoTask implements Runnable {
    private final VideoMediaInterface player;
    private final int what;
    private final int extra;

    InfoTask(VideoMediaInterface player, int what, int extra) {
        this.player = player;
        this.what = what;
        this.extra = extra;
    }

    @Override
    public void run() {
        if (JZVideoPlayerManager.getCurrentJzvd() != null) {
            if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                JZVideoPlayerManager.getCurrentJzvd().onPrepared();
            } else {
                JZVideoPlayerManager.getCurrentJzvd().onInfo(what, extra);
            }
        }
    }
}
