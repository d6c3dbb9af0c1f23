package com.eltarex.youle.video;

import cn.jzvd.JZVideoPlayerManager;

/**
 * Checks getCurrentJzvd() again at run time and skips onVideoSizeChanged() if it is null.
 */
class VideoSizeTask implements Runnable {
    private final VideoMediaInterface player;

    VideoSizeTask(VideoMediaInterface player) {
        this.player = player;
    }

    @Override
    public void run() {
        if (JZVideoPlayerManager.getCurrentJzvd() != null) {
            JZVideoPlayerManager.getCurrentJzvd().onVideoSizeChanged();
        }
    }
}
