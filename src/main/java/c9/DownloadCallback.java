package c9;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.internal.connection.RealCall;

/**
 * okhttp3.Callback of a file download: onDownloadFailed takes the failure, onResponse the reply
 * with its RealCall.
 */
public interface DownloadCallback extends Callback {
    void onDownloadFailed(IOException e);

    void onResponse(RealCall call, Response response);

    @Override
    default void onFailure(Call call, IOException e) {
        onDownloadFailed(e);
    }

    @Override
    default void onResponse(Call call, Response response) {
        onResponse((RealCall) call, response);
    }
}
