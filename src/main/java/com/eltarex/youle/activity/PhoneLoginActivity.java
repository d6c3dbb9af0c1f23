/*
 * Logs a user in, or binds a phone number to an existing account, using an SMS verification code.
 * The "type" extra picks the mode once in onCreate. "bind" also loads a UserInfoEntity from the
 * "user" extra, and any other value means plain login. The flow takes two clicks: the countdown
 * button checks the typed number, stores it in phoneNumber and requests a code, and the next
 * button checks the code and then calls bindPhoneNumber or loginByCode. Every request turns a
 * criteria object into JSON with Gson, encrypts it with CryptoUtils, sends it as the "data" field
 * and passes the reply to a callback built with this activity.
 */
package com.eltarex.youle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nq.nh.R;
import com.eltarex.youle.base.BaseActivity;
import com.eltarex.youle.bean.BindAccountCriteria;
import com.eltarex.youle.bean.LoginCriteria;
import com.eltarex.youle.bean.UserInfoEntity;
import com.eltarex.youle.bean.UuidEntity;
import com.eltarex.youle.bean.VerificationCodeCriteria;
import com.eltarex.youle.net.api.ApiService;
import com.eltarex.youle.net.api.RetrofitClient;
import com.eltarex.youle.net.codec.CryptoUtils;
import com.eltarex.youle.util.PhoneNumberUtil;
import com.eltarex.youle.util.SharedPrefsUtil;
import com.eltarex.youle.util.StringUtil;
import com.eltarex.youle.util.TimeUtil;
import com.eltarex.youle.util.ToastUtil;
import com.eltarex.youle.view.CountDownTimerButton;

import java.util.Map;

public class PhoneLoginActivity extends BaseActivity implements View.OnClickListener {

    CountDownTimerButton countdowntimer;//倒计时按钮
    private TextView wechatLoginText;
    private TextView nextButton;
    private TextView protocolText;
    private EditText phoneInput;
    private EditText codeInput;
    /**
     * Set only when a code is requested. Login and binding therefore send the number that was
     * given when the code was requested, even if the phone field was edited afterwards.
     */
    String phoneNumber;
    private ImageView closeIcon;
    private ImageView logoImage;
    private TextView appNameText;
    /**
     * Assigned only in bind mode. bindPhoneNumber reads it, and that method is reached only when
     * loginType is "bind".
     */
    UserInfoEntity userInfo;
    private String loginType;

