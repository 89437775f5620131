package com.jieli.jl_audio_decode.callback;

/** Stand-in for the Opus codec SDK's decode-stream callback. */
public interface OnDecodeStreamCallback {
    void onStart();

    void onDecodeStream(byte[] data);

    void onComplete(String path);
}
