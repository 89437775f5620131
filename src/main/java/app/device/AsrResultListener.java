/*
 * Routes speech recognition events from the speech engine into the AiManager. Partial and final
 * recognition text go to handleAsrResult, an engine error tears down the current session, and a
 * start event is only logged.
 */
package app.device;

import android.util.Log;

import com.bytedance.speech.speechengine.SpeechEngine;

public final class AsrResultListener implements SpeechEngine.SpeechListener {
    public final AiManager aiManager;

    public AsrResultListener(AiManager aiManager) {
        this.aiManager = aiManager;
    }

    @Override
    public final void onSpeechMessage(int type, byte[] data, int length) {
        // Decodes the whole array with the default charset; length is not used.
        String message = new String(data);
        Log.i("AIManager", "ASR:" + type + "," + message);
        AiManager aiManager = this.aiManager;
        if (type == 1001) {
            Log.i("AIManager", "引擎启动成功回调");
            aiManager.getClass();
            return;
        }
        if (type == 1003) {
            // Engine error: stop everything and tell the device the AI session ended
            Log.i("AIManager", "引擎错误:".concat(message));
            aiManager.stopDecoding();
            aiManager.finishStream();
            // Drops every pending callback and message on the handler, so nothing queued before
            // the error runs after it.
            aiManager.handler.removeCallbacksAndMessages(null);
            aiManager.playerState.reset();
            aiManager.sendCommand(com.ttnet.org.chromium.base.k_2.g());
            aiManager.paused = false;
            return;
        }
        if (type == 1201) {
            // The boolean tells handleAsrResult whether the text is final: false for 1201 and true
            // for 1204. Any other type falls through with only the log line above.
            AiManager.handleAsrResult(aiManager, message, false);
            Log.i("AIManager", "ASR 当前请求部份结果回调");
        } else if (type == 1204) {
            AiManager.handleAsrResult(aiManager, message, true);
            Log.i("AIManager", "ASR 当前请求最终结果回调");
        }
    }
}
