package com.jieli.jl_audio_decode.opus;

import com.jieli.jl_audio_decode.callback.OnDecodeStreamCallback;
import com.jieli.jl_audio_decode.callback.OnEncodeStreamCallback;
import com.jieli.jl_audio_decode.opus.model.OpusOption;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the Opus codec SDK (no native codec): a packet carries the PCM bytes themselves.
 * Decoding hands each packet's bytes on as PCM; encoding cuts the PCM into packetSize frames,
 * zero-padding the last one when the stream stops.
 */
public class OpusManager {
    private OnDecodeStreamCallback decodeCallback;
    private OnEncodeStreamCallback encodeCallback;
    private OpusOption encodeOption;
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();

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
        pending.reset();
        if (callback != null) {
            callback.onStart();
        }
    }

    public synchronized boolean isEncodeStream() {
        return encodeCallback != null;
    }

    public synchronized void writeEncodeStream(byte[] data) {
        if (encodeCallback == null) {
            return;
        }
        if (data != null && data.length > 0) {
            pending.write(data, 0, data.length);
        }
        int size = encodeOption.packetSize;
        byte[] all = pending.toByteArray();
        int off = 0;
        for (; all.length - off >= size; off += size) {
            byte[] frame = new byte[size];
            System.arraycopy(all, off, frame, 0, size);
            encodeCallback.onEncodeStream(frame);
        }
        pending.reset();
        pending.write(all, off, all.length - off);
    }

    public synchronized void stopEncodeStream() {
        OnEncodeStreamCallback callback = encodeCallback;
        if (callback == null) {
            return;
        }
        if (pending.size() > 0) {
            byte[] frame = new byte[encodeOption.packetSize];
            byte[] rest = pending.toByteArray();
            System.arraycopy(rest, 0, frame, 0, Math.min(rest.length, frame.length));
            callback.onEncodeStream(frame);
        }
        pending.reset();
        encodeCallback = null;
        callback.onComplete("");
    }
}
