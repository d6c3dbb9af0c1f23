package com.eltarex.youle.video;

/**
 * Called from CustomVideoPlayer.startVideo() after the superclass call, only when a listener is set.
 */
public interface PlayCallback {
    void onPlay();
}
