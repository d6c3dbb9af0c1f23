/*
 * Builds ShareSDK share requests for QQ Zone, QQ, WeChat and WeChat Moments. Each method marks
 * shareMode as a share and fills a fresh ShareParams with title, text, link and an optional image.
 * It then fetches the target Platform by name, attaches the shared actionListener and calls share.
 * The result arrives later in that listener, which reads shareMode to word its log. The parameter
 * order differs between targets: the QQ methods take imgUrl before url, and the WeChat methods
 * take url before imgUrl.
 */
package com.eltarex.youle.share;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * 分享到QQ空间、QQ、朋友圈和微信
 */
public class PlatformShareHelper {
    /**
     * Read by PlatformLogListener to tell login results from share results. Every method here
     * sets it to "share" before sharing.
     */
    static String shareMode = "";
    /**
     * One listener instance serves all four share methods, so replacing it changes where every
     * later share result is reported.
     */
    public static PlatformActionListener actionListener = new PlatformLogListener();

    public static void shareToQZone(String title, String content, String imgUrl, String url) {
        shareMode = "share";
        // 1.初始化ShareParams参数对象
        Platform.ShareParams sp = new Platform.ShareParams();
        // 2.设置分享内容
        sp.setTitle(title);
        sp.setText(content);
        // For QQ Zone the title link is set only when url is non-null, and the image only when
        // imgUrl is non-null. Null values are left unset rather than passed on.
        if (url != null) {
            sp.setTitleUrl(url); // title的超链接-QQ空间
        }
        if (imgUrl != null) {
            sp.setImageUrl(imgUrl);
        }
        // 3.创建并初始化指定的Platform对象
        Platform plat = ShareSDK.getPlatform(QZone.NAME);
        // 4.设置分享状态回调监听
        plat.setPlatformActionListener(actionListener);
        // 5.调用share方法
        plat.share(sp);
    }

    public static void shareToQQ(String title, String content, String imgUrl, String url) {
        shareMode = "share";
        // 1.初始化ShareParams参数对象
        Platform.ShareParams sp = new Platform.ShareParams();
        // 2.设置分享内容
        sp.setTitle(title);
        sp.setText(content);
        // Unlike shareToQZone, url is passed to setTitleUrl even when it is null.
        sp.setTitleUrl(url); // title的超链接

        if (imgUrl != null) {
            sp.setImageUrl(imgUrl);
        }

        // SHARE_WEBPAGE is used for the QQ, Moments and WeChat shares.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        // 3.创建并初始化指定的Platform对象
        Platform plat = ShareSDK.getPlatform(QQ.NAME);
        // 4.设置分享状态回调监听
        plat.setPlatformActionListener(actionListener);
        // 5.调用share方法
        plat.share(sp);
    }


    public static void shareToWechatMoments(String title, String content, String url, String imgUrl) {
        shareMode = "share";
        // 1.初始化ShareParams参数对象
        Platform.ShareParams sp = new Platform.ShareParams();
        // 2.设置分享内容
        sp.setTitle(content);
        sp.setText(content);
        if (imgUrl != null) {
            sp.setImageUrl(imgUrl);
        }
        sp.setShareType(Platform.SHARE_WEBPAGE);
        // WeChat targets receive the link through setUrl, while the QQ targets use setTitleUrl.
        sp.setUrl(url);
        // 3.创建并初始化指定的Platform对象
        Platform plat = ShareSDK.getPlatform(WechatMoments.NAME);
        // 4.设置分享状态回调监听
        plat.setPlatformActionListener(actionListener);
        // 5.调用share方法
        plat.share(sp);
    }

    public static void shareToWechat(String title, String content, String url, String imgUrl) {
        shareMode = "share";
        // 1.初始化ShareParams参数对象
        Platform.ShareParams sp = new Platform.ShareParams();
        // 2.设置分享内容
        sp.setTitle(title);
        sp.setText(content);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        if (imgUrl != null) {
            sp.setImageUrl(imgUrl);
        }
        sp.setUrl(url);
        // 3.创建并初始化指定的Platform对象
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        // 4.设置分享状态回调监听
        plat.setPlatformActionListener(actionListener);
        // 5.调用share方法
        plat.share(sp);
    }
}
