/*
 * Lets the user report a piece of content, identified by the "contentid" extra, by picking one of
 * six fixed reasons and optionally adding a description. onCreate fills the list from buildReasons
 * and hands the same list to ReportReasonItemClickListener. The confirm button submits only once
 * selectedReason is non-null. submitReport sends the content id, user id, description and reason
 * type as an encrypted "data" field, and ReportCallback handles the reply.
 */
package com.eltarex.youle.activity;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nq.nh.R;
import com.eltarex.youle.adapter.ReportReasonAdapter;
import com.eltarex.youle.base.BaseActivity;
import com.eltarex.youle.bean.ReportCriteria;
import com.eltarex.youle.bean.ReportReasonEntity;
import com.eltarex.youle.net.api.ApiService;
import com.eltarex.youle.net.api.RetrofitClient;
import com.eltarex.youle.net.codec.CryptoUtils;
import com.eltarex.youle.util.SharedPrefsUtil;
import com.eltarex.youle.util.TimeUtil;
import com.eltarex.youle.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReportActivity extends BaseActivity implements View.OnClickListener {

    private TextView confirmButton;
    private ListView reasonList;
    EditText descriptionInput;
    ReportReasonAdapter reasonAdapter;
    private String contentId;
    /**
     * Nothing in this class assigns it, and being package-private lets other classes in the
     * package do so. onClick blocks submission while it is null.
     */
    ReportReasonEntity selectedReason;

    /**
     * Six reasons with type codes "1" to "6" in list order. submitReport sends the code, not the
     * label.
     */
    private List<ReportReasonEntity> buildReasons() {
        List<ReportReasonEntity> reasons = new ArrayList<>();
        ReportReasonEntity reason1 = new ReportReasonEntity("垃圾信息", "1");
        ReportReasonEntity reason2 = new ReportReasonEntity("淫秽色情", "2");
        ReportReasonEntity reason3 = new ReportReasonEntity("煽情", "3");
        ReportReasonEntity reason4 = new ReportReasonEntity("以前看过", "4");
        ReportReasonEntity reason5 = new ReportReasonEntity("抄袭", "5");
        ReportReasonEntity reason6 = new ReportReasonEntity("其他", "6");
        reasons.add(reason1);
        reasons.add(reason2);
        reasons.add(reason3);
        reasons.add(reason4);
        reasons.add(reason5);
        reasons.add(reason6);
        return reasons;
    }

    private void submitReport() {
        // The description is optional and is sent exactly as typed, even if empty.
        String description = descriptionInput.getText().toString();
        ApiService service = RetrofitClient.create(ApiService.class);
        ReportCriteria criteria = new ReportCriteria();
        criteria.setContentID(contentId);
        criteria.setCtime(TimeUtil.getCurrentTime());
        criteria.setUserid(SharedPrefsUtil.getUserId());
        criteria.setDescription(description);
        // selectedReason is non-null here because onClick returns early when it is null.
        criteria.setType(selectedReason.getType());
        Map<String, String> map = new ArrayMap<>();
        String json = new Gson().toJson(criteria);
        try {
            json = CryptoUtils.encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("data", json);
        service.reportInfo(map).enqueue(new ReportCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        contentId = getIntent().getStringExtra("contentid");
        TextView titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText("举报");
        confirmButton = (TextView) findViewById(R.id.confirm_btn);
        reasonList = (ListView) findViewById(R.id.listview);
        descriptionInput = (EditText) findViewById(R.id.description_et);
        List<ReportReasonEntity> reasons = buildReasons();
        reasonAdapter = new ReportReasonAdapter(this, reasons);
        reasonList.setAdapter(reasonAdapter);
        // This only checks row 0 in the list. It does not set selectedReason, which is what the
        // confirm check reads.
        reasonList.setItemChecked(0, true);
        reasonAdapter.notifyDataSetChanged();
        // The listener gets the same list instance the adapter shows, plus this activity.
        reasonList.setOnItemClickListener(new ReportReasonItemClickListener(this, reasons));
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_btn:
                if (selectedReason == null) {
                    ToastUtil.showText("请选择举报原因");
                    return;
                }
                submitReport();
                break;
        }
    }
}
