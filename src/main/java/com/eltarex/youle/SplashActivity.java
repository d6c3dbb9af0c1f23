/*
 * Shows a full-screen splash ad before opening the main screen. onCreate uploads crash reports and
 * requests the ad frequency, and that request's callback starts the splash. On API 23 and above
 * the splash first checks the phone-state, storage and location permissions. The ad loads when
 * they are held, when the user was asked before, or once all are granted; otherwise the main
 * screen opens after 2 seconds. adClosed ties the ad's end to pause and resume, so the jump
 * happens only while the activity is in front.
 */
package com.eltarex.youle;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.nq.nh.R;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.eltarex.youle.crash.CrashReporter;
import com.eltarex.youle.net.api.ApiService;
import com.eltarex.youle.net.api.RetrofitClient;
import com.eltarex.youle.util.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 开屏页（结合广告联盟的开屏广告）
 */
public class SplashActivity extends AppCompatActivity implements SplashADListener {

    private SplashAD splashAd;
    private ViewGroup splashContainer;
    private TextView skipView;
    /**
     * Placeholder image that stays visible until an ad is presented.
     */
    private ImageView splashHolder;
    /**
     * Set true on each resume and false on pause. If it is already true when the ad finishes, the
     * app jumps at once; if it is false, the flag is set and the next resume jumps. Example: an ad
     * click leaves the app, the ad is dismissed while away, and returning jumps.
     */
    public boolean adClosed = false;

    /**
     * 开始广告拉取
     */
    private void loadSplashAd(
                              final Activity activity,
                              final ViewGroup container,
                              final View skipContainer,
                              final String appId,
                              final String posId,
                              final SplashADListener adListener,
                              final int fetchDelay) {
        // 拉取开屏广告
        splashAd = new SplashAD(activity, container, skipContainer, appId, posId, adListener, fetchDelay);
    }

    /**
     * Returns false at the first denied result; an empty array returns true.
     */
    private boolean allPermissionsGranted(final int[] grantResults) {
        for (final int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Collects each of the three permissions not yet held. Example: with only storage granted,
     * phone state and location are requested with code 1024.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkPermissions() {
        List<String> lackedPermission = new ArrayList<>();
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // 权限都已经有了，那么直接调用SDK
        if (lackedPermission.size() == 0) {
            showSplashAd();
        } else {
            // 如果之前已经询问过了，则不再询问，直接展示广告，否则请求权限
            boolean denied = SharedPrefsUtil.getBoolean2("spInfo", "denied");
            if (denied) {
                showSplashAd();
            } else {
                String[] requestPermissions = new String[lackedPermission.size()];
                lackedPermission.toArray(requestPermissions);
                // onRequestPermissionsResult checks this same code before it shows the ad.
                int requestCode = 1024;
                requestPermissions(requestPermissions, requestCode);
            }
        }
    }

    /**
     * finish removes the splash so back from the main screen does not return here.
     */
    final void jumpToMain() {
        // 跳转到主页
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 广告跳过或展示结束后执行的回调
     */
    private void onAdFinished() {
        if (adClosed) {
            jumpToMain();
        } else {
            adClosed = true;
        }
    }

    /**
     * 从服务器获取显示广告的频率
     */
    private void fetchAdFrequency() {
        ApiService apiService = RetrofitClient.create(ApiService.class);
        apiService.getAdFreq().enqueue(new AdFrequencyCallback(this));
    }

    /**
     * Reached from both the success and failure paths of AdFrequencyCallback.
     */
    final void startSplash() {
        // Runtime permission checks apply from API 23; below that the ad is shown directly.
        if (Build.VERSION.SDK_INT >= 23) {
            checkPermissions();
        } else {
            showSplashAd();
        }
    }

    private void showSplashAd() {
        // The skip view is the ad's skip control, and this activity receives every ad callback.
        loadSplashAd(this, splashContainer, skipView, "YOUR_GDT_APP_ID", "YOUR_GDT_SPLASH_POS_ID", this, 0);
    }

    @Override
    public void onADClicked() {
        Log.i("AD_DEMO", "SplashADClicked");
    }

    @Override
    public void onADDismissed() {
        Log.i("AD_DEMO", "SplashADDismissed");
        onAdFinished();
    }

    @Override
    public void onADPresent() {
        Log.i("AD_DEMO", "SplashADPresent");
        // Hides the placeholder so the presented ad can be seen.
        splashHolder.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        Log.i("AD_DEMO", "SplashADTick " + millisUntilFinished + "ms");
        // Rounds the remaining time to whole seconds: 2600 ms shows 3, 2400 ms shows 2.
        skipView.setText(String.format("点击跳过 %d", Math.round(millisUntilFinished / 1000f)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_gdt);
        // Crash reporting is set up with the application context before the upload.
        CrashReporter.init(getApplicationContext());
        CrashReporter.upload();
        splashContainer = findViewById(R.id.splash_container);
        skipView = findViewById(R.id.skip_view);
        splashHolder = findViewById(R.id.splash_holder);
        // The splash continues only from AdFrequencyCallback, so the ad waits until this request
        // ends.
        fetchAdFrequency();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes back and home key events so these keys cannot leave the splash.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNoAD(AdError error) {
        Log.i("AD_DEMO", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s",
                error.getErrorCode(), error.getErrorMsg()));
        // With no ad to show, goes straight to the main screen.
        jumpToMain();
    }

    @Override
    protected void onPause() {
        super.onPause();
        adClosed = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other result records that the prompt was shown, so checkPermissions will not ask
        // again. The main screen then opens after 2000 ms.
        if (requestCode == 1024 && allPermissionsGranted(grantResults)) {
            showSplashAd();
        } else {
            // 权限提示已出现过
            SharedPrefsUtil.putBoolean2("spInfo", "denied", true);
            splashContainer.postDelayed(new JumpRunnable(this), 2000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A true flag here means the ad finished while the activity was away, so onAdFinished
        // jumps now.
        if (adClosed) {
            onAdFinished();
        }
        adClosed = true;
    }
}
