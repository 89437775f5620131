/*
 * Reacts to the TTS engine's messages by type. On 1003 it stops encoding, drops pending handler
 * work, resets the playback tracker, sends a command to the device and clears the paused flag.
 * Each audio chunk is trimmed to its valid length, fed to the Opus encode stream and added to the
 * tracker's duration. The other known types only log, and unknown types are ignored.
 */
package app.device;

import android.util.Log;

import com.bytedance.speech.speechengine.SpeechEngine;
import com.jieli.jl_audio_decode.opus.OpusManager;
import com.jieli.jl_audio_decode.opus.model.OpusOption;

/**
 * TTS listener: the synthesized PCM (1400) is encoded and queued for the device, and each chunk
 * adds its play time to the tracker. 1003 tears the session down.
 */
public final class SpeechEventListener implements SpeechEngine.SpeechListener {
    public final AiManager aiManager;

    public SpeechEventListener(AiManager aiManager) {
        this.aiManager = aiManager;
    }

    @Override
    public final void onSpeechMessage(int type, byte[] data, int length) {
        AiManager aiManager = this.aiManager;
        switch (type) {
            case 1001:
                Log.i("AIManager", "TTS引擎启动成功回调");
                return;
            case 1003:
                Log.i("AIManager", "TTS引擎错误:".concat(new String(data)));
                aiManager.stopEncoding();
                aiManager.handler.removeCallbacksAndMessages(null);
                aiManager.playerState.reset();
                aiManager.sendCommand(com.ttnet.org.chromium.base.k_2.g());
                aiManager.paused = false;
                return;
            case 1400: {
                OpusManager opusManager = aiManager.opusManager;
                // Without an Opus manager the chunk is dropped, and the tracker is not touched.
                if (opusManager == null) {
                    return;
                }
                // The first chunk opens the encode stream, with AiCallbacks kind 10 as its
                // callback; later chunks reuse the open stream.
                if (!opusManager.isEncodeStream()) {
                    opusManager.startEncodeStream(new OpusOption(), new AiCallbacks(10, aiManager));
                }
                MediaProgressTracker tracker = aiManager.playerState;
                // Only an idle tracker moves to PREPARED, so later chunks leave any further state
                // as it is.
                if (tracker.state == PlaybackState.IDLE) {
                    tracker.setState(PlaybackState.PREPARED);
                }
                // 16 kHz mono 16-bit PCM: 32 bytes per millisecond
                tracker.duration += length / 32;
                byte[] pcm = data;
                // The engine may pass a buffer larger than its valid data, so only the first
                // length bytes are sent. For example, length 640 in a 1024-byte buffer gives a
                // 640-byte array and adds 20 ms to duration.
                if (length < data.length) {
                    pcm = new byte[length];
                    System.arraycopy(data, 0, pcm, 0, length);
                }
                AiManager.writeEncodeData(aiManager, pcm, false);
                return;
            }
            case 1409:
                Log.i("AIManager", "TTS合成结束");
                return;
            default:
                return;
        }
    }
}
