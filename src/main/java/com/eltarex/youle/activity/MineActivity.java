/*
 * Account management screen: shows the user's profile and handles avatar upload, nickname and
 * gender edits, phone, QQ and WeChat binding, and logout. onResume requests the profile again
 * every time the screen comes back, with MineUserInfoCallback handling the reply. The phone, QQ
 * and WeChat rows return early while userInfo is null. Photo capture is inherited from
 * TakePhotoActivity: takeSuccess passes the first image's compressed file through Base64 encoding
 * into uploadHead. Social binding starts in authPlatform with a shared MinePlatformListener, and
 * bind and unbind requests use the bindType that onClick last set. Every request is serialized
 * with Gson, encrypted and posted under "data".
 */
package com.eltarex.youle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.nq.nh.R;
import com.eltarex.youle.bean.BindAccountCriteria;
import com.eltarex.youle.bean.UnBindAccountCriteria;
import com.eltarex.youle.bean.UploadHeadCriteria;
import com.eltarex.youle.bean.UserInfoCriteria;
import com.eltarex.youle.bean.UserInfoEntity;
import com.eltarex.youle.bean.UuidEntity;
import com.eltarex.youle.net.api.ApiService;
import com.eltarex.youle.net.api.RetrofitClient;
import com.eltarex.youle.net.codec.CryptoUtils;
import com.eltarex.youle.util.SharedPrefsUtil;
import com.eltarex.youle.util.StatusBarUtil;
import com.eltarex.youle.util.StringUtil;
import com.eltarex.youle.util.TimeUtil;
import com.eltarex.youle.view.ActionSheetDialog;
import com.eltarex.youle.view.LoadingDialog;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Map;

public class MineActivity extends TakePhotoActivity implements View.OnClickListener {
    private RelativeLayout photoLayout, nameLayout, genderLayout,
        phoneLayout, wxLayout, qqLayout;
    LoadingDialog loadingDialog;
    private TextView logoutView;

    ImageView headImage;
    TextView nameText, genderText, phoneBindText, wxBindText, qqBindText;

    //授权信息
    String bindType, bindLoginId, bindNickName, bindImage;
    //从服务器上拿到的用户信息
    UserInfoEntity userInfo;

    /**
     * Reads the whole file into a single array sized by file.length() and returns it as Base64
     * with DEFAULT flags, which wrap the output into lines. Every 3 input bytes become 4 output
     * characters. A missing file throws FileNotFoundException, which uploadPhoto catches.
     */
    public static String encodeFileToBase64(String fileName) throws Exception
    {
        File file = new File(fileName);
        FileInputStream in=new FileInputStream(file);
        byte[] data=new byte[(int) file.length()];
        in.read(data);
        in.close();
        return Base64.encodeToString(data, Base64.DEFAULT);
    }

