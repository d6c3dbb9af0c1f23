// Stand-in for ShareSDK's ShareSDKR (not served: share is a host service); looks the string up in the app's resources
package cn.sharesdk.framework.utils;

import android.content.Context;

public class ShareSDKR {
    public static int getStringRes(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
