package com.eltarex.youle.adapter;

import com.eltarex.youle.bean.DataListEntity;
import com.eltarex.youle.video.PlayCallback;

/**
 * Reports a "play" action for the row each time its playback starts.
 */
class PlayClickListener implements PlayCallback {
    final MultipleItemQuickAdapter adapter;
    final DataListEntity entity;

    PlayClickListener(MultipleItemQuickAdapter adapter, DataListEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onPlay() {
        // Runs on every playback start, so each replay sends another "play" behavior.
        adapter.postBehavior(entity, "play");
    }
}
