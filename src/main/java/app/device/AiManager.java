/*
 * Holds the speech session state shared through AiManagerHolder. Encoded audio chunks collect in
 * encodeQueue, handleAsrResult parses the speech engine's recognition JSON, and a final transcript
 * goes to a single-thread executor. startSession queues a text, resets the shared playback tracker
 * and posts a follow-up task. The stop methods end Opus decoding or encoding and send directives
 * to the engine. The main-looper handler serves as a shared timer: several methods set or cancel
 * its message codes 1, 4 and 5, while resultHandled and ttsState hold the per-session flags that
 * resetSession clears.
 */
package app.device;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import api.AiVoiceManager;
import api.ApiService;
import app.command.CommandBase;
import app.res.ResIds;
import manager.PlayerHolder;

import com.bytedance.speech.speechengine.SpeechEngine;
import com.bytedance.speech.speechengine.SpeechEngineGenerator;
import com.google.gson.Gson;
import com.jieli.jl_audio_decode.opus.OpusManager;
import com.ys.yunfan.data.response.AIConfig;
import com.ys.yunfan.data.response.AIData;
import com.ys.yunfan.data.response.SpeechAsrResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public final class AiManager extends CommandBase {
    private static final String TAG = "AIManager";
    public Context context;
    public List configList = null;
    public final int queueLimit = 40;
    /**
     * The encoder callback fills this queue and stopEncoding empties it; a ConcurrentLinkedQueue
     * allows adding and polling from different threads without locking.
     */
    public final ConcurrentLinkedQueue encodeQueue = new ConcurrentLinkedQueue();
    public final ConcurrentLinkedQueue textQueue = new ConcurrentLinkedQueue();
    public int retryCount = 0;
    public final long idleTimeout = 12;
    public AIData aiData;
    public final MediaProgressTracker playerState = PlayerHolder.instance;
    public final ApiService aiService = AiVoiceManager.getApiService();
    public List tipList = null;
    /**
     * Set once a final transcript is dispatched; handleAsrResult then ignores every later result
     * until resetSession clears it.
     */
    public boolean resultHandled = false;
    public final Gson gson = new Gson();
    public SpeechEngine speechEngine;
    public Thread sendThread;
    public boolean paused = false;
    public OpusManager opusManager;
    public final BleCallbackDispatcher stopTask = new BleCallbackDispatcher(0, this);
    /**
     * Bound to the main looper; its messages are handled by an a_2 built with 3 and this manager.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), new com.jieli.bluetooth.impl.a_2(3, this));
    /**
     * A single thread, so final transcripts are processed one at a time in arrival order;
     * handleAsrResult replaces it if it has been shut down.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    public boolean stopped = false;
    /**
     * Volatile, so a write on one thread is seen by the others; stopPlayback and resetSession both
     * set it back to 0.
     */
    public volatile int ttsState = 0;
    public final long sendIntervalMs = 60;

    public AiManager() {
        super(2);
    }

    /**
     * Returns the first non-empty value list among configs of the given type, or null when none
     * has one. For example, with two configs of that type holding [] and ["x"], the empty one is
     * skipped and ["x"] comes back. A null type throws NullPointerException.
     */
    public static List findConfigValues(AiManager manager, List list, String type) {
        List<String> value;
        for (AIConfig aIConfig : (List<AIConfig>) list) {
            if (type.equals(aIConfig.getType()) && (value = aIConfig.getValue()) != null && !value.isEmpty()) {
                return value;
            }
        }
        return null;
    }

    /**
     * Parses one engine result and decides whether it ends the utterance; any exception, such as
     * malformed JSON, is logged and swallowed by the outer catch.
     */
    public static void handleAsrResult(AiManager manager, String json, boolean isFinal) {
        try {
            if (manager.resultHandled) {
                return;
            }
            SpeechAsrResult speechAsrResult = (SpeechAsrResult) manager.gson.fromJson(json, SpeechAsrResult.class);
            Log.i(TAG, json);
            if (speechAsrResult != null && speechAsrResult.getResult() != null) {
                SpeechAsrResult.Result result = speechAsrResult.getResult();
                if (!isFinal) {
                    if (result.getUtterances() == null || result.getUtterances().isEmpty()) {
                        return;
                    }
                    // A result with no audio info throws here and lands in the outer catch.
                    int duration = speechAsrResult.getAudioInfo().getDuration();
                    // Treat the speech as finished once two seconds of silence follow the last word.
                    for (int index = result.getUtterances().size() - 1; index >= 0; index--) {
                        List<SpeechAsrResult.Word> words = ((SpeechAsrResult.Utterance) result.getUtterances().get(index)).getWords();
                        if (words != null && !words.isEmpty()) {
                            // Because of the break below, only the last utterance that has words
                            // is checked. With a duration of 5000 and the last word ending at
                            // 2800, the gap is 2200, so the partial result is promoted to final.
                            long endTime = words.get(words.size() - 1).getEndTime();
                            if (duration - endTime >= 2000) {
                                Log.i(TAG, "");
                                isFinal = true;
                            }
                            break;
                        }
                    }
                }
                String text = result.getText();
                if (text != null && !text.isEmpty()) {
                    Log.i(TAG, "" + text);
                    // Any non-empty text, partial or final, cancels pending message 4.
                    manager.handler.removeMessages(4);
                    if (isFinal) {
                        // Set before submitting, so results that arrive while the task waits
                        // return at the top; if execution is rejected, the flag stays set and the
                        // transcript is dropped.
                        manager.resultHandled = true;
                        androidx.appcompat.app.k0_2 task = new androidx.appcompat.app.k0_2(manager, 26, text);
                        try {
                            ExecutorService executorService = manager.executor;
                            // A shut-down or terminated executor is replaced so the final
                            // transcript still runs.
                            if (executorService == null || executorService.isShutdown() || manager.executor.isTerminated()) {
                                Log.i(TAG, "");
                                manager.executor = Executors.newSingleThreadExecutor();
                            }
                            manager.executor.execute(task);
                            return;
                        } catch (RejectedExecutionException e) {
                            Log.w(TAG, "线程池拒绝执行，跳过任务", e);
                            return;
                        }
                    }
                    return;
                }
            }
        } catch (Exception e2) {
            Log.e(TAG, "" + e2.getMessage());
            e2.printStackTrace();
        }
    }

    /**
     * Passes data to the Opus encoder unless skip is true; an empty array is logged but not
     * written. opusManager must already be set before any non-empty data arrives.
     */
    public static void writeEncodeData(AiManager manager, byte[] data, boolean skip) {
        if (skip) {
            return;
        }
        Log.i(TAG, "" + data.length);
        if (data.length > 0) {
            manager.opusManager.writeEncodeStream(data);
        }
    }

    /**
     * Cancels pending message 5, then sends an empty payload through sendData.
     */
    public void finishStream() {
        this.handler.removeMessages(5);
        sendData(new byte[0]);
    }

    public void showRandomTip() {
        // Posts the tip 100 ms later as AiResultDispatchTask kind 1; a null or empty tipList
        // yields the fallback string from pickRandom.
        this.handler.postDelayed(new AiResultDispatchTask(this, pickRandom(this.tipList), 1), 100L);
    }

    public ArrayList getTipTexts() {
        ArrayList texts = new ArrayList();
        int[] tipTextIds = ResIds.tipTextIds;
        // Reads exactly the first two ids, so tipTextIds needs at least two entries and context
        // must be set.
        for (int index = 0; index < 2; index++) {
            texts.add(this.context.getString(tipTextIds[index]));
        }
        return texts;
    }

    public String pickRandom(List list) {
        // A new Random is made on each call, and every list entry has an equal chance of being
        // picked.
        return (list == null || list.isEmpty()) ? this.context.getString(2131755058) : (String) list.get(new Random().nextInt(list.size()));
    }

    public void initEngine() {
        if (this.speechEngine == null) {
            Log.i(TAG, "");
            SpeechEngine speechEngine = SpeechEngineGenerator.getInstance();
            this.speechEngine = speechEngine;
            speechEngine.setContext(this.context.getApplicationContext());
        }
        // createEngine runs on every call, even when an engine instance already exists.
        this.speechEngine.createEngine();
    }

    /** A new engine for each ASR or TTS session: its options only take effect at init. */
    public void resetEngine() {
        if (this.speechEngine != null) {
            this.speechEngine.destroyEngine();
            this.speechEngine = null;
        }
        initEngine();
    }

    public void stopRecordTimer() {
        this.handler.removeMessages(4);
    }

    /** Ends the audio input: no more decoding, and the engine gives its final result. */
    public void stopRecord() {
        stopDecoding();
        if (this.speechEngine != null) {
            this.speechEngine.sendDirective(1100, "");
        }
    }

    /** Tells the device to stop recording. */
    public void finishRecord() {
        sendCommand(new byte[]{7, -2, 0});
    }

    public void stopPlayback() {
        // The state is cleared first, and stopEncoding drops the queued encoded chunks before the
        // engine gets its directive.
        this.ttsState = 0;
        stopEncoding();
        if (this.speechEngine != null) {
            this.speechEngine.sendDirective(2001, "");
        }
    }

    public void resetSession() {
        this.resultHandled = false;
        this.ttsState = 0;
    }

    public void startSession(AIData data, String text) {
        // Returns early when e_2.w(text) holds, leaving the queue, data and tracker untouched.
        if (com.bumptech.glide.e_2.w(text)) {
            return;
        }
        Log.i(TAG, "" + text);
        this.textQueue.offer(text);
        this.aiData = data;
        this.retryCount = 0;
        // When startSession runs on the main thread, this posted task can't run until the method
        // returns, so the tracker reset below always comes first.
        this.handler.postDelayed(new androidx.activity.d_2(20, this), 100L);
        MediaProgressTracker mediaProgressTracker = this.playerState;
        // Clears pending tasks, duration, position and handler callbacks, then sets IDLE; per
        // onEncodeStream, incoming chunks leave an IDLE tracker idle.
        mediaProgressTracker.reset();
        mediaProgressTracker.pendingTasks.clear();
        mediaProgressTracker.duration = 0L;
        mediaProgressTracker.position.set(0L);
        mediaProgressTracker.handler.removeCallbacksAndMessages(null);
        mediaProgressTracker.setState(PlaybackState.IDLE);
        // A new a_2 callback of kind 28 over this manager replaces any earlier one.
        mediaProgressTracker.callback = new org.chromium.a_2(28, this);
    }

    /**
     * Unlike finishStream, this also zeroes retryCount and leaves message 5 pending.
     */
    public void endSession() {
        Log.i(TAG, "");
        this.retryCount = 0;
        sendData(new byte[0]);
    }

    public void stopDecoding() {
        OpusManager opusManager = this.opusManager;
        // Stops only when a manager exists and a decode stream is active.
        if (opusManager != null && opusManager.isDecodeStream() && this.opusManager.isDecodeStream()) {
            this.opusManager.stopDecodeStream();
        }
    }

    public void stopEncoding() {
        OpusManager opusManager = this.opusManager;
        if (opusManager != null && opusManager.isEncodeStream() && this.opusManager.isEncodeStream()) {
            this.opusManager.stopEncodeStream();
        }
        // The queue is cleared even when no encode stream was running.
        this.encodeQueue.clear();
    }
}
