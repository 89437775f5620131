package api;

import app.api.ApiClient;
import app.api.ApiHolder;
import app.api.ApiService2;

import okhttp3.OkHttpClient;

/**
 * The services as the AI, device and splash screens reach them; they come from ApiHolder.
 */
public final class AiVoiceManager {
    public static final OkHttpClient.Builder clientBuilder = ApiHolder.clientBuilder;
    public static AiApi aiApi;

    private AiVoiceManager() {
    }

    public static ApiService2 getInstance() {
        return ApiHolder.getApiService();
    }

    public static ApiService getApiService() {
        return ApiHolder.getAiService();
    }

    public static ApiClient getApiClient() {
        return ApiHolder.getApiClient();
    }
}
