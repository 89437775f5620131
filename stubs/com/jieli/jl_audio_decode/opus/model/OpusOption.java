package com.jieli.jl_audio_decode.opus.model;

/** Stand-in for the Opus codec SDK's stream options (chained setters). */
public class OpusOption {
    public boolean hasHead = true;
    public int channel = 1;
    public int sampleRate = 16000;
    public int packetSize = 40;

    public OpusOption setHasHead(boolean hasHead) {
        this.hasHead = hasHead;
        return this;
    }

    public OpusOption setChannel(int channel) {
        this.channel = channel;
        return this;
    }

    public OpusOption setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
        return this;
    }

    public OpusOption setPacketSize(int packetSize) {
        this.packetSize = packetSize;
        return this;
    }
}
