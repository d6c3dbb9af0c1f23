package com.eltarex.youle.video;

import cn.jzvd.JZVideoPlayerManager;

/**
 * The task runs after the post, so getCurrentJzvd() may be null by then; it then does nothing.
 */
class AudioPreparedTask implements Runnable {
    private final VideoMediaInterface player;

    AudioPreparedTask(VideoMediaInterface player) {
        this.player = player;
    }

    @Override
    public void run() {
        if (JZVideoPlayerManager.getCurrentJzvd() != null) {
            JZVideoPlayerManager.getCurrentJzvd().onPrepared();
        }
    }
}
