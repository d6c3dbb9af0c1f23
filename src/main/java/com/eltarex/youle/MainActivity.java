/*
 * Hosts four tab fragments under R.id.content and reports a one-time app activation to the server.
 * onCreate first runs the activation check, which returns at once when the "activate" flag is set.
 * Otherwise it records the IMEI or a generated user ID, finds a city name when it can, and sends
 * everything encrypted through ActivateCallback. Fragments are created new on a first start, or
 * found by their index tags "0" to "3" after a restore. currentIndex is shared with
 * MainTabListener, which sets it before calling switchFragment, and currentFragment tracks the
 * shown fragment so it can be hidden.
 */
package com.eltarex.youle;

import android.Manifest;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.telephony.TelephonyManager;
import android.util.ArrayMap;

import cn.jzvd.JZVideoPlayer;

import com.google.gson.Gson;
import com.nq.nh.R;
import com.eltarex.youle.base.BaseActivity;
import com.eltarex.youle.bean.ActivateAppCriteria;
import com.eltarex.youle.crash.DeviceInfo;
import com.eltarex.youle.fragment.BeautyFragment;
import com.eltarex.youle.fragment.HomeFragment;
import com.eltarex.youle.fragment.MineFragment;
import com.eltarex.youle.fragment.VideoFragment;
import com.eltarex.youle.net.api.ApiService;
import com.eltarex.youle.net.api.RetrofitClient;
import com.eltarex.youle.net.codec.CryptoUtils;
import com.eltarex.youle.util.ChannelUtil;
import com.eltarex.youle.util.LocationUtil;
import com.eltarex.youle.util.RandomUtil;
import com.eltarex.youle.util.SharedPrefsUtil;
import com.eltarex.youle.util.StringUtil;
import com.eltarex.youle.util.TimeUtil;
import com.eltarex.youle.util.ToastUtil;
import com.yinglan.alphatabs.AlphaTabsIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    private AlphaTabsIndicator tabsIndicator;
    /**
     * Index into fragments of the selected tab. MainTabListener writes it, and onSaveInstanceState
     * saves it under "STATE_FRAGMENT_SHOW".
     */
    int currentIndex = 0;
    private FragmentManager fragmentManager;
    /**
     * Starts as a detached placeholder so the first switchFragment has something to hide. After
     * that it holds the fragment shown last.
     */
    private Fragment currentFragment = new Fragment();
    /**
     * Kept in tab order: 0 home, 1 video, 2 beauty, 3 mine. The casts in refreshCurrentFragment
     * and MainTabListener rely on this order.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 means none has
     * happened yet.
     */
    private long lastBackPressTime = 0;
    /**
     * Both must be held for the IMEI and location path in locationAndContactsTask.
     */
    private static final String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE};

    /**
     * Builds the request from the given location text, from the channel, IMEI and user ID stored
     * in "spInfo", and from the brand and OS version. It serializes the request to JSON, encrypts
     * it and sends it as the single form field "data".
     */
    private void activateApp(String location) {
        ApiService apiService = RetrofitClient.create(ApiService.class);
        ActivateAppCriteria param = new ActivateAppCriteria();
        param.setGPS(location);
        param.setChannel(SharedPrefsUtil.getString2("spInfo", "channelid"));
        param.setImie(SharedPrefsUtil.getString2("spInfo", "imei"));
        param.setUserid(SharedPrefsUtil.getString2("spInfo", "userID"));
        param.setBrand(DeviceInfo.getBrand());
        param.setSystem(DeviceInfo.getOsVersion());
        Map<String, String> args = new ArrayMap<>();
        String json = new Gson().toJson(param);
        try {
            // If encryption throws, the stack trace is printed and json keeps its unencrypted
            // value for the request.
            json = CryptoUtils.encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        args.put("data", json);
        // On a response with a body the callback sets "activate", which makes later launches
        // return early from locationAndContactsTask.
        apiService.activateApp(args).enqueue(new ActivateCallback(this));
    }

    /**
     * Checks every entry of permissions, so phone state as well as fine location must be granted.
     */
    private boolean hasLocationPermissions() {
        return EasyPermissions.hasPermissions(this, permissions);
    }

    /**
     * Hides the fragment shown before and shows the one at currentIndex. On first use it adds that
     * fragment with its index as tag, and onCreate uses the tag to find it after a restore.
     * Example: the first switch from tab 0 to tab 2 hides fragment 0 and adds fragment 2 with tag
     * "2".
     */
    final void switchFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!fragments.get(currentIndex).isAdded()) {
            transaction.hide(currentFragment).add(R.id.content, fragments.get(currentIndex), "" + currentIndex);
        } else {
            transaction.hide(currentFragment).show(fragments.get(currentIndex));
        }
        currentFragment = fragments.get(currentIndex);
        transaction.commit();
    }

    /**
     * Used after a restore: the fragment manager has already re-added every fragment that was
     * opened, so only their visibility is set here; the others are added on first use.
     */
    private void showSelectedFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); ++i) {
            if (i == currentIndex) {
                transaction.show(fragments.get(i));
            } else if (fragments.get(i).isAdded()) {
                transaction.hide(fragments.get(i));
            }
        }
        transaction.commit();
        currentFragment = fragments.get(currentIndex);
    }

    /**
     * Turns the last known fix into a city name for the location text. With no fix, activation
     * goes ahead with an empty location.
     */
    private void locateAndActivate() {
        Location location = LocationUtil.getLastKnownLocation(this);
        if (location == null) {
            activateWithoutLocation();
        } else {
            String cityName = LocationUtil.getCityName(location.getLatitude(), location.getLongitude());
            activateApp(cityName);
        }
    }

    private void activateWithoutLocation() {
        activateApp("");
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
    }

    /**
     * On a denial, sets "denied" so SplashActivity stops prompting. It also stores a new user ID
     * made of a timestamp and 32 random characters, then activates without a location.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        SharedPrefsUtil.putBoolean2("spInfo", "denied", true);
        SharedPrefsUtil.putString2("spInfo", "userID", TimeUtil.getTimestamp() + RandomUtil.randomString(32));
        activateWithoutLocation();
    }

    /**
     * Only tabs 0 and 1 have a recommend tab to select; any other index does nothing.
     */
    public void refreshCurrentFragment() {
        if (currentIndex == 0) {
            HomeFragment homeFragment = (HomeFragment) fragments.get(currentIndex);
            if (homeFragment != null) {
                homeFragment.selectRecommendTab();
            }
        } else if (currentIndex == 1) {
            VideoFragment videoFragment = (VideoFragment) fragments.get(currentIndex);
            if (videoFragment != null) {
                videoFragment.selectRecommendTab();
            }
        }
    }

    /**
     * With both permissions, stores the IMEI, or a generated user ID when the IMEI is empty, and
     * activates with a location. Without them, it generates a user ID and activates with an empty
     * location.
     */
    @AfterPermissionGranted(124)
    public void locationAndContactsTask() {
        boolean activated = SharedPrefsUtil.getBooleanWithDefault("spInfo", "activate", false);
        if (activated) {
            return;
        }
        if (hasLocationPermissions()) {
            TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            // Reading the device ID needs READ_PHONE_STATE, which hasLocationPermissions has just
            // confirmed.
            String imei = tm.getDeviceId();
            if (!StringUtil.isEmpty(imei)) {
                SharedPrefsUtil.putString2("spInfo", "imei", imei);
            } else {
                SharedPrefsUtil.putString2("spInfo", "userID", TimeUtil.getTimestamp() + RandomUtil.randomString(32));
            }
            locateAndActivate();
        } else {
            SharedPrefsUtil.putString2("spInfo", "userID", TimeUtil.getTimestamp() + RandomUtil.randomString(32));
            activateWithoutLocation();
        }
    }

    @Override
    public void onBackPressed() {
        // When the video player takes the press, nothing else happens; otherwise the double-press
        // exit logic runs.
        if (!JZVideoPlayer.backPress()) {
            long currentTime = System.currentTimeMillis();
            // Two presses within 2000 ms exit. Example: a press at 10000 after one at 9000 exits,
            // while a press at 12000 only shows the hint again and resets the time.
            if (currentTime - lastBackPressTime > 2000) {
                ToastUtil.showToast("再按一次退出程序");
                lastBackPressTime = currentTime;
            } else {
                System.exit(0);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ChannelUtil.getChannelName(this);
        // Activation runs before the fragments exist because it only touches preferences and the
        // network.
        locationAndContactsTask();
        fragmentManager = getSupportFragmentManager();
        // After a restore the fragment manager still holds every fragment that was added, so they
        // are looked up by tag instead of created again, which would stack duplicates in the
        // container.
        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt("STATE_FRAGMENT_SHOW", 0);
            // Clears the list so the four fragments sit at indices 0 to 3.
            fragments.removeAll(fragments);
            // findFragmentByTag returns null for a tag that was never added, and the loop below
            // replaces that null.
            fragments.add(fragmentManager.findFragmentByTag("0"));
            fragments.add(fragmentManager.findFragmentByTag("1"));
            fragments.add(fragmentManager.findFragmentByTag("2"));
            fragments.add(fragmentManager.findFragmentByTag("3"));
            // A tab that was never opened has no fragment to restore, so it gets a new one.
            Fragment[] created = {new HomeFragment(), new VideoFragment(), new BeautyFragment(), new MineFragment()};
            for (int i = 0; i < created.length; i++) {
                if (fragments.get(i) == null) {
                    fragments.set(i, created[i]);
                }
            }
            showSelectedFragment();
        } else {
            // First start: none of these is added yet, and switchFragment adds each one when it is
            // first selected.
            fragments.add(new HomeFragment());
            fragments.add(new VideoFragment());
            fragments.add(new BeautyFragment());
            fragments.add(new MineFragment());
        }

        tabsIndicator = findViewById(R.id.alphaIndicator);
        tabsIndicator.setOnTabChangedListner(new MainTabListener(this));
        tabsIndicator.setTabCurrenItem(0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any playing video when the activity leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 把请求权限的结果交给easypermission处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 保存当前选中状态
        outState.putInt("STATE_FRAGMENT_SHOW", currentIndex);
        super.onSaveInstanceState(outState);
    }
}
