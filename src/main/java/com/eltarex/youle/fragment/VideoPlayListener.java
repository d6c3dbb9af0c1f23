/*
 * Reports a "play" action through DetailFragment.reportAction each time onPlay is called.
 */
package com.eltarex.youle.fragment;

import com.eltarex.youle.video.PlayCallback;

class VideoPlayListener implements PlayCallback {
    final DetailFragment fragment;

    VideoPlayListener(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlay() {
        fragment.reportAction("play");
    }

}
