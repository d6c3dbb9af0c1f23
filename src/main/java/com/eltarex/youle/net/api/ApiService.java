package com.eltarex.youle.net.api;

import a.b.d;
import a.b.e;
import a.b.o;
import a.g;

import com.eltarex.youle.bean.ADFreqResponse;
import com.eltarex.youle.bean.ActivateAppResponse;
import com.eltarex.youle.bean.AddCommentResponse;
import com.eltarex.youle.bean.AttentionResponse;
import com.eltarex.youle.bean.AttentionandFansListResponse;
import com.eltarex.youle.bean.BindAccountResponse;
import com.eltarex.youle.bean.CommentsResponse;
import com.eltarex.youle.bean.DataDetailResponse;
import com.eltarex.youle.bean.DataListResponse;
import com.eltarex.youle.bean.GoodListResponse;
import com.eltarex.youle.bean.LoginResponse;
import com.eltarex.youle.bean.ModifyUserinfoResponse;
import com.eltarex.youle.bean.PersonalCenterCommentListResponse;
import com.eltarex.youle.bean.QueryPersonalCountResponse;
import com.eltarex.youle.bean.ReportResponse;
import com.eltarex.youle.bean.UploadHeadResponse;
import com.eltarex.youle.bean.UserBehaviorResponse;
import com.eltarex.youle.bean.UserInfoResponse;
import com.eltarex.youle.bean.VerificationCodeResponse;
import com.eltarex.youle.net.BaseRetData;

import java.util.Map;

public interface ApiService {

        @o(a = "ADFreq.jhtml")
        g<ADFreqResponse> getAdFreq();

        @e
        @o(a = "contentList.jhtml")
        g<DataListResponse> getContentList(@d Map<String, String> map);

        @e
        @o(a = "content.jhtml")
        g<DataDetailResponse> getContentDetail(@d Map<String, String> expr);

        @e
        @o(a = "greatList.jhtml")
        g<GoodListResponse> getGoodList(@d Map<String, String> map);

        @e
        @o(a = "commentList.jhtml")
        g<CommentsResponse> getCommentList(@d Map<String, String> map);

        @e
        @o(a = "getCode.jhtml")
        g<VerificationCodeResponse> getVerificationCode(@d Map<String, String> map);

        @e
        @o(a = "youleLogin.jhtml")
        g<LoginResponse> youleLogin(@d Map<String, String> map);

        @e
        @o(a = "youleBind.jhtml")
        g<BindAccountResponse> bindAccount(@d Map<String, String> map);

        @e
        @o(a = "youleUnBind.jhtml")
        g<BaseRetData> unbindAccount(@d Map<String, String> map);

        @e
        @o(a = "personalInfo.jhtml")
        g<AttentionandFansListResponse> getAttentionAndFansList(@d Map<String, String> map);

        @e
        @o(a = "headImg.jhtml")
        g<UploadHeadResponse> uploadHead(@d Map<String, String> map);

        @e
        @o(a = "personalInfo.jhtml")
        g<UserInfoResponse> getUserInfo(@d Map<String, String> map);

        @e
        @o(a = "commentList.jhtml")
        g<PersonalCenterCommentListResponse> getPersonalCommentList(@d Map<String, String> map);

        @e
        @o(a = "personalInfo.jhtml")
        g<DataListResponse> getPersonalDataList(@d Map<String, String> map);

        @e
        @o(a = "savePersonalInfo.jhtml")
        g<ModifyUserinfoResponse> saveUserInfo(@d Map<String, String> map);

        @e
        @o(a = "personalBehaviour.jhtml")
        g<AttentionResponse> getAttention(@d Map<String, String> map);

        @e
        @o(a = "personalBehaviour.jhtml")
        g<UserBehaviorResponse> getUserBehavior(@d Map<String, String> map);

        @e
        @o(a = "commentCommit.jhtml")
        g<AddCommentResponse> addComment(@d Map<String, String> map);

        @e
        @o(a = "reportInfo.jhtml")
        g<ReportResponse> reportInfo(@d Map<String, String> map);

        @e
        @o(a = "activateApp.jhtml")
        g<ActivateAppResponse> activateApp(@d Map<String, String> map);

        @e
        @o(a = "personalCount.jhtml")
        g<QueryPersonalCountResponse> queryPersonalCount(@d Map<String, String> map);

        @e
        @o(a = "error.jhtml")
        g<BaseRetData> reportError(@d Map<String, String> map);

}
