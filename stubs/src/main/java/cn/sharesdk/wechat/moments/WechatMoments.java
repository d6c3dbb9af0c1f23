// Stand-in for ShareSDK's WechatMoments platform (not served: sign-in and share are a host service); only its name is used
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
