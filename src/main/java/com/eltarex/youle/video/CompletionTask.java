package com.eltarex.youle.video;

import cn.jzvd.JZVideoPlayerManager;

/**
 * Checks getCurrentJzvd() when run, because it may differ from post time.
 */
class CompletionTask implements Runnable {
    private final VideoMediaInterface player;

    CompletionTask(VideoMediaInterface player) {
        this.player = player;
    }

    @Override
    public void run() {
        if (JZVideoPlayerManager.getCurrentJzvd() != null) {
            JZVideoPlayerManager.getCurrentJzvd().onAutoCompletion();
        }
    }
}
