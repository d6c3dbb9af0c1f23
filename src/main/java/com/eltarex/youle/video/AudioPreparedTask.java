package com.eltarex.youle.video;

import cn.jzvd.q;

/**
 * The task runs after the post, so q.c() may be null by then; it then does nothing.
 */
class AudioPreparedTask implements Runnable {
    private final VideoMediaInterface player;

    AudioPreparedTask(VideoMediaInterface player) {
        this.player = player;
    }

    @Override
    public void run() {
        if (q.c() != null) {
            q.c().f();
        }
    }
}
