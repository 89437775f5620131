package com.jieli.jl_audio_decode.exceptions;

/** Stand-in for the Opus codec SDK's error (thrown when the codec can't be set up). */
public class OpusException extends RuntimeException {
    public OpusException(String message) {
        super(message);
    }
}
