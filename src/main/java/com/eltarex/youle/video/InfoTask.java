package com.eltarex.youle.video;

import cn.jzvd.q;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Rendering start goes to f() instead of a(what, extra), so a() never receives that code. It does
 * nothing if q.c() is null.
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
        if (q.c() != null) {
            if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                q.c().f();
            } else {
                q.c().a(what, extra);
            }
        }
    }
}
