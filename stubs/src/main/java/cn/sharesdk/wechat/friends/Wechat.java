// Stand-in for ShareSDK's Wechat platform (not served: sign-in and share are a host service); only its name is used
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
