package app.device2;

import androidx.lifecycle.ViewModel;

import app.api.ApiClientHolder;
import app.api.ApiHolder;

import network.ApiBuilder;

import http.HttpClientBuilder;
import http.OkHttpClient;

import interceptor.LoggingInterceptor;

import logger.HttpLogger;

import converter.JsonConverterFactory;

public final class ApiClientViewModel extends ViewModel {
    public final ApiClientHolder holder;
    public ApiClientViewModel() {
        // Builds the shared client holder on first use
        if (ApiHolder.clientHolder == null) {
            LoggingInterceptor interceptor = new LoggingInterceptor(new HttpLogger(4));
            interceptor.level = 4;
            HttpClientBuilder builder = ApiHolder.clientBuilder;
            builder.interceptors.add(interceptor);
            OkHttpClient client = new OkHttpClient(builder);
            ApiBuilder apiBuilder = new ApiBuilder();
            apiBuilder.client = client;
            apiBuilder.baseUrl("http://api.example");
            apiBuilder.addConverterFactory(JsonConverterFactory.create());
            ApiHolder.clientHolder = (ApiClientHolder) apiBuilder.build().create(ApiClientHolder.class);
        }
        this.holder = ApiHolder.clientHolder;
    }
}
