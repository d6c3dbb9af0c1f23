package com.eltarex.youle.video;

import cn.jzvd.JZVideoPlayerManager;

/**
 * percent is passed through unchanged from onBufferingUpdate. It is skipped when getCurrentJzvd() is null at
 * run time.
 */
class BufferingTask implements Runnable {
    private final VideoMediaInterface player;
    private final int percent;

    BufferingTask(VideoMediaInterface player, int percent) {
        this.player = player;
        this.percent = percent;
    }

    @Override
    public void run() {
        if (JZVideoPlayerManager.getCurrentJzvd() != null) {
            JZVideoPlayerManager.getCurrentJzvd().setBufferProgress(percent);
        }
    }
}
