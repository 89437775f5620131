/*
 * Keeps one process-wide speech engine holder. getInstance creates the manager lazily under a
 * class lock, and start creates the engine on first use and attaches a PlaybackStatusListener that
 * reports playback to aiListener.
 */
package app.device;

import android.content.Context;

import com.bytedance.speech.speechengine.SpeechEngine;
import com.bytedance.speech.speechengine.SpeechEngineGenerator;
import app.ui.listener.MultiListener;

public final class VolcEngineSpeechManager {
    public static VolcEngineSpeechManager instance;
    /**
     * Must be set before the first start(), since the engine receives it only when it is created.
     */
    public Context context;
    public SpeechEngine engine;
    public boolean running = false;
    public MultiListener aiListener;

    public static VolcEngineSpeechManager getInstance() {
        if (instance == null) {
            synchronized (VolcEngineSpeechManager.class) {
                if (instance == null) {
                    instance = new VolcEngineSpeechManager();
                }
            }
        }
        return instance;
    }

    /** Creates the engine once and starts listening to its playback. */
    public void start() {
        if (engine == null) {
            engine = SpeechEngineGenerator.getInstance();
            engine.setContext(context);
            engine.createEngine();
        }
        // A new listener is attached on every call, even when the engine already existed.
        engine.setListener(new PlaybackStatusListener(this));
        running = true;
    }
}
