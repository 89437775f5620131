package app.api;


import app.device.LoginManagerHolder;

import network.ApiBuilder;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit on the one OkHttpClient and the services made from it.
 */
public final class ApiHolder {
    /** The server: the "app.base.url" system property, else the server on this machine. */
    public static String baseUrl = System.getProperty("app.base.url", "http://127.0.0.1:8080/");

    /** Every client is built from this builder; ApiBuilder puts the login token on each call. */
    public static final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

    /** The request with the login token read now, when the call is made, not when it is sent. */
    public static Request withToken(Request request) {
        Object token = LoginManagerHolder.instance.d;
        if (token != null && !((String) token).isEmpty()) {
            request = request.newBuilder().header("token", (String) token).build();
        }
        return request;
    }

    public static ApiClientHolder clientHolder;
    public static ApiService deviceService;

    private static OkHttpClient client;
    private static Retrofit retrofit;
    private static ApiService2 userService;
    private static ApiClient apiClient;
    private static api.ApiService aiService;

    private ApiHolder() {
    }

    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            client = new OkHttpClient(clientBuilder);
            ApiBuilder builder = new ApiBuilder();
            builder.client = client;
            builder.baseUrl(baseUrl);
            builder.addConverterFactory(GsonConverterFactory.create());
            retrofit = builder.build();
        }
        return retrofit;
    }

    public static synchronized ApiService2 getApiService() {
        if (userService == null) {
            userService = getRetrofit().create(ApiService2.class);
        }
        return userService;
    }

    public static synchronized ApiClient getApiClient() {
        if (apiClient == null) {
            apiClient = getRetrofit().create(ApiClient.class);
        }
        return apiClient;
    }

    public static synchronized api.ApiService getAiService() {
        if (aiService == null) {
            aiService = getRetrofit().create(api.ApiService.class);
        }
        return aiService;
    }

    /** Reads "app.base.url" again and drops the services made so far, so the next ones use it. */
    public static synchronized void reset() {
        release();
        baseUrl = System.getProperty("app.base.url", "http://127.0.0.1:8080/");
        client = null;
        retrofit = null;
        userService = null;
        apiClient = null;
        aiService = null;
        clientHolder = null;
        deviceService = null;
        api.AiVoiceManager.aiApi = null;
        // the view models add their logger again to the next services
        clientBuilder.interceptors().removeIf(interceptor -> interceptor instanceof okhttp3.logging.HttpLoggingInterceptor);
    }

    /** Cancels the calls still running. */
    static synchronized void release() {
        if (client != null) {
            client.dispatcher().cancelAll();
        }
    }
}
