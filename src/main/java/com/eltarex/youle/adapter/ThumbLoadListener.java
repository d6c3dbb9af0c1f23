package com.eltarex.youle.adapter;

import com.eltarex.youle.video.CustomVideoPlayer;

/**
 * PictureLoadListener on the thumbnail of a video row.
 */
class ThumbLoadListener extends PictureLoadListener {

    ThumbLoadListener(MultipleItemQuickAdapter adapter, CustomVideoPlayer videoPlayer) {
        // The player's thumbnail view is the image the load goes into.
        super(adapter, videoPlayer.thumbImageView);
    }
}
