package com.jieli.jl_audio_decode.callback;

/** Stand-in for the Opus codec SDK's encode-stream callback. */
public interface OnEncodeStreamCallback {
    void onStart();

    void onEncodeStream(byte[] data);

    void onComplete(String path);

    void onError(int code, String message);
}
