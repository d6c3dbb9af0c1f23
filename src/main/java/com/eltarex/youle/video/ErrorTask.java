package com.eltarex.youle.video;

import cn.jzvd.q;

/**
 * Passes what and extra through unchanged and does nothing if q.c() is null at run time.
 */
class ErrorTask implements Runnable {
    private final VideoMediaInterface player;
    private final int what;
    private final int extra;

    ErrorTask(VideoMediaInterface player, int what, int extra) {
        this.player = player;
        this.what = what;
        this.extra = extra;
    }

    @Override
    public void run() {
        if (q.c() != null) {
            q.c().b(what, extra);
        }
    }
}
