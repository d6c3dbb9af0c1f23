// Stand-in for ShareSDK's Platform (not served: QQ/WeChat sign-in and share are a host service); no network: sign-in gives this platform's one made-up user, share succeeds
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.UUID;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    private static final int ACTION_USER_INFO = 8;
    private static final int ACTION_SHARE = 9;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PlatformDb db;
    private PlatformActionListener listener;
    private boolean authValid;

    Platform(String name) {
        // The user id is a random UUID made once per process, unlike the platform's real account
        // id.
        db = new PlatformDb(UUID.randomUUID().toString().replace("-", "").toUpperCase(), name + "用户", "");
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disabled) {
    }

    public boolean isAuthValid() {
        return authValid;
    }

    public void removeAccount(boolean removeCookie) {
        authValid = false;
    }

    public void showUser(String account) {
        final PlatformActionListener l = listener;
        handler.post(() -> {
            authValid = true;
            // No sign-in happens here, and the result map is empty, where ShareSDK passes the
            // user's profile fields.
            l.onComplete(this, ACTION_USER_INFO, new HashMap<String, Object>());
        });
    }

    public void share(ShareParams params) {
        final PlatformActionListener l = listener;
        handler.post(() -> l.onComplete(this, ACTION_SHARE, new HashMap<String, Object>()));
    }

    public PlatformDb getDb() {
        return db;
    }

    /** Nothing is sent anywhere, so the values are not kept. */
    public static class ShareParams {
        public void setTitle(String title) {
        }

        public void setText(String text) {
        }

        public void setTitleUrl(String titleUrl) {
        }

        public void setImageUrl(String imageUrl) {
        }

        public void setUrl(String url) {
        }

        public void setShareType(int shareType) {
        }
    }
}
