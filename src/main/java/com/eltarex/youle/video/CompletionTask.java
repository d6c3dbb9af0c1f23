package com.eltarex.youle.video;

import cn.jzvd.q;

/**
 * Checks q.c() when run, because it may differ from post time.
 */
class CompletionTask implements Runnable {
    private final VideoMediaInterface player;

    CompletionTask(VideoMediaInterface player) {
        this.player = player;
    }

    @Override
    public void run() {
        if (q.c() != null) {
            q.c().n();
        }
    }
}
