/*
 * Reads the distribution channel name from the app's manifest meta-data and maps it to a channel
 * key. getChannelName returns the value stored under "UMENG_CHANNEL". As a side effect, it stores
 * the key found by getChannelKey in the "spInfo" preferences under "channelid", which
 * SharedPrefsUtil.getChannelId later reads. getChannelKey is a plain table lookup.
 */
package com.eltarex.youle.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.ArrayMap;

import com.orhanobut.logger.Logger;

import java.util.Map;

/**
 * desc   : 渠道帮助类
 */
public class ChannelUtil {

    /**
     * 获取渠道名
     *
     * @param context 上下文
     * @return 渠道名
     */
    public static String getChannelName(Context context) {
        if (context == null) {
            return null;
        }
        // Stays null when the package manager, application info or meta-data is missing, or when
        // the package lookup fails, so callers must handle a null result.
        String channelName = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                //渠道号从application标签的meta-data中读取
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        //最终在这里获取到渠道号
                        Object channel = applicationInfo.metaData.get("UMENG_CHANNEL");
                        // String.valueOf turns a meta-data value of any type into its text form;
                        // an absent entry stays null.
                        channelName = channel == null ? null : String.valueOf(channel);
                        // Runs whenever meta-data exists, even without a channel entry. An absent
                        // or unlisted channel maps to null, and putting a null string removes the
                        // key, so getChannelId then returns its empty default.
                        SharedPrefsUtil.putString2("spInfo", "channelid", getChannelKey(channelName));
                        Logger.d(channelName);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The failure is only printed, and the method goes on to return null.
            e.printStackTrace();
        }

        return channelName;
    }

    /**
     * Rebuilds the table on every call. Lookups are exact and case-sensitive: "huawei" and
     * "kshuawei" map to the same key, while "Huawei", an unlisted name or null yields null. The
     * "ks", "nhks" and "nh" variants, and the extra prefixed vivo names, all share the key of
     * their base store name.
     */
    public static String getChannelKey(String channel) {
        Map<String, String> map = new ArrayMap<>();
        map.put("baidu", "PT8iQlHTPbCoVS2V");
        map.put("yingyongbao", "83QE1b3vJx6GZ1yQ");
        map.put("wandoujia", "G3pN0w3sHy4U8AUV");
        map.put("oppo", "VVYFTmquAzdezsOZ");
        map.put("huawei", "c56Xw1JG5h4erbtl");
        map.put("vivo", "Gi8cxArPMEPpGe4h");
        map.put("xiaomi", "6NcZwFW5C3O6mk4i");
        map.put("meizu", "zQC4Fy9vbYtvTwKi");
        map.put("anzhi", "ZRXViTIHo4fYXcvj");
        map.put("yingyongbaocpd", "B6jXDTLJfctYHnYp");
        map.put("_360", "U9qm0n7Yo2Imqgxc");
        map.put("lenovo", "NNl8q6yY3HuoMXr4");
        map.put("ksbaidu", "PT8iQlHTPbCoVS2V");
        map.put("ksyingyongbao", "83QE1b3vJx6GZ1yQ");
        map.put("kswandoujia", "G3pN0w3sHy4U8AUV");
        map.put("ksoppo", "VVYFTmquAzdezsOZ");
        map.put("kshuawei", "c56Xw1JG5h4erbtl");
        map.put("ksvivo", "Gi8cxArPMEPpGe4h");
        map.put("ksxiaomi", "6NcZwFW5C3O6mk4i");
        map.put("ksmeizu", "zQC4Fy9vbYtvTwKi");
        map.put("ksanzhi", "ZRXViTIHo4fYXcvj");
        map.put("ksyingyongbaocpd", "B6jXDTLJfctYHnYp");
        map.put("ks_360", "U9qm0n7Yo2Imqgxc");
        map.put("kslenovo", "NNl8q6yY3HuoMXr4");
        map.put("nhksbaidu", "PT8iQlHTPbCoVS2V");
        map.put("nhksyingyongbao", "83QE1b3vJx6GZ1yQ");
        map.put("nhkswandoujia", "G3pN0w3sHy4U8AUV");
        map.put("nhksoppo", "VVYFTmquAzdezsOZ");
        map.put("nhkshuawei", "c56Xw1JG5h4erbtl");
        map.put("nhksvivo", "Gi8cxArPMEPpGe4h");
        map.put("nhksxiaomi", "6NcZwFW5C3O6mk4i");
        map.put("nhksmeizu", "zQC4Fy9vbYtvTwKi");
        map.put("nhksanzhi", "ZRXViTIHo4fYXcvj");
        map.put("nhksyingyongbaocpd", "B6jXDTLJfctYHnYp");
        map.put("nhks_360", "U9qm0n7Yo2Imqgxc");
        map.put("nhkslenovo", "NNl8q6yY3HuoMXr4");
        map.put("nhbaidu", "PT8iQlHTPbCoVS2V");
        map.put("nhyingyongbao", "83QE1b3vJx6GZ1yQ");
        map.put("nhwandoujia", "G3pN0w3sHy4U8AUV");
        map.put("nhoppo", "VVYFTmquAzdezsOZ");
        map.put("nhhuawei", "c56Xw1JG5h4erbtl");
        map.put("nhvivo", "Gi8cxArPMEPpGe4h");
        map.put("nhxiaomi", "6NcZwFW5C3O6mk4i");
        map.put("nhmeizu", "zQC4Fy9vbYtvTwKi");
        map.put("nhanzhi", "ZRXViTIHo4fYXcvj");
        map.put("nhyingyongbaocpd", "B6jXDTLJfctYHnYp");
        map.put("nh_360", "U9qm0n7Yo2Imqgxc");
        map.put("nhlenovo", "NNl8q6yY3HuoMXr4");
        map.put("dyvivo", "Gi8cxArPMEPpGe4h");
        map.put("hsvivo", "Gi8cxArPMEPpGe4h");
        map.put("nhdzvivo", "Gi8cxArPMEPpGe4h");
        map.put("xgvivo", "Gi8cxArPMEPpGe4h");
        map.put("zyvivo", "Gi8cxArPMEPpGe4h");
        map.put("tbvivo", "Gi8cxArPMEPpGe4h");

        return map.get(channel);
    }

}
