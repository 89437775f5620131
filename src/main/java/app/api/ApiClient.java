/*
 * Retrofit interface for the device endpoints, reached through getInstance or getService. Several
 * methods post to the same device/edit or device/guardeye/edit path, each sending id plus the
 * field or fields it changes. Every POST is form-encoded, and Retrofit leaves out a field whose
 * value is null, so it is not sent at all.
 */
package app.api;

import com.ys.yunfan.data.OtaInfo;
import com.ys.yunfan.data.response.AddDeviceResponse;
import com.ys.yunfan.data.response.AppUpdateData;
import com.ys.yunfan.data.response.CommonResponse;
import com.ys.yunfan.data.response.DeviceGuardeyeResponse;
import com.ys.yunfan.data.response.DeviceInfoResponse;
import com.ys.yunfan.data.response.DeviceListResponse;

import network.ApiCall;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The device service: bound devices, their settings and eye-care periods, firmware and app
 * updates.
 */
public interface ApiClient {
    /**
     * Both accessors return the instance ApiHolder creates once and caches until reset.
     */
    static ApiClient getInstance() {
        return ApiHolder.getApiClient();
    }

    static ApiClient getService() {
        return ApiHolder.getApiClient();
    }

    /**
     * Binds a device by name and MAC address.
     */
    @FormUrlEncoded
    @POST("device/bind")
    ApiCall<AddDeviceResponse> bindDevice(@Field("deviceName") String deviceName, @Field("mac") String mac);

    @FormUrlEncoded
    @POST("device/unbind")
    ApiCall<CommonResponse> unbindDevice(@Field("id") String id);

    /**
     * The bound devices of the session, identified by the token ApiHolder adds to each request.
     */
    @GET("device/list")
    ApiCall<DeviceListResponse> query();

    @GET("device/info")
    ApiCall<DeviceInfoResponse> getDeviceInfo(@Query("id") String id);

    @GET("device/guardeye")
    ApiCall<DeviceGuardeyeResponse> getGuardeyeInfo(@Query("id") String id);

    /**
     * modes is sent as a single string field.
     */
    @FormUrlEncoded
    @POST("device/edit")
    ApiCall<CommonResponse> setMode(@Field("id") String id, @Field("modes") String modes);

    /**
     * Sends modes together with both do-not-disturb times in one request.
     */
    @FormUrlEncoded
    @POST("device/edit")
    ApiCall<CommonResponse> setNotDisturb(@Field("id") String id, @Field("modes") String modes, @Field("notdisturbStartTime") String startTime, @Field("notdisturbEndTime") String endTime);

    /**
     * The hours value goes in the form field "volume".
     */
    @FormUrlEncoded
    @POST("device/edit")
    ApiCall<CommonResponse> setDeviceCountdown(@Field("id") String id, @Field("volume") String hours);

    @FormUrlEncoded
    @POST("device/edit")
    ApiCall<CommonResponse> setPromptSound(@Field("id") String id, @Field("promptSound") String promptSound);

    /**
     * Sends the frequency field, under the method name updateDuration.
     */
    @FormUrlEncoded
    @POST("device/edit")
    ApiCall<CommonResponse> updateDuration(@Field("id") String id, @Field("frequency") String frequency);

    @FormUrlEncoded
    @POST("device/edit")
    ApiCall<CommonResponse> updateDistance(@Field("id") String id, @Field("distance") String distance);

    @FormUrlEncoded
    @POST("device/edit")
    ApiCall<CommonResponse> updateAngle(@Field("id") String id, @Field("angle") String angle);

    /**
     * Takes both the period id and the deviceId, since the guardeye endpoint takes both fields.
     */
    @FormUrlEncoded
    @POST("device/guardeye/edit")
    ApiCall<CommonResponse> updateEyeProtect(@Field("id") String id, @Field("deviceId") String deviceId, @Field("startTime") String startTime, @Field("endTime") String endTime);

    /**
     * Same path as updateEyeProtect, but sends only state, so the times are not included.
     */
    @FormUrlEncoded
    @POST("device/guardeye/edit")
    ApiCall<CommonResponse> updateGuardeyeState(@Field("id") String id, @Field("deviceId") String deviceId, @Field("state") String state);

    /**
     * The firmware info is looked up by product name.
     */
    @GET("device/ota")
    ApiCall<CommonResponse<OtaInfo>> fetchOtaInfo(@Query("productName") String productName);

    /**
     * type selects which app release is returned.
     */
    @GET("app/version")
    ApiCall<CommonResponse<AppUpdateData>> queryByType(@Query("type") String type);
}
