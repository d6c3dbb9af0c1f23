/*
 * Builds a ShareHelper for one feed item, chooses its image and title by content type, and opens
 * the share dialog.
 */
package com.eltarex.youle.util;

import android.content.Context;

import com.eltarex.youle.bean.DataListEntity;
import com.eltarex.youle.share.ShareHelper;

public class ShareLauncher {
    public static void shareContent(Context context, DataListEntity dataListEntity) {
        ShareHelper share = new ShareHelper(context);
        share.setContentId(dataListEntity.getContenId());
        share.setContentType(dataListEntity.getContentType());
        String title = dataListEntity.getTitle();
        // An empty title gets a fixed fallback caption. Funny-text items ignore it and use their
        // text instead.
        if (StringUtil.isEmpty(title)) {
            title = "好东西决不私藏，分享给大家，一起开心";
        }
        // Type strings are matched exactly, with "vedio" spelled as it is. An unmatched type
        // leaves the image and title unset before the dialog opens.
        if (dataListEntity.getContentType().equals("vedio")) {
            share.setImageUrl(dataListEntity.getImg());
            share.setTitle(title);
        } else if (dataListEntity.getContentType().equals("image")) {
            // Image items share their content URL itself as the picture.
            share.setImageUrl(dataListEntity.getUrl());
            share.setTitle(title);
        } else if (dataListEntity.getContentType().equals("funnyText")) {
            share.setImageUrl("");
            share.setTitle(dataListEntity.getFunnyText());
        }
        share.showShareDialog();
    }
}
