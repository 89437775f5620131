package network;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

/** Retrofit.Builder under the app's name; its services return ApiCall. */
public final class ApiBuilder {
    public OkHttpClient client;
    private final Retrofit.Builder builder = new Retrofit.Builder()
            .addCallAdapterFactory(ApiCall.FACTORY)
            // Callbacks run on the main thread, as Retrofit does on a device.
            .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command));

    public ApiBuilder baseUrl(String baseUrl) {
        builder.baseUrl(baseUrl);
        return this;
    }

    public ApiBuilder addConverterFactory(Converter.Factory factory) {
        builder.addConverterFactory(factory);
        return this;
    }

    public Retrofit build() {
        if (client != null) {
            OkHttpClient calls = client;
            // A call made just before a logout still carries the token it was made with.
            builder.callFactory(request -> calls.newCall(app.api.ApiHolder.withToken(request)));
        }
        return builder.build();
    }
}
