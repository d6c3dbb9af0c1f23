// Stand-in for ShareSDK's QZone platform (not served: sign-in and share are a host service); only its name is used
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
