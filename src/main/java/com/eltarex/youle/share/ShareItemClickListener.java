/*
 * Handles taps in the ShareDialog item list by each item's shareitem_text label: the four platform
 * labels record helper.channel and report transmit, the copy-link label reports transmit with
 * copy, 收藏 reports collect for a logged-in user, and 举报 opens ReportActivity with the content id.
 */
package com.eltarex.youle.share;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.eltarex.youle.activity.ReportActivity;
import com.eltarex.youle.util.UserUtil;

import java.util.HashMap;

class ShareItemClickListener implements AdapterView.OnItemClickListener{
    final ShareHelper helper;
    final ShareDialog dialog;

    ShareItemClickListener(ShareHelper helper, ShareDialog dialog) {
        this.helper = helper;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
        // Each adapter item is expected to be a HashMap holding the label under shareitem_text.
        HashMap<String, String> hashMap = (HashMap<String, String>) adapterView
                .getItemAtPosition(pos);
        if (hashMap.get("shareitem_text").equals("微信")) {
            helper.channel = "微信";
            helper.sendSimpleBehavior("transmit");
        } else if (hashMap.get("shareitem_text").equals("朋友圈")) {
            helper.channel = "朋友圈";
            helper.sendSimpleBehavior("transmit");
        } else if (hashMap.get("shareitem_text").equals("QQ")) {
            helper.channel = "QQ";
            helper.sendSimpleBehavior("transmit");
        } else if (hashMap.get("shareitem_text").equals("QQ空间")) {
            helper.channel = "QQ空间";
            helper.sendSimpleBehavior("transmit");
        } else if (hashMap.get("shareitem_text").equals("复制链接")) {
            helper.sendBehavior("transmit", "copy");
        } else if (hashMap.get("shareitem_text").equals("收藏")) {
            if (!UserUtil.isLoggedIn()){
                UserUtil.goToLogin();
                // Returning here skips the dismiss below, so the dialog stays open after goToLogin
                // is called.
                return;
            }else {
                helper.sendSimpleBehavior("collect");
            }
        } else if (hashMap.get("shareitem_text").equals("举报")) {
            Intent intent = new Intent( helper.context,ReportActivity.class);
            intent.putExtra("contentid", helper.getContentId());
            helper.context.startActivity(intent);
        }else if (hashMap.get("shareitem_text").equals("保存视频")){
        }
        // Reached by every other path, including labels that match no branch.
        dialog.dismiss();
    }
}
