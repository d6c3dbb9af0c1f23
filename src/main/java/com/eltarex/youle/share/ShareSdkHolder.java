/*
 * Holds one static ShareSDK reference any code can read or replace.
 */
package com.eltarex.youle.share;

import cn.sharesdk.framework.ShareSDK;

public class ShareSdkHolder {
    public static ShareSDK sdk;
}
