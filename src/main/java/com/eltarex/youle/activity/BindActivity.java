/*
 * Links a QQ or WeChat account to the phone number passed in the intent. A click on either row
 * records the platform type and starts a fresh ShareSDK authorization, whose events go to
 * platformListener. bindAccount posts the profile fields and the phone number to the server as one
 * encrypted JSON field. The skip link closes the screen with result code 101 instead.
 */
package com.eltarex.youle.activity;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.nq.nh.R;
import com.eltarex.youle.base.BaseActivity;
import com.eltarex.youle.bean.BindAccountCriteria;
import com.eltarex.youle.bean.UuidEntity;
import com.eltarex.youle.net.api.ApiService;
import com.eltarex.youle.net.api.RetrofitClient;
import com.eltarex.youle.net.codec.CryptoUtils;
import com.eltarex.youle.util.TimeUtil;

import java.util.Map;

public class BindActivity extends BaseActivity implements View.OnClickListener {

    /**
     * bindAccount reads userId, nickName and avatar from these fields, so they must be filled
     * before it runs. In the code shown, only type is set, and only in onClick.
     */
    String userId;
    String type;
    String nickName;
    String avatar;

    private LinearLayout wxLayout;
    private LinearLayout qqLayout;
    private TextView jumpView;

    /**
     * Comes from the launching intent's "phone" extra, so it is null if that extra is absent. It
     * is sent as-is inside the uuid block.
     */
    String phone;

    /**
     * 平台登录回调监听
     */
    public PlatformActionListener platformListener = new BindPlatformListener(this);

    /**
     * 绑定第三方账号
     */
    final void bindAccount() {
        // The same userId goes both at the top level and inside the UuidEntity, where it is paired
        // with the phone number.
        ApiService service = RetrofitClient.create(ApiService.class);
        BindAccountCriteria criteria = new BindAccountCriteria();
        criteria.setType(type);
        criteria.setUserid(userId);
        criteria.setCtime(TimeUtil.getTimestamp());
        criteria.setNickName(nickName);
        criteria.setImg(avatar);
        UuidEntity uuidEntity = new UuidEntity();
        uuidEntity.setPhoneNumber(phone);
        uuidEntity.setUserid(userId);
        criteria.setUuid(uuidEntity);

        Map<String, String> params = new ArrayMap<>();
        String data = new Gson().toJson(criteria);
        try {
            // If encrypt throws, only the stack trace is printed and data still holds the plain
            // JSON string, which is what gets posted.
            data = CryptoUtils.encrypt(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("data", data);
        // enqueue returns at once, and BindAccountCallback later handles the response with a
        // reference to this activity.
        service.bindAccount(params).enqueue(new BindAccountCallback(this));
    }


    public void authorize(String platName) {
        Platform plat = ShareSDK.getPlatform(platName);
        // The listener is attached before showUser so that it receives that call's outcome.
        plat.setPlatformActionListener(platformListener);
        // true不使用SSO授权，false使用SSO授权
        plat.SSOSetting(false);
        //获取用户资料前移除授权
        if (plat.isAuthValid()) {
            // Clearing a still-valid authorization makes showUser go through a new authorization
            // instead of reusing the stored one.
            plat.removeAccount(true);
        }
        // Passing null asks for the profile of the account being authorized, and the result
        // arrives through platformListener.
        plat.showUser(null);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bind_qq:
                // type is stored before authorizing so that a later bindAccount sends the chosen
                // platform, "QQ" or "Weixin".
                type = "QQ";
                authorize(QQ.NAME);
                break;
            case R.id.bind_wx:
                type = "Weixin";
                authorize(Wechat.NAME);
                break;
            case R.id.tv_jump:
                // Skipping returns result code 101 to the caller without sending any bind request.
                setResult(101);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind);
        phone = getIntent().getStringExtra("phone");
        jumpView = findViewById(R.id.tv_jump);
        TextView titleView = findViewById(R.id.tv_title);
        titleView.setText("绑定快捷登录方式");
        wxLayout = findViewById(R.id.bind_wx);
        qqLayout = findViewById(R.id.bind_qq);
        wxLayout.setOnClickListener(this);
        qqLayout.setOnClickListener(this);
        jumpView.setOnClickListener(this);

    }
}
