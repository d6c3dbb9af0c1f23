package com.eltarex.youle.video;

import cn.jzvd.q;

/**
 * Calls F() only if q.c() is non-null when the task runs.
 */
class SeekCompleteTask implements Runnable {
    private final VideoMediaInterface player;

    SeekCompleteTask(VideoMediaInterface player) {
        this.player = player;
    }

    @Override
    public void run() {
        if (q.c() != null) {
            q.c().F();
        }
    }
}
