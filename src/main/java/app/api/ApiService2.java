/*
 * Declares the account endpoints as Retrofit methods, each returning an ApiCall of the response
 * type its body is parsed into. All but four send their arguments as form-encoded fields: the
 * picture upload sends one multipart part, logout and account deletion post no body, and user info
 * puts the uid in the query string.
 */
package app.api;

import com.ys.yunfan.data.response.CommonResponse;
import com.ys.yunfan.data.response.LoginResponse;
import com.ys.yunfan.data.response.UploadFileResponse;
import com.ys.yunfan.data.response.UserInfoResponse;

import network.ApiCall;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The account service. Area codes come without "+", and "" for an e-mail account; passwords
 * come as their digests.
 */
public interface ApiService2 {
    /**
     * type goes as a plain form field next to the account, and the password is sent exactly as the
     * caller passes it.
     */
    @FormUrlEncoded
    @POST("user/login")
    ApiCall<LoginResponse> login(@Field("type") String type, @Field("areaCode") String areaCode, @Field("account") String account, @Field("password") String password);

    /**
     * code is the verification code requested through sendVerifyCode with type "1".
     */
    @FormUrlEncoded
    @POST("user/register")
    ApiCall<CommonResponse> register(@Field("areaCode") String areaCode, @Field("account") String account, @Field("code") String code, @Field("password") String password);

    /**
     * Posts the same four fields to the same path as register, so either method builds the same
     * request.
     */
    @FormUrlEncoded
    @POST("user/register")
    ApiCall<CommonResponse> registerUser(@Field("areaCode") String areaCode, @Field("account") String account, @Field("code") String code, @Field("password") String password);

    /** type: "1" register, "2" reset password, "3" change phone or e-mail. */
    @FormUrlEncoded
    @POST("user/sendCode")
    ApiCall<CommonResponse> sendVerifyCode(@Field("areaCode") String areaCode, @Field("account") String account, @Field("type") String type, @Field("lang") String lang);

    /**
     * Sends the new password twice, as password and repassword; code comes from sendVerifyCode
     * with type "2".
     */
    @FormUrlEncoded
    @POST("user/resetPassword")
    ApiCall<CommonResponse> resetPassword(@Field("areaCode") String areaCode, @Field("account") String account, @Field("code") String code, @Field("password") String password, @Field("repassword") String repassword);

    /**
     * Takes no account or area code; only the two password fields are posted.
     */
    @FormUrlEncoded
    @POST("user/editPassword")
    ApiCall<CommonResponse> editPassword(@Field("oldPassword") String oldPassword, @Field("newPassword") String newPassword);

    /**
     * code comes from sendVerifyCode with type "3"; areaCode goes without "+".
     */
    @FormUrlEncoded
    @POST("user/editPhone")
    ApiCall<CommonResponse> editPhone(@Field("areaCode") String areaCode, @Field("phone") String phone, @Field("code") String code);

    /**
     * Same three fields as editPhone, with the address in email and code from type "3".
     */
    @FormUrlEncoded
    @POST("user/editEmail")
    ApiCall<CommonResponse> updateEmail(@Field("areaCode") String areaCode, @Field("email") String email, @Field("code") String code);

    @FormUrlEncoded
    @POST("user/editNickName")
    ApiCall<CommonResponse> updateNickName(@Field("nickName") String nickName);

    /**
     * Posts only the URL string as a form field, not any image bytes.
     */
    @FormUrlEncoded
    @POST("user/editIcon")
    ApiCall<CommonResponse> updateAvatar(@Field("iconUrl") String iconUrl);

    @Multipart
    @POST("user/upload")
    ApiCall<UploadFileResponse> uploadPicture(@Part MultipartBody.Part image);

    @FormUrlEncoded
    @POST("user/editAiIcon")
    ApiCall<CommonResponse> loadImage(@Field("iconAiUrl") String iconAiUrl);

    @FormUrlEncoded
    @POST("user/editVoicetype")
    ApiCall<CommonResponse> loadSound(@Field("voicetype") String voicetype);

    @POST("user/logout")
    ApiCall<CommonResponse> logout();

    /** Deletes the account. */
    @POST("user/delete")
    ApiCall<CommonResponse> accountRequest();

    /**
     * uid is an int written as decimal text in the query, e.g. 42 gives ?uid=42.
     */
    @GET("user/info")
    ApiCall<UserInfoResponse> getUserInfo(@Query("uid") int uid);
}
