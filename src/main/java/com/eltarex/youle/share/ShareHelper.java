/*
 * Holds share parameters for one piece of content, opens the ShareDialog and reports user actions
 * to the server. Dialog item clicks go to ShareItemClickListener, which sets channel and calls
 * sendBehavior; that method reads the stored content id and type, encrypts a JSON
 * UserBehaviorCriteria and posts it asynchronously. ShareSDK results arrive on the
 * PlatformActionListener methods, are wrapped in Messages and reach handleMessage through
 * UIHandler.
 */
package com.eltarex.youle.share;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.utils.ShareSDKR;

import com.google.gson.Gson;
import com.mob.tools.utils.UIHandler;
import com.eltarex.youle.bean.UserBehaviorCriteria;
import com.eltarex.youle.net.api.ApiService;
import com.eltarex.youle.net.api.RetrofitClient;
import com.eltarex.youle.net.codec.CryptoUtils;
import com.eltarex.youle.util.SharedPrefsUtil;
import com.eltarex.youle.util.TimeUtil;

import java.util.HashMap;
import java.util.Map;

public class ShareHelper implements Handler.Callback,PlatformActionListener{
    Context context;
    /**
     * Keyed by the strings title, imageUrl, contentid and contentType; the getters turn stored
     * values into strings with String.valueOf.
     */
    private HashMap<String, Object> shareParams;
    String channel;

    public ShareHelper(Context context) {
        this.context = context;
        shareParams = new HashMap<>();
    }

    /**
     * Serializes the criteria to JSON, encrypts it and sends it as the single form field data; if
     * encryption throws, the stack trace is printed and no request is made. The reply goes to a
     * ShareCallback that also gets behavior and additionalData.
     */
    final void sendBehavior(String behavior,String additionalData){
        ApiService apiService = RetrofitClient.create(ApiService.class);
        UserBehaviorCriteria criteria  = new UserBehaviorCriteria();
        criteria.setUserid(SharedPrefsUtil.getUserId());
        // Content id and type come from shareParams, so setContentId and setContentType must run
        // first or null is sent.
        criteria.setContentId(getContentId());
        criteria.setContentType(getContentType());
        criteria.setAction(behavior);
        criteria.setCtime(TimeUtil.getCurrentTime());
        Map<String,String> arrayMap = new ArrayMap<>();
        String data = new Gson().toJson(criteria);
        try {
            data = CryptoUtils.encrypt(data);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        arrayMap.put("data",data);
        apiService.getUserBehavior(arrayMap).enqueue(new ShareCallback(this,additionalData,behavior));
    }

    final void sendSimpleBehavior(String behavior){
        sendBehavior(behavior,"");
    }

    private void showToast(String content) {

    }

    public void showShareDialog() {
        ShareDialog shareDialog = new ShareDialog(context);
        shareDialog.show();
        shareDialog.setOnItemClickListener(new ShareItemClickListener(this,shareDialog));
    }

    public void setTitle(String title){
        shareParams.put("title",title);
    }

    public String getTitle(){
        // Returns an empty string when no title was set, but the text null if null itself was
        // stored.
        return shareParams.containsKey("title")?String.valueOf(shareParams.get("title")):"";
    }

    public void setImageUrl(String imgUrl){
        // Null or empty URLs are dropped, so getImageUrl then returns null rather than an empty
        // string.
        if (!TextUtils.isEmpty(imgUrl))
            shareParams.put("imageUrl",imgUrl);
    }

    public String getImageUrl(){
        return shareParams.containsKey("imageUrl")?String.valueOf(shareParams.get("imageUrl")):null;
    }

    public void setContentId(String contentId){
        shareParams.put("contentid",contentId);
    }

    public String getContentId(){
        // setContentId(null) stores the key, so this returns the four-character string null, while
        // an unset id returns real null.
        return shareParams.containsKey("contentid")?String.valueOf(shareParams.get("contentid")):null;
    }

    public void setContentType(String contentType){
        shareParams.put("contentType",contentType);
    }

    public String getContentType(){
        return shareParams.containsKey("contentType")?String.valueOf(shareParams.get("contentType")):null;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.arg1) {
            case 1: {
                // 成功
                int share_completed = ShareSDKR.getStringRes(context, "ssdk_oks_share_completed");
                if (share_completed > 0) {
                    showToast(context.getString(share_completed));
                }
            }
            break;
            case 2: {
                // 失败
                String expName = message.obj.getClass().getSimpleName();
                if ("WechatClientNotExistException".equals(expName)
                        || "WechatTimelineNotSupportedException".equals(expName)
                        || "WechatFavoriteNotSupportedException".equals(expName)) {
                    int resId = ShareSDKR.getStringRes(context, "ssdk_wechat_client_inavailable");
                    if (resId > 0) {
                        showToast(context.getString(resId));
                    }
                } else if ("QQClientNotExistException".equals(expName)) {
                    int resId = ShareSDKR.getStringRes(context, "ssdk_qq_client_inavailable");
                    if (resId > 0) {
                        showToast(context.getString(resId));
                    }
                } else {
                    int ResId = ShareSDKR.getStringRes(context, "ssdk_oks_share_failed");
                    if (ResId > 0) {
                        showToast(context.getString(ResId));
                    }
                }
            }
            break;
            case 3: {
                // 取消
                int ResId = ShareSDKR.getStringRes(context, "ssdk_oks_share_canceled");
                if (ResId > 0) {
                    showToast(context.getString(ResId));
                }
            }
            break;
        }
        return false;
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // Cancel, complete and error each build a Message with the outcome in arg1 and the action
        // code in arg2, then hand it to UIHandler with this object as callback; only onError puts
        // the Throwable rather than the platform in obj.
        Message msg = new Message();
        msg.arg1 = 3;
        msg.arg2 = i;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        Message msg = new Message();
        msg.arg1 = 1;
        msg.arg2 = i;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        throwable.printStackTrace();
        Message msg = new Message();
        msg.arg1 = 2;
        msg.arg2 = i;
        msg.obj = throwable;
        UIHandler.sendMessage(msg, this);
    }
}
