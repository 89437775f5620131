/*
 * Keeps one Retrofit-built ApiClientHolder in the static ApiHolder.clientHolder field and hands it
 * to every instance. The first construction that finds the field null builds the client and the
 * holder. Later constructions reuse whatever is already stored there.
 */
package app.device2;

import androidx.lifecycle.ViewModel;

import app.api.ApiClientHolder;
import app.api.ApiHolder;

import network.ApiBuilder;

import okhttp3.OkHttpClient;

import okhttp3.logging.HttpLoggingInterceptor;

import logger.HttpLogger;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClientViewModel extends ViewModel {
    public final ApiClientHolder holder;
    public ApiClientViewModel() {
        // Builds the shared client holder on first use
        if (ApiHolder.clientHolder == null) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLogger(4));
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient.Builder builder = ApiHolder.clientBuilder;
            // The interceptor goes into the list of the shared ApiHolder.clientBuilder itself, so
            // any client built from that builder afterwards carries this interceptor as well.
            builder.interceptors().add(interceptor);
            OkHttpClient client = new OkHttpClient(builder);
            ApiBuilder apiBuilder = new ApiBuilder();
            apiBuilder.client = client;
            apiBuilder.baseUrl(ApiHolder.baseUrl);
            apiBuilder.addConverterFactory(GsonConverterFactory.create());
            // This assignment runs only while the field is still null, so the proxy created here
            // is the one every later instance receives.
            ApiHolder.clientHolder = (ApiClientHolder) apiBuilder.build().create(ApiClientHolder.class);
        }
        this.holder = ApiHolder.clientHolder;
    }
}
