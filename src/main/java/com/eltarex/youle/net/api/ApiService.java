/*
 * Declares the Retrofit endpoints the app posts to, each relative to the base URL that
 * RetrofitClient configures. Every method except getAdFreq is form-encoded and takes one field
 * map, so the caller decides every field sent. RetrofitClient.create builds the implementation,
 * the caller runs each Call, and Gson parses the JSON reply into the declared response type.
 * Several paths are declared more than once with different response types.
 */
package com.eltarex.youle.net.api;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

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

        @POST("ADFreq.jhtml")
        Call<ADFreqResponse> getAdFreq();

        /**
         * Each map entry becomes one form field; Retrofit rejects a null key or value with an
         * IllegalArgumentException when the request is built.
         */
        @FormUrlEncoded
        @POST("contentList.jhtml")
        Call<DataListResponse> getContentList(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("content.jhtml")
        Call<DataDetailResponse> getContentDetail(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("greatList.jhtml")
        Call<GoodListResponse> getGoodList(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("commentList.jhtml")
        Call<CommentsResponse> getCommentList(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("getCode.jhtml")
        Call<VerificationCodeResponse> getVerificationCode(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("youleLogin.jhtml")
        Call<LoginResponse> youleLogin(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("youleBind.jhtml")
        Call<BindAccountResponse> bindAccount(@FieldMap Map<String, String> map);

        /**
         * Only the shared status and msg fields are read from this reply.
         */
        @FormUrlEncoded
        @POST("youleUnBind.jhtml")
        Call<BaseRetData> unbindAccount(@FieldMap Map<String, String> map);

        /**
         * personalInfo.jhtml is also declared by getUserInfo and getPersonalDataList; the three
         * differ only in the type Gson parses the body into, so the fields in the map are what
         * separate the requests.
         */
        @FormUrlEncoded
        @POST("personalInfo.jhtml")
        Call<AttentionandFansListResponse> getAttentionAndFansList(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("headImg.jhtml")
        Call<UploadHeadResponse> uploadHead(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("personalInfo.jhtml")
        Call<UserInfoResponse> getUserInfo(@FieldMap Map<String, String> map);

        /**
         * Shares the commentList.jhtml path with getCommentList but parses into a different
         * response type.
         */
        @FormUrlEncoded
        @POST("commentList.jhtml")
        Call<PersonalCenterCommentListResponse> getPersonalCommentList(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("personalInfo.jhtml")
        Call<DataListResponse> getPersonalDataList(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("savePersonalInfo.jhtml")
        Call<ModifyUserinfoResponse> saveUserInfo(@FieldMap Map<String, String> map);

        /**
         * getAttention and getUserBehavior post to the same personalBehaviour.jhtml path;
         * ShareHelper.sendBehavior uses getUserBehavior with a single encrypted data field.
         */
        @FormUrlEncoded
        @POST("personalBehaviour.jhtml")
        Call<AttentionResponse> getAttention(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("personalBehaviour.jhtml")
        Call<UserBehaviorResponse> getUserBehavior(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("commentCommit.jhtml")
        Call<AddCommentResponse> addComment(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("reportInfo.jhtml")
        Call<ReportResponse> reportInfo(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("activateApp.jhtml")
        Call<ActivateAppResponse> activateApp(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("personalCount.jhtml")
        Call<QueryPersonalCountResponse> queryPersonalCount(@FieldMap Map<String, String> map);

        /**
         * Like unbindAccount, the reply is read only as the shared status and message.
         */
        @FormUrlEncoded
        @POST("error.jhtml")
        Call<BaseRetData> reportError(@FieldMap Map<String, String> map);

}
