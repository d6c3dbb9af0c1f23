/*
 * Edits the user's nickname. The UserInfoEntity arrives as the "entity" intent extra, and its
 * current name prefills the input. Save validates the text and sends a ModifyUserinfoCriteria,
 * encrypted under "data", with the reply handled by UserNameModifyCallback. Back, by button or
 * system key, finishes at once when nothing changed and otherwise asks whether to save.
 */
package com.eltarex.youle.activity;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.nq.nh.R;
import com.eltarex.youle.base.BaseActivity;
import com.eltarex.youle.bean.ModifyUserinfoCriteria;
import com.eltarex.youle.bean.UserInfoEntity;
import com.eltarex.youle.net.api.ApiService;
import com.eltarex.youle.net.api.RetrofitClient;
import com.eltarex.youle.net.codec.CryptoUtils;
import com.eltarex.youle.util.PhoneNumberUtil;
import com.eltarex.youle.util.StringUtil;
import com.eltarex.youle.util.TimeUtil;
import com.eltarex.youle.util.ToastUtil;

import java.util.Map;

public class UserNameActivity extends BaseActivity implements View.OnClickListener {
    UserInfoEntity userInfo;
    private EditText nameInput;
    private ImageView backButton;
    private TextView saveView;
    /**
     * Refreshed from the input by both the save click and confirmSave. saveNickName sends whatever
     * this field holds, so it must be set first.
     */
    private String nickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_name);

        // The extra is required: without it userInfo is null and the getNickName call below
        // throws.
        userInfo = (UserInfoEntity) getIntent().getSerializableExtra("entity");
        saveView = (TextView) findViewById(R.id.tv_save);
        nameInput = (EditText) findViewById(R.id.name_et);
        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        saveView.setOnClickListener(this);

        nameInput.setText(userInfo.getNickName());
        // Puts the cursor after the prefilled name so typing appends to it.
        nameInput.setSelection(nameInput.getText().length());
    }

    @Override
    public void onBackPressed() {
        // The superclass is never called, so the activity closes only through an explicit finish,
        // here or in the dialog listeners.
        confirmSave();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                confirmSave();
                break;
            case R.id.tv_save:
                nickName = nameInput.getText().toString();
                // An empty name gets its own toast; other input falls through to isValidNickName.
                if (StringUtil.isEmpty(nickName)) {
                    ToastUtil.showResource(R.string.please_input_nickname);
                }else if(!PhoneNumberUtil.isValidNickName(nickName)){
                    ToastUtil.showResource(R.string.please_input_right_nickname);
                } else {
                    saveNickName();
                }
                break;
        }
    }

    final void saveNickName() {
        ApiService apiService = RetrofitClient.create(ApiService.class);

        ModifyUserinfoCriteria criteria = new ModifyUserinfoCriteria();
        criteria.setCtime(TimeUtil.currentTime());
        // Sex and user id are copied from the current info unchanged, so the request carries them
        // alongside the new name.
        criteria.setSex(userInfo.getSex());
        criteria.setNickName(nickName);
        criteria.setUserid(userInfo.getUserid());

        Map<String, String> criteriaParam = new ArrayMap<>();
        Gson gson = new Gson();
        String json = gson.toJson(criteria);
        try {
            json = CryptoUtils.encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If encryption fails, the stack trace is printed and the unencrypted JSON is sent under
        // the same key.
        criteriaParam.put("data", json);
        apiService.saveUserInfo(criteriaParam).enqueue(new UserNameModifyCallback(this));
    }

    private void confirmSave() {
        nickName = nameInput.getText().toString();
        // An empty stored name finishes without a prompt, even when text was typed. So does an
        // unchanged name. For example, stored "Amy" and typed "Amy" finishes at once, while typed
        // "Ann" opens the dialog quoting 'Ann'.
        if (StringUtil.isEmpty(userInfo.getNickName()) || userInfo.getNickName().equals(nickName)) {
            finish();
        } else {
            // Confirming and cancelling are handled by UserNameConfirmDialogListener and
            // UserNameCancelDialogListener, which both receive this activity.
            new MaterialDialog.Builder(this).title(R.string.tip).
                    content("需要将您的用户名保存为'" + nickName + "'么？").
                    positiveText(R.string.confirm).
                    negativeText(R.string.cancel).
                    onPositive(new UserNameConfirmDialogListener(this)).
                    onNegative(new UserNameCancelDialogListener(this)).show();
        }
    }
}
