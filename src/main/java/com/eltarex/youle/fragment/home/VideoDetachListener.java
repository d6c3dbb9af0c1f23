/*
 * Stops playback when the playing video scrolls away. Whenever a feed row leaves the window, it
 * looks for a video player in that row. If that player's sources include the media manager's
 * current source, it releases all video players; rows without a player give null and are ignored.
 */
package com.eltarex.youle.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;

import com.nq.nh.R;

class VideoDetachListener implements RecyclerView.OnChildAttachStateChangeListener {
    final HomeRecommendFragment fragment;

    VideoDetachListener(HomeRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {

    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        //正在播放的视频滑出屏幕时释放播放器
        JZVideoPlayer jzvdStd = (JZVideoPlayer) view.findViewById(R.id.videoplayer);
        if (jzvdStd != null && JZUtils.dataSourceObjectsContainsUri(jzvdStd.dataSourceObjects, JZMediaManager.getCurrentDataSource())) {
            JZVideoPlayer.releaseAllVideos();
        }
    }
}