    /**
     * Login request built from loginType "phone", the stored channel id, the code passed in from
     * the next button, and the phoneNumber saved when the code was requested.
     */
    private void loginByCode(String code) {
        ApiService service = RetrofitClient.create(ApiService.class);
        LoginCriteria criteria = new LoginCriteria();
        criteria.setPhoneNumber(phoneNumber);
        criteria.setLoginType("phone");
        criteria.setChannel(SharedPrefsUtil.getChannelId());
        criteria.setCode(code);
        criteria.setCtime(TimeUtil.getCurrentTime());
        Map<String, String> map = new ArrayMap<>();
        String json = new Gson().toJson(criteria);
        try {
            json = CryptoUtils.encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("data", json);
        service.youleLogin(map).enqueue(new PhoneLoginCallback(this));
    }

    /**
     * Sends phoneNumber along with two values from the "spInfo" preferences: "imei" goes to
     * setImie and "userID" goes to setUserid.
     */
    private void requestVerificationCode() {
        ApiService service = RetrofitClient.create(ApiService.class);
        VerificationCodeCriteria criteria = new VerificationCodeCriteria();
        criteria.setPhoneNumber(phoneNumber);
        criteria.setCtime(TimeUtil.getCurrentTime());
        criteria.setImie(SharedPrefsUtil.getString("spInfo", "imei"));
        criteria.setUserid(SharedPrefsUtil.getString("spInfo", "userID"));
        Map<String, String> map = new ArrayMap<>();
        String json = new Gson().toJson(criteria);
        try {
            json = CryptoUtils.encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("data", json);
        service.getVerificationCode(map).enqueue(new VerificationCodeCallback(this));
    }

    /**
     * Unlike loginByCode, this reads the code directly from codeInput. Nick name, image and user
     * id are copied from userInfo, and a nested UuidEntity repeats the user id alongside
     * phoneNumber.
     */
    private void bindPhoneNumber() {
        ApiService service = RetrofitClient.create(ApiService.class);
        BindAccountCriteria criteria = new BindAccountCriteria();
        criteria.setType("phone");
        criteria.setUserid(userInfo.getUserid());
        criteria.setCtime(TimeUtil.getCurrentTime());
        criteria.setNickName(userInfo.getNickName());
        criteria.setCode(codeInput.getText().toString());
        criteria.setImg(userInfo.getImg());
        UuidEntity uuid = new UuidEntity();
        uuid.setPhoneNumber(phoneNumber);
        uuid.setUserid(userInfo.getUserid());
        criteria.setUuid(uuid);
        Map<String, String> map = new ArrayMap<>();
        String json = new Gson().toJson(criteria);
        try {
            json = CryptoUtils.encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("data", json);
        service.bindAccount(map).enqueue(new PhoneBindAccountCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_login);
        loginType = getIntent().getStringExtra("type");
        countdowntimer = (CountDownTimerButton) findViewById(R.id.countdowntimer);
        wechatLoginText = (TextView) findViewById(R.id.wx_login);
        nextButton = (TextView) findViewById(R.id.next_btn);
        protocolText = (TextView) findViewById(R.id.tv_protocol);
        phoneInput = (EditText) findViewById(R.id.phone_et);
        codeInput = (EditText) findViewById(R.id.code_et);
        closeIcon = (ImageView) findViewById(R.id.iv_close);
        logoImage = (ImageView) findViewById(R.id.logo);
        appNameText = (TextView) findViewById(R.id.app_name);
        closeIcon.setOnClickListener(this);
        protocolText.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        countdowntimer.setOnClickListener(this);
        // The selector is the constant 7, so only case 7 runs and sets the app name and logo. The
        // other cases run only if that constant is changed.
        switch (7) {
            case 1:
                appNameText.setVisibility(View.GONE);
                break;
            case 2:
                appNameText.setVisibility(View.VISIBLE);
                appNameText.setText("内涵段子TV");
                logoImage.setImageResource(R.mipmap.ic_logo_nh);
                break;
            case 3:
                appNameText.setVisibility(View.VISIBLE);
                appNameText.setText("快手快手");
                logoImage.setImageResource(R.mipmap.ic_logo_ks);
                break;
            case 4:
                appNameText.setVisibility(View.VISIBLE);
                appNameText.setText("快手内涵段子");
                logoImage.setImageResource(R.mipmap.ic_logo_nhzi);
                break;
            case 5:
                appNameText.setVisibility(View.VISIBLE);
                appNameText.setText(R.string.app_name_dy);
                logoImage.setImageResource(R.mipmap.ic_logo_dy);
                break;
            case 6:
                appNameText.setVisibility(View.VISIBLE);
                appNameText.setText(R.string.app_name_hs);
                logoImage.setImageResource(R.mipmap.ic_logo_hs);
                break;
            case 7:
                appNameText.setVisibility(View.VISIBLE);
                appNameText.setText(R.string.app_name_nhdz);
                logoImage.setImageResource(R.mipmap.ic_logo_nhdz);
                break;
            case 8:
                appNameText.setVisibility(View.VISIBLE);
                appNameText.setText(R.string.app_name_xg);
                logoImage.setImageResource(R.mipmap.ic_logo_xg);
                break;
            case 9:
                appNameText.setVisibility(View.VISIBLE);
                appNameText.setText(R.string.app_name_zy);
                logoImage.setImageResource(R.mipmap.ic_logo_zy);
                break;
            case 10:
                appNameText.setVisibility(View.VISIBLE);
                appNameText.setText(R.string.app_name_tb);
                logoImage.setImageResource(R.mipmap.ic_logo_tb);
                break;
        }
        // Only the exact string "bind" turns on binding; a missing or null type falls through to
        // login.
        if ("bind".equals(loginType)) {
            userInfo = (UserInfoEntity) getIntent().getSerializableExtra("user");
            wechatLoginText.setText("手机号绑定");
        } else {
            wechatLoginText.setText("手机号登录");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.countdowntimer:
                // The number is captured here, not when the code is submitted.
                phoneNumber = phoneInput.getText().toString();
                // An empty number and a malformed number both get the same toast, and no request
                // is sent.
                if (StringUtil.isEmpty(phoneNumber)) {
                    ToastUtil.show(R.string.right_phone_num);
                    return;
                }
                boolean match = PhoneNumberUtil.isMobileNumber(phoneNumber);
                if (!match) {
                    ToastUtil.show(R.string.right_phone_num);
                    return;
                }
                requestVerificationCode();
                break;
            case R.id.next_btn:
                String code = codeInput.getText().toString();
                // Codes shorter than four characters are rejected, so "123" fails while "1234" or
                // anything longer passes. There is no upper limit or digit check here.
                if (StringUtil.isEmpty(code) || code.length() < 4) {
                    ToastUtil.show(R.string.right_code_num);
                    return;
                }
                if ("bind".equals(loginType)) {
                    bindPhoneNumber();
                } else {
                    loginByCode(code);
                }
                break;
            case R.id.tv_protocol:
                startActivity(new Intent(this, ProtocolActivity.class));
                break;
        }
    }

}
