/*
 * Signs the user in either through the phone login screen or through QQ or WeChat authorization
 * with ShareSDK, then registers the login with the server. For the social routes, onClick records
 * loginType and action, sets this activity as the platform listener and calls
 * clearAuthAndFetchUser. onComplete then copies the platform's user id, name and icon into fields
 * and calls loginToServer, which adds channel, IMEI and any stored user id and posts it all
 * encrypted under "data". The phone screen is started for result with request code 100, and result
 * code 101 closes this screen. Platform errors and cancels do nothing here.
 */
package com.eltarex.youle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.nq.nh.R;
import com.eltarex.youle.base.BaseActivity;
import com.eltarex.youle.bean.LoginCriteria;
import com.eltarex.youle.bean.UuidEntity;
import com.eltarex.youle.net.api.ApiService;
import com.eltarex.youle.net.api.RetrofitClient;
import com.eltarex.youle.net.codec.CryptoUtils;
import com.eltarex.youle.util.SharedPrefsUtil;
import com.eltarex.youle.util.TimeUtil;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity
        implements View.OnClickListener, PlatformActionListener {

    private RelativeLayout wxLoginLayout, qqLoginLayout;
    private TextView protocolView, phoneLoginView;
    private ImageView closeButton;

    /**
     * onComplete fills userId, nickName and avatarUrl just before loginToServer reads them.
     * loginType is set in onClick before authorization starts.
     */
    String userId;
    String nickName;
    String loginType;
    String avatarUrl;
    String action;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        phoneLoginView = (TextView) findViewById(R.id.phone_login);
        protocolView = (TextView) findViewById(R.id.tv_protocol);
        wxLoginLayout = (RelativeLayout) findViewById(R.id.wx_login);
        qqLoginLayout = (RelativeLayout) findViewById(R.id.qq_login);
        closeButton = (ImageView) findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this);
        wxLoginLayout.setOnClickListener(this);
        qqLoginLayout.setOnClickListener(this);
        protocolView.setOnClickListener(this);
        phoneLoginView.setOnClickListener(this);
    }

    /**
     * Removing a still-valid account first forces a fresh authorization instead of reusing a
     * cached one. showUser(null) then asks for the signed-in user's profile, and the result
     * reaches the listener set beforehand.
     */
    private void clearAuthAndFetchUser(Platform platform) {
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
        }
        platform.showUser(null);
    }

    /**
     * 跳转到服务器登陆
     */
    private void loginToServer() {
        // The third-party identity is sent together with a uuid carrying the device IMEI and
        // whatever user id is already stored. LoginCallback handles the reply. If encryption
        // throws, the Gson JSON is posted unencrypted.
        ApiService apiService = RetrofitClient.create(ApiService.class);

        LoginCriteria criteria = new LoginCriteria();
        criteria.setNickName(nickName);
        criteria.setLoginId(userId);
        criteria.setImg(avatarUrl);
        criteria.setLoginType(loginType);
        criteria.setChannel(SharedPrefsUtil.getChannelId());
        criteria.setCtime(TimeUtil.getCurrentTime());
        UuidEntity uuid = new UuidEntity();
        uuid.setImie(SharedPrefsUtil.getImei());
        uuid.setUserid(SharedPrefsUtil.getUserId());
        criteria.setUuid(uuid);

        Map<String,String> params = new ArrayMap<>();
        Gson gson = new Gson();
        String json = gson.toJson(criteria);
        try {
            json = CryptoUtils.encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("data", json);
        apiService.youleLogin(params).enqueue(new LoginCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 is the phone login started in onClick. Only result 101 from it closes this
        // screen as well; any other result keeps it open.
        if(requestCode == 100 && resultCode == 101) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.phone_login:
                Intent intent = new Intent(this, PhoneLoginActivity.class);
                // "login" marks the normal sign-in use of PhoneLoginActivity; MineActivity opens
                // the same screen with "bind".
                intent.putExtra("type", "login");
                startActivityForResult(intent, 100);
                break;
            case R.id.qq_login:
                action = "login";
                loginType = "QQ";
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.setPlatformActionListener(this);
                qq.SSOSetting(false);  //true表示不使用SSO方式授权
                clearAuthAndFetchUser(qq);
                break;
            case R.id.tv_protocol:
                startActivity(new Intent(this, ProtocolActivity.class));
                break;

            case R.id.wx_login:
                loginType = "Weixin";
                action = "login";
                Platform wx = ShareSDK.getPlatform(Wechat.NAME);
                wx.setPlatformActionListener(this);
                wx.SSOSetting(false);
                clearAuthAndFetchUser(wx);
                break;
        }
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        // The values come from the platform's local account store, which the just-finished
        // authorization filled. The int action parameter shadows the String field of the same
        // name, and hashMap is not read.
        userId = platform.getDb().getUserId();
        nickName = platform.getDb().getUserName();
        avatarUrl = platform.getDb().getUserIcon();

        loginToServer();
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
    }

    @Override
    public void onCancel(Platform platform, int action) {
    }
}
