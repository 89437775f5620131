package com.jieli.jl_audio_decode.opus;

import com.jieli.jl_audio_decode.callback.OnDecodeStreamCallback;
import com.jieli.jl_audio_decode.callback.OnEncodeStreamCallback;
import com.jieli.jl_audio_decode.opus.model.OpusOption;

/**
 * Stand-in for the Opus codec SDK (no native codec): a packet carries the PCM bytes themselves.
 * Decoding hands each packet's bytes on as PCM; encoding cuts each PCM write into packetSize
 * frames, zero-padding the last one.
 */
public class OpusManager {
    private OnDecodeStreamCallback decodeCallback;
    private OnEncodeStreamCallback encodeCallback;
    private OpusOption encodeOption;

    public synchronized void startDecodeStream(OpusOption option, OnDecodeStreamCallback callback) {
        decodeCallback = callback;
        if (callback != null) {
            callback.onStart();
        }
    }

    public synchronized boolean isDecodeStream() {
        return decodeCallback != null;
    }

    public synchronized void writeAudioStream(byte[] data) {
        if (decodeCallback != null && data != null && data.length > 0) {
            decodeCallback.onDecodeStream(data.clone());
        }
    }

    public synchronized void stopDecodeStream() {
        OnDecodeStreamCallback callback = decodeCallback;
        decodeCallback = null;
        if (callback != null) {
            callback.onComplete("");
        }
    }

    public synchronized void startEncodeStream(OpusOption option, OnEncodeStreamCallback callback) {
        encodeOption = option != null ? option : new OpusOption();
        encodeCallback = callback;
        if (callback != null) {
            callback.onStart();
        }
    }

    public synchronized boolean isEncodeStream() {
        return encodeCallback != null;
    }

    public synchronized void writeEncodeStream(byte[] data) {
        if (encodeCallback == null || data == null) {
            return;
        }
        // Each packetSize slice of PCM becomes one packet unchanged, so 100 bytes with packetSize
        // 40 give three 40-byte packets, the last holding 20 bytes then zeros; a real Opus encoder
        // compresses the audio instead.
        int size = encodeOption.packetSize;
        for (int off = 0; off < data.length; off += size) {
            byte[] frame = new byte[size];
            System.arraycopy(data, off, frame, 0, Math.min(size, data.length - off));
            encodeCallback.onEncodeStream(frame);
        }
    }

    public synchronized void stopEncodeStream() {
        OnEncodeStreamCallback callback = encodeCallback;
        if (callback == null) {
            return;
        }
        encodeCallback = null;
        callback.onComplete("");
    }
}
