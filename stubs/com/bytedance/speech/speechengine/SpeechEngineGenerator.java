package com.bytedance.speech.speechengine;

/** Stand-in for the speech SDK's engine factory: each call gives a new engine. */
public class SpeechEngineGenerator {
    public static SpeechEngine getInstance() {
        return new SpeechEngine();
    }
}
