/*
 * Application subclass that sets up process-wide state when the app starts: a static instance, the
 * app context, the screen width, the video player's media engine, the share SDK and logging. It
 * also holds one video cache proxy, created lazily.
 */
package com.eltarex.youle.base;

import android.app.Application;
import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.eltarex.youle.share.ShareSdkHolder;
import com.eltarex.youle.util.AppContext;
import com.eltarex.youle.util.ScreenUtil;
import com.eltarex.youle.video.VideoMediaInterface;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import cn.jzvd.JZVideoPlayer;
import cn.sharesdk.framework.ShareSDK;

public class BaseApplication extends Application {
    private static BaseApplication instance;
    /**
     * Created on the first getProxy call, not in onCreate, and then reused.
     */
    private static HttpProxyCacheServer proxy;

    /**
     * The screen width in px; DetailFragment sizes the detail image with it.
     */
    public int screenWidth;

    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * The video cache proxy, made on first use with the application context.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        // Building the proxy from the application context keeps it from holding on to the caller's
        // Activity.
        if (proxy == null) {
            proxy = new HttpProxyCacheServer(context.getApplicationContext());
        }
        return proxy;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        instance = this;
        AppContext.init(this);
        // Read once at start-up, after AppContext.init.
        screenWidth = ScreenUtil.getScreenWidth();
        JZVideoPlayer.setMediaInterface(new VideoMediaInterface());
        ShareSdkHolder.sdk = new ShareSDK();
        Logger.addLogAdapter(new AndroidLogAdapter());
    }
}
