/*
 * Static page that shows the service agreement and privacy terms: a fixed title plus the text of
 * the mj_protocol string resource, with no interaction.
 */
package com.eltarex.youle.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.nq.nh.R;
import com.eltarex.youle.base.BaseActivity;

public class ProtocolActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        TextView titleTv = (TextView) findViewById(R.id.tv_title);
        TextView contentTv = (TextView) findViewById(R.id.contentTv);
        titleTv.setText("“软件”服务协议及隐私条款");
        contentTv.setText(R.string.mj_protocol);
    }
}
