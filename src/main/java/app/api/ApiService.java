package app.api;

import com.ys.yunfan.data.AddDeviceData;
import com.ys.yunfan.data.response.CommonResponse;
import com.ys.yunfan.data.response.DeviceDataResponse;
import com.ys.yunfan.data.response.DevicedataReportResponse;

import java.util.List;

import network.ApiCall;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The device-data service: reports of a period and the upload of the hourly records.
 * range: "0" today, "1" last 7 days, "2" last 30 days.
 */
public interface ApiService {
    /** Cancels the calls still running before the app exits. */
    static void release() {
        ApiHolder.release();
    }

    @GET("devicedata/report")
    ApiCall<DevicedataReportResponse> updateEqSetting(@Query("deviceNo") String deviceNo, @Query("range") String range, @Query("type") String type, @Query("startTime") String startTime, @Query("endTime") String endTime);

    @GET("devicedata/list")
    ApiCall<DeviceDataResponse> updateEqPreset(@Query("deviceNo") String deviceNo, @Query("range") String range, @Query("type") String type, @Query("startTime") String startTime, @Query("endTime") String endTime);

    @POST("devicedata/upload")
    ApiCall<CommonResponse> uploadDeviceData(@Body List<AddDeviceData> list);
}
