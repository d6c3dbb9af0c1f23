/*
 * Reads login state and identifiers from the "spInfo" preferences, builds a UuidEntity identity
 * record from them, and opens the phone login screen.
 */
package com.eltarex.youle.util;

import com.eltarex.youle.activity.PhoneLoginActivity;
import com.eltarex.youle.bean.UuidEntity;

/**
 * desc   : 用户工具类
 */
public class UserUtil {
    /**
     * 是否登陆
     */
    public static boolean isLoggedIn() {
        return SharedPrefsUtil.getBooleanWithDefault("spInfo", "islogin", false);
    }


    /**
     * 生成uuid实体
     */
    public static UuidEntity createUuidEntity() {
        UuidEntity uuidEntity = new UuidEntity();
        String imei = SharedPrefsUtil.getString2("spInfo", "imei");
        String userID = SharedPrefsUtil.getString2("spInfo", "userID");
        // A new userID, built from TimeUtil.getCurrentTime() followed by
        // RandomUtil.getRandomString(32), is made only when both imei and userID are empty. It is
        // placed in the entity but not stored, so each such call produces a different one.
        if (StringUtil.isEmpty(imei) && StringUtil.isEmpty(userID)) {
            //imei和用户id都为空时生成新的用户id
            userID = TimeUtil.getCurrentTime() + RandomUtil.getRandomString(32);
        }
        uuidEntity.setImie(imei);
        uuidEntity.setUserid(userID);
        // Login state is encoded as the string "1" for logged in and "0" otherwise.
        uuidEntity.setIsLogin(UserUtil.isLoggedIn() ? "1" : "0");
        uuidEntity.setPhoneNumber(SharedPrefsUtil.getString2("spInfo", "phonenum"));
        return uuidEntity;
    }

    public static void goToLogin() {
        ActivityUtil.startActivity(PhoneLoginActivity.class);
    }

}
