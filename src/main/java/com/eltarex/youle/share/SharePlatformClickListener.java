/*
 * Starts a ShareSDK web-page share for whichever of the four platform rows in ShareFrag was
 * clicked. Each case builds fresh ShareParams from frag.shareContent and frag.shareUrl, fetches
 * the platform by its NAME, registers frag.actionListener for the result and calls share. Clicks
 * on any other view id do nothing.
 */
package com.eltarex.youle.share;

import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.nq.nh.R;

class SharePlatformClickListener implements View.OnClickListener {
    final ShareFrag frag;

    SharePlatformClickListener(ShareFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onClick(View view) {
        // Rows are told apart by view id, so the ids here must match those ShareFrag wires up in
        // onAttach.
        switch (view.getId()){
            case R.id.layout_share_wechat:
                // Every branch calls frag.shareContent.getContent() several times, so shareContent
                // must be non-null before any platform row is clicked.
                Platform.ShareParams wechat = new Platform.ShareParams();
                wechat.setShareType(Platform.SHARE_WEBPAGE);
                wechat.setTitle(frag.shareContent.getContent().getTitle());
                // Text is the content text followed directly by the title with no separator: text
                // Hello and title World give HelloWorld.
                wechat.setText(frag.shareContent.getContent().getText() + frag.shareContent.getContent().getTitle());
                wechat.setImageUrl(frag.shareContent.getContent().getImageUrl());
                // Wechat and WechatMoments receive the link through setUrl, while the QQ and QZone
                // cases below use setTitleUrl.
                wechat.setUrl(frag.shareUrl);
                Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
                // Registered before share is called so the outcome goes to ShareActionListener.
                weChat.setPlatformActionListener(frag.actionListener);
                weChat.share(wechat);
                break;
            case R.id.layout_share_moments:
                Platform.ShareParams wechatMoments = new Platform.ShareParams();
                wechatMoments.setShareType(Platform.SHARE_WEBPAGE);
                wechatMoments.setTitle(frag.shareContent.getContent().getTitle());
                wechatMoments.setText(frag.shareContent.getContent().getText() + frag.shareContent.getContent().getTitle());
                wechatMoments.setUrl(frag.shareUrl);
                wechatMoments.setImageUrl(frag.shareContent.getContent().getImageUrl());
                Platform weChatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                weChatMoments.setPlatformActionListener(frag.actionListener);
                weChatMoments.share(wechatMoments);
                break;
            case R.id.layout_share_qq:
                Platform.ShareParams qq = new Platform.ShareParams();
                qq.setShareType(Platform.SHARE_WEBPAGE);
                qq.setTitle(frag.shareContent.getContent().getTitle());
                qq.setText(frag.shareContent.getContent().getText() + frag.shareContent.getContent().getTitle());
                qq.setImageUrl(frag.shareContent.getContent().getImageUrl());
                qq.setTitleUrl(frag.shareUrl);
                Platform qqPlatform = ShareSDK.getPlatform(QQ.NAME);
                qqPlatform.setPlatformActionListener(frag.actionListener);
                qqPlatform.share(qq);
                break;
            case R.id.layout_share_zone:
                Platform.ShareParams qzone = new Platform.ShareParams();
                qzone.setShareType(Platform.SHARE_WEBPAGE);
                qzone.setTitle(frag.shareContent.getContent().getTitle());
                qzone.setText(frag.shareContent.getContent().getText() + frag.shareContent.getContent().getTitle());
                qzone.setImageUrl(frag.shareContent.getContent().getImageUrl());
                qzone.setTitleUrl(frag.shareUrl);
                Platform QQZone = ShareSDK.getPlatform(QZone.NAME);
                QQZone.setPlatformActionListener(frag.actionListener);
                QQZone.share(qzone);
                break;
        }
    }
}