    /**
     * 上传头像
     */
    private void uploadHead(String base64, String type) {
        // The user id is read directly from the "spInfo" preferences under "userID". type is the
        // file extension worked out in uploadPhoto. If encryption throws, the Gson JSON is posted
        // unencrypted, and UploadHeadCallback handles the reply.
        ApiService apiService = RetrofitClient.create(ApiService.class);
        UploadHeadCriteria criteria = new UploadHeadCriteria();
        criteria.setHeadImg(base64);
        criteria.setType(type);
        criteria.setCtime(TimeUtil.getCurrentTime());
        String userId = SharedPrefsUtil.getString("spInfo", "userID");
        criteria.setUserid(userId);

        Map<String,String> params = new ArrayMap<>();
        Gson gson = new Gson();
        String json = gson.toJson(criteria);
        try {
            json = CryptoUtils.encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        params.put("data", json);
        apiService.uploadHead(params).enqueue(new UploadHeadCallback(this));
    }

    private void uploadPhoto(ArrayList<TImage> images) {
        // Only the first image is uploaded; a null or empty list sends nothing.
        if(images == null || images.size() == 0) return;
        TImage image = images.get(0);
        String imagePath = image.getCompressPath();
        // Takes the text after the last dot, so "/x/head.jpg" gives "jpg". With no dot,
        // lastIndexOf returns -1 and the whole path becomes the type.
        String type = imagePath.substring(imagePath.lastIndexOf(".")+1);
        // If reading or encoding fails, the trace is printed and no upload request is sent.
        try {
            String base64 = encodeFileToBase64(imagePath);
            uploadHead(base64, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        // The parent handles the result first, then the images go to uploadPhoto.
        super.takeSuccess(result);
        uploadPhoto(result.getImages());
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    /**
     * Binds the rows and text views and gives every row this activity as click handler. The QQ and
     * WeChat rows are then hidden, so their onClick branches can't be reached from the screen
     * while they stay hidden.
     */
    private void initViews() {
        qqLayout = (RelativeLayout) findViewById(R.id.qq_layout);
        wxLayout = (RelativeLayout) findViewById(R.id.wx_layout);
        phoneLayout = (RelativeLayout) findViewById(R.id.phone_layout);
        photoLayout = (RelativeLayout) findViewById(R.id.photo_layout);
        genderLayout = (RelativeLayout) findViewById(R.id.gender_layout);
        nameLayout = (RelativeLayout) findViewById(R.id.name_lsyout);

        headImage = findViewById(R.id.iv_header);
        nameText = findViewById(R.id.tv_name);
        genderText = findViewById(R.id.tv_gender);
        phoneBindText = findViewById(R.id.tv_phone_bind);
        wxBindText = findViewById(R.id.tv_wx_bind);
        qqBindText = findViewById(R.id.tv_qq_bind);

        nameLayout.setOnClickListener(this);
        genderLayout.setOnClickListener(this);
        qqLayout.setOnClickListener(this);
        wxLayout.setOnClickListener(this);
        photoLayout.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);

        qqLayout.setVisibility(View.GONE);
        wxLayout.setVisibility(View.GONE);
    }
    /**
     * 从服务器加载用户信息
     */
    final void loadUserInfo() {
        // Called from every onResume, so the profile is requested again after returning from the
        // name, gender or phone screens.
        ApiService apiService = RetrofitClient.create(ApiService.class);
        UserInfoCriteria userInfoCriteria = new UserInfoCriteria();
        userInfoCriteria.setCtime(TimeUtil.getCurrentTime());
        userInfoCriteria.setType("userInfo");
        userInfoCriteria.setUserid(SharedPrefsUtil.getUserId());

        Map<String,String> params = new ArrayMap<>();
        Gson gson = new Gson();
        String json = gson.toJson(userInfoCriteria);
        try {
            json = CryptoUtils.encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        params.put("data", json);
        apiService.getUserInfo(params).enqueue(new MineUserInfoCallback(this));
    }

    /**
     * 绑定账号
     */
    final void bindAccount() {
        // Combines the bind* fields with userInfo's phone number and id. It dereferences userInfo,
        // so it needs a loaded profile. MineBindAccountCallback handles the reply.
        ApiService apiService = RetrofitClient.create(ApiService.class);
        BindAccountCriteria criteria = new BindAccountCriteria();
        criteria.setType(bindType);
        criteria.setLoginId(bindLoginId);
        criteria.setCtime(TimeUtil.getCurrentTime());
        criteria.setNickName(bindNickName);
        criteria.setImg(bindImage);
        UuidEntity uuid = new UuidEntity();
        uuid.setPhoneNumber(userInfo.getPhoneNumber());
        uuid.setUserid(userInfo.getUserid());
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
        apiService.bindAccount(params).enqueue(new MineBindAccountCallback(this));
    }

    /**
     * 解除绑定
     */
    final void unbindAccount() {
        // Names the account only by bindType plus the user's id and phone number; no login id is
        // sent.
        ApiService apiService = RetrofitClient.create(ApiService.class);
        UnBindAccountCriteria criteria = new UnBindAccountCriteria();
        criteria.setCtime(TimeUtil.getCurrentTime());
        criteria.setType(bindType);
        UuidEntity uuid = new UuidEntity();
        uuid.setUserid(userInfo.getUserid());
        uuid.setPhoneNumber(userInfo.getPhoneNumber());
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
        apiService.unbindAccount(params).enqueue(new MineUnbindAccountCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mime);

        // The fully qualified StatusBarUtil is the third-party library, which paints the bar
        // white. The imported one is this project's helper, applied afterwards.
        com.jaeger.library.StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.apply(this);

        loadingDialog = LoadingDialog.newInstance();

        TextView titleView = findViewById(R.id.tv_title);
        titleView.setText("账号管理");

        logoutView = (TextView) findViewById(R.id.logout_layout);

        initViews();

        findViewById(R.id.btn_back).setOnClickListener(new MineBackClickListener(this));
        logoutView.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this covers the first load as well as later
        // returns.
        loadUserInfo();
    }

    /**
     * Initialized before onCreate runs. authPlatform shares this one listener for both QQ and
     * WeChat, and bindType tells the two cases apart.
     */
    public PlatformActionListener platformListener = new MinePlatformListener(this);

    /**
     * Clears any cached authorization and then calls showUser(null), so every bind attempt asks
     * the user to authorize again. Results go to platformListener.
     */
    public void authPlatform(String platformName) {
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(platformListener);
        platform.SSOSetting(false);  //true表示不使用SSO方式授权
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
        }
        platform.showUser(null);
    }

    /**
     * Offers two items, camera and gallery, each handled by a listener class that is given this
     * activity. The cancel entry is gray and there is no title.
     */
    public void showPhotoSheet() {
        ActionSheetDialog dialog = new ActionSheetDialog(this).builder().setCancelable(true).setCanceledOnTouchOutside(true);
        dialog.addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Yellow, new MineCameraItemListener(this));
        dialog.addSheetItem("从相册上传", ActionSheetDialog.SheetItemColor.Yellow, new MineGalleryItemListener(this));
        dialog.setCancelColor(getResources().getColor(R.color.gray));
        dialog.setTitleVisible(false);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.qq_layout:
                bindType = "QQ";
                // return leaves onClick entirely, but bindType has already been changed to "QQ"
                // even when no profile is loaded.
                if(userInfo == null) {
                    return;
                } else if(StringUtil.isEmpty(userInfo.getBindQQ())
                        || !"1".equals(userInfo.getBindQQ())) {
                    // Binding is offered unless getBindQQ is exactly "1": null, "" or "0" all lead
                    // to authorization, and only "1" shows the unbind confirmation.
                    authPlatform(QQ.NAME);
                } else {
                    new MaterialDialog.Builder(MineActivity.this)
                        .content(R.string.unbind_qq, true)
                        .positiveText(R.string.confirm)
                        .negativeText(R.string.cancel)
                        .onPositive(new MineUnbindQqDialogListener(this))
                        .show();
                }
                break;
            case R.id.wx_layout:
                bindType = "Weixin";
                if(userInfo == null) {
                    return;
                } else if(StringUtil.isEmpty(userInfo.getBindWeixin())
                        || !"1".equals(userInfo.getBindWeixin())) {
                    // Same rule as QQ: only a getBindWeixin value of exactly "1" counts as bound
                    // and leads to the unbind dialog.
                    authPlatform(Wechat.NAME);
                } else {
                    new MaterialDialog.Builder(MineActivity.this)
                            .content(R.string.unbind_wx, true)
                            .positiveText(R.string.confirm)
                            .negativeText(R.string.cancel)
                            .onPositive(new MineUnbindWxDialogListener(this))
                            .show();
                }
                break;
            case R.id.logout_layout:
                // The logout dialog has a title and its own confirm text; MineLogoutDialogListener
                // handles the confirm.
                new MaterialDialog.Builder(MineActivity.this)
                        .title(R.string.logout_confirm)
                        .content(R.string.logout_account, true)
                        .positiveText(R.string.confirm_logout)
                        .negativeText(R.string.cancel)
                        .onPositive(new MineLogoutDialogListener(this))
                        .show();
                break;
            case R.id.phone_layout:
                bindType = "phone";
                if(userInfo == null) {
                    return;
                } else if(StringUtil.isEmpty(userInfo.getPhoneNumber())) {
                    Intent intent = new Intent(this, PhoneLoginActivity.class);
                    intent.putExtra("type", "bind");
                    intent.putExtra("user", userInfo);
                    // The name, gender and phone screens all use request code 100. The profile is
                    // requested again through onResume after they close.
                    startActivityForResult(intent, 100);
                } else {
                    new MaterialDialog.Builder(MineActivity.this)
                            .content(R.string.unbind_phone, true)
                            .positiveText(R.string.confirm)
                            .negativeText(R.string.cancel)
                            .onPositive(new MineUnbindPhoneDialogListener(this))
                            .show();
                }
                break;

            case R.id.name_lsyout:
                Intent intent = new Intent(this, UserNameActivity.class);
                // UserNameActivity and GenderActivity receive the profile under "entity", and
                // GenderActivity reads the sex from it in onCreate.
                intent.putExtra("entity", userInfo);
                startActivityForResult(intent, 100);
                break;

            case R.id.gender_layout:
                Intent genderIntent = new Intent(this, GenderActivity.class);
                genderIntent.putExtra("entity", userInfo);
                startActivityForResult(genderIntent, 100);
                break;

            case R.id.photo_layout:
                showPhotoSheet();
                break;
        }
    }
}
