// Stand-in for ShareSDK's QQ platform (not served: sign-in and share are a host service); only its name is used
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
