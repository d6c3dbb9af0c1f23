package com.eltarex.youle.video;

import cn.jzvd.JZVideoPlayerManager;

/**
 * Passes what and extra through unchanged and does nothing if getCurrentJzvd() is null at run time.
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
        if (JZVideoPlayerManager.getCurrentJzvd() != null) {
            JZVideoPlayerManager.getCurrentJzvd().onError(what, extra);
        }
    }
}
