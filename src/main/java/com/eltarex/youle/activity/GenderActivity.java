/*
 * Lets the user choose between two gender options and send the choice to the server. onCreate
 * reads a UserInfoEntity from the "entity" extra, builds a two-item list with the current sex
 * pre-checked, hands it to GenderAdapter and routes item clicks to GenderItemClickListener. The
 * selectedGender field is shared by saving and leaving: saveGender falls back to the stored sex
 * while it is null, and handleBack asks for confirmation only when it is set. The request is
 * serialized with Gson, encrypted, posted under the key "data" and answered through
 * GenderModifyCallback.
 */
package com.eltarex.youle.activity;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.nq.nh.R;
import com.eltarex.youle.adapter.GenderAdapter;
import com.eltarex.youle.base.BaseActivity;
import com.eltarex.youle.bean.GenderEntity;
import com.eltarex.youle.bean.ModifyUserinfoCriteria;
import com.eltarex.youle.bean.UserInfoEntity;
import com.eltarex.youle.net.api.ApiService;
import com.eltarex.youle.net.api.RetrofitClient;
import com.eltarex.youle.net.codec.CryptoUtils;
import com.eltarex.youle.util.StringUtil;
import com.eltarex.youle.util.TimeUtil;
import com.eltarex.youle.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GenderActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private TextView saveButton;
    private ListView listView;
    List<GenderEntity> genders;
    GenderAdapter adapter;
    UserInfoEntity userInfo;

    /**
     * Always builds male first, then female. An entry is checked only when userInfo's sex equals
     * its label exactly, so an empty or any other value leaves both unchecked. It dereferences
     * userInfo, so it must run after the intent extra is read.
     */
    private List<GenderEntity> createGenderList() {
        String sex = userInfo.getSex();
        List<GenderEntity> list = new ArrayList<>();
        GenderEntity male = new GenderEntity("男");
        if("男".equals(sex)) {
            male.setChecked(true);
        }
        list.add(male);
        GenderEntity female = new GenderEntity("女");
        if("女".equals(sex)) {
            female.setChecked(true);
        }
        list.add(female);

        return list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gender);

        // This has to happen before createGenderList below, which reads the sex; a missing extra
        // leaves userInfo null.
        userInfo = (UserInfoEntity) getIntent().getSerializableExtra("entity");

        saveButton = findViewById(R.id.tv_save);
        listView = findViewById(R.id.listview);
        backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        genders = createGenderList();
        adapter = new GenderAdapter(this, genders);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        listView.setOnItemClickListener(new GenderItemClickListener(this));

        saveButton.setOnClickListener(this);
    }

    /**
     * 保存用户信息到服务器
     */
    GenderEntity selectedGender;
    /**
     * Sends sex, user id and nickname stamped with the current time. For example, with
     * selectedGender null and a stored sex of "女", the request repeats "女". If encryption throws,
     * the trace is printed and json keeps its Gson form when it is posted.
     */
    final void saveGender() {
        ApiService apiService = RetrofitClient.create(ApiService.class);
        ModifyUserinfoCriteria criteria = new ModifyUserinfoCriteria();
        criteria.setCtime(TimeUtil.getCurrentTime());
        criteria.setSex(selectedGender == null ? userInfo.getSex() : selectedGender.getName());
        criteria.setUserid(userInfo.getUserid());
        criteria.setNickName(userInfo.getNickName());

        Map<String,String> params = new ArrayMap<>();
        Gson gson = new Gson();
        String json = gson.toJson(criteria);
        try {
            json = CryptoUtils.encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        params.put("data", json);
        apiService.saveUserInfo(params).enqueue(new GenderModifyCallback(this));
    }

    /**
     * Both the back button and the system back key come here, so either way of leaving is handled
     * the same. The dialog's confirm and cancel actions are handled by listener classes that are
     * given this activity.
     */
    private void handleBack() {
        if(selectedGender != null) {
            new MaterialDialog.Builder(this)
                    .title(R.string.tip)
                    .content("需要将您的性别保存为"+selectedGender.getName()+"么？")
                    .positiveText(R.string.confirm)
                    .negativeText(R.string.cancel)
                    .onPositive(new GenderConfirmDialogListener(this))
                    .onNegative(new GenderCancelDialogListener(this))
                    .show();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                handleBack();
                break;

            case R.id.tv_save:
                // Saving is refused only when there is neither a new selection nor a stored sex,
                // because either one alone gives saveGender a value to send.
                if(selectedGender == null && StringUtil.isEmpty(userInfo.getSex())) {
                    ToastUtil.show(R.string.please_select_gender);
                } else {
                    saveGender();
                }
                break;
        }
    }
}
