/*
 * Mirrors the speech engine's playback state into the AI screen. Event 1401 marks the fragment's
 * current AIData as playing and 1402 marks it as stopped; each then posts a ScrollToLastTask
 * through runOnUiThread. All other event types are ignored.
 */
package app.device;

import android.util.Log;

import com.bytedance.speech.speechengine.SpeechEngine;
import com.ys.yunfan.data.response.AIData;
import com.ys.yunfan.ui.fragment.AIFragment;
import app.device.report.ScrollToLastTask;
import app.ui.listener.MultiListener;

public final class PlaybackStatusListener implements SpeechEngine.SpeechListener {
    public final VolcEngineSpeechManager manager;

    public PlaybackStatusListener(VolcEngineSpeechManager volcEngineSpeechManager) {
        this.manager = volcEngineSpeechManager;
    }

    @Override
    public final void onSpeechMessage(int type, byte[] data, int length) {
        VolcEngineSpeechManager volcEngineSpeechManager = this.manager;
        if (type == 1401) {
            Log.i("VolcEngineSpeechManager", "播放：开始播放");
            MultiListener listener = volcEngineSpeechManager.aiListener;
            if (listener != null) {
                // The listener's target must be an AIFragment, or this cast throws
                // ClassCastException inside the engine's callback.
                AIFragment fragment = (AIFragment) listener.target;
                AIData aiData = fragment.aiData;
                // With no current AIData, nothing is marked and no scroll task is posted.
                if (aiData != null) {
                    aiData.setPlay(true);
                    fragment.N().runOnUiThread(new ScrollToLastTask(listener, 1));
                    return;
                }
                return;
            }
            return;
        }
        if (type != 1402) {
            return;
        }
        Log.i("VolcEngineSpeechManager", "播放：结束播放");
        MultiListener listener = volcEngineSpeechManager.aiListener;
        if (listener != null) {
            AIFragment fragment = (AIFragment) listener.target;
            AIData aiData = fragment.aiData;
            if (aiData != null) {
                aiData.setPlay(false);
                // Passes mode 0 here, against 1 on playback start; ScrollToLastTask also gets the
                // listener.
                fragment.N().runOnUiThread(new ScrollToLastTask(listener, 0));
            }
        }
    }
}
