package com.eltarex.youle.video;

import cn.jzvd.q;

/**
 * Checks q.c() again at run time and skips u() if it is null.
 */
class VideoSizeTask implements Runnable {
    private final VideoMediaInterface player;

    VideoSizeTask(VideoMediaInterface player) {
        this.player = player;
    }

    @Override
    public void run() {
        if (q.c() != null) {
            q.c().u();
        }
    }
}
