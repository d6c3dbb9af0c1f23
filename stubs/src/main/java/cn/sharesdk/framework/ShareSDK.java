// Stand-in for ShareSDK (not served: QQ/WeChat sign-in and share are a host service); one Platform per name for the process
package cn.sharesdk.framework;

import java.util.HashMap;

public class ShareSDK {
    private static final HashMap<String, Platform> platforms = new HashMap<>();

    public static Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            platform = new Platform(name);
            platforms.put(name, platform);
        }
        return platform;
    }
}
