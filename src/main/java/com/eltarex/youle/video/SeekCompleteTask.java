package com.eltarex.youle.video;

import cn.jzvd.JZVideoPlayerManager;

/**
 * Calls onSeekComplete() only if getCurrentJzvd() is non-null when the task runs.
 */
class SeekCompleteTask implements Runnable {
    private final VideoMediaInterface player;

    SeekCompleteTask(VideoMediaInterface player) {
        this.player = player;
    }

    @Override
    public void run() {
        if (JZVideoPlayerManager.getCurrentJzvd() != null) {
            JZVideoPlayerManager.getCurrentJzvd().onSeekComplete();
        }
    }
}
