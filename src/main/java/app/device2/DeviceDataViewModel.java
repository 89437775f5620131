/*
 * Sends device readings and EQ changes to the server through one ApiService kept in
 * ApiHolder.deviceService. That service is built on first construction the same way as the client
 * holder, with its own HttpLogger argument. The two EQ methods turn a range code into a pair of
 * time bounds before the request. Each of the three requests completes in a DeviceDataCallback,
 * whose int argument (0, 1 or 2) tells which call it serves. Each method does nothing when the
 * service is null.
 */
package app.device2;

import androidx.lifecycle.ViewModel;

import app.api.ApiHolder;
import app.api.ApiService;

import network.ApiBuilder;

import okhttp3.OkHttpClient;

import okhttp3.logging.HttpLoggingInterceptor;

import logger.HttpLogger;

import retrofit2.converter.gson.GsonConverterFactory;

import com.ys.yunfan.data.AddDeviceData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.chromium.b_2;

import util.DateUtil;

public final class DeviceDataViewModel extends ViewModel {
    public final ApiService api;
    public DeviceDataViewModel() {
        // Builds the shared device API on first use
        if (ApiHolder.deviceService == null) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLogger(1));
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient.Builder builder = ApiHolder.clientBuilder;
            // This adds to the same shared builder that ApiClientViewModel uses. A client built
            // after that view model has already added its interceptor therefore carries both
            // interceptors.
            builder.interceptors().add(interceptor);
            OkHttpClient client = new OkHttpClient(builder);
            ApiBuilder apiBuilder = new ApiBuilder();
            apiBuilder.client = client;
            apiBuilder.baseUrl(ApiHolder.baseUrl);
            apiBuilder.addConverterFactory(GsonConverterFactory.create());
            ApiHolder.deviceService = (ApiService) apiBuilder.build().create(ApiService.class);
        }
        this.api = ApiHolder.deviceService;
    }
    public final void updateEqSetting(String deviceNo, String range, String type, b_2 callback) {
        if(api != null) {
            // Range "0", "1" and "2" select today, the last 7 days or the last 30 days from
            // DateUtil. Any other code sends two empty strings as the bounds, while range itself
            // is still passed through unchanged.
            final String[] timeRange = switch (range) {
                case "0" -> DateUtil.getTodayRange();
                case "1" -> DateUtil.getLast7DaysRange();
                case "2" -> DateUtil.getLast30DaysRange();
                default -> new String[]{"", ""};
            };
            // Elements 0 and 1 of the array are passed in that order after type, and the reply is
            // handled by DeviceDataCallback with kind 0.
            api.updateEqSetting(deviceNo, range, type, timeRange[0], timeRange[1]).enqueue(new DeviceDataCallback(callback, 0));
        }
    }
    public final void updateEqPreset(String deviceNo, String range, String type, b_2 callback) {
        if(api != null) {
            final String[] timeRange = switch (range) {
                case "0" -> DateUtil.getTodayRange();
                case "1" -> DateUtil.getLast7DaysRange();
                case "2" -> DateUtil.getLast30DaysRange();
                default -> new String[]{"", ""};
            };
            // Range handling matches updateEqSetting; only the endpoint and callback kind 1
            // differ.
            api.updateEqPreset(deviceNo, range, type, timeRange[0], timeRange[1]).enqueue(new DeviceDataCallback(callback, 1));
        }
    }
    public final void uploadDeviceData(ArrayList<AddDeviceData> list, b_2 callback) {
        if(api != null) {
            {
                // The formatter uses the default time zone and only feeds the console print below;
                // the list is uploaded unchanged.
                var dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                for(var x : list) {
                    // Record times are multiplied by 1000 because Date takes milliseconds, for
                    // example 1700000000 becomes 1700000000000; the L suffix keeps the product in
                    // long arithmetic.
                    var date = new Date(x.getRecordTime() * 1000L);
                    var formattedDate = dateFormat.format(date);
                    System.out.println("上次接口的时间：" + formattedDate);
                }
            }
            // The whole list goes in one request, handled by DeviceDataCallback with kind 2.
            api.uploadDeviceData(list).enqueue(new DeviceDataCallback(callback, 2));
        }
    }
}
