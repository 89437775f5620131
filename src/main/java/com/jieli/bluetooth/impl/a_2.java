/*
 * Routes Handler messages to one of several owners, chosen by the type fixed at construction, so
 * one callback class serves several handlers. Types 0 to 2 pass the message to static methods of
 * two discovery classes and a pairing class and return their result. Type 3 drives an AiManager
 * through recording, playback and exit. Any other type drives BleScanManager2 scanning. The target
 * is cast to the class its type implies, so a mismatched pair throws ClassCastException on the
 * first message.
 */
package com.jieli.bluetooth.impl;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.jieli.jl_audio_decode.opus.OpusManager;
import com.ttnet.org.chromium.base.k_2;
import com.ys.yunfan.data.response.AIData;
import com.ys.yunfan.ui.fragment.AIFragment;

import java.util.UUID;

import app.device.AiManager;
import app.device.BleScanManager2;
import app.device.MediaProgressTracker;

public final class a_2 implements Handler.Callback {
    /**
     * Any value other than 0 to 3 falls to the BleScanManager2 branch.
     */
    public final int type;
    public final Object target;

    public a_2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Branches 3 and default always return true, so the Handler's own handleMessage is skipped
        // for every message they receive, known code or not.
        return switch (type) {
            case 0 -> BluetoothDiscovery.b((BluetoothDiscovery) target, message);
            case 1 -> BluetoothPair.a((BluetoothPair) target, message);
            case 2 -> com.jieli.jl_bt_ota.impl.BluetoothDiscovery.c((com.jieli.jl_bt_ota.impl.BluetoothDiscovery) target, message);
            case 3 -> {
                AiManager aiManager = (AiManager) target;
                switch (message.what) {
                    case 1: {
                        // An arg1 of 1 stops recording outright. Any other arg1 only stops the
                        // Opus encode stream, and only when a manager exists and reports an active
                        // stream.
                        if (message.arg1 == 1) {
                            aiManager.stopRecord();
                            break;
                        }
                        OpusManager opusManager = aiManager.opusManager;
                        if (opusManager != null && opusManager.isEncodeStream() && aiManager.opusManager.isEncodeStream()) {
                            aiManager.opusManager.stopEncodeStream();
                        }
                        break;
                    }
                    case 2: {
                        // The timer is stopped before the recording, so it cannot fire again for a
                        // recording that has already ended.
                        aiManager.stopRecordTimer();
                        aiManager.stopRecord();
                        Log.i("AIManager", "\u7528\u6237\u7ed3\u675f\u8bf4\u8bdd");
                        break;
                    }
                    case 3: {
                        // Queued encode data is dropped before the branch. The session then either
                        // restarts recording or exits AI mode.
                        aiManager.encodeQueue.clear();
                        AIData currentData = aiManager.aiData;
                        MediaProgressTracker progressTracker = aiManager.playerState;
                        // A null aiData skips setPlay and goes straight to the exit steps at the
                        // end of this case.
                        if (currentData != null) {
                            currentData.setPlay(false);
                            if (aiManager.aiData.isWillStartRecord()) {
                                // Playback finished: start recording again for a continuous conversation
                                aiManager.stopPlayback();
                                aiManager.resetSession();
                                Log.i("AIManager", "\u5f00\u542f\u5f55\u97f3");
                                Handler handler = aiManager.handler;
                                // Removing any pending message 5 before posting keeps one delayed
                                // message 5 queued, even if playback completes several times
                                // within 150 ms.
                                handler.removeMessages(5);
                                handler.sendEmptyMessageDelayed(5, 150L);
                                UUID.randomUUID().toString();
                                int state = AIFragment.currentState;
                                Log.i("AIManager",
                                        "\u64ad\u62a5\u5b8c\u6bd5\u540e\u91cd\u65b0\u5f00\u542f\u5f55\u97f3\uff0c\u5b9e\u73b0\u8fde\u7eed\u5bf9\u8bdd");
                                break;
                            }
                            // The exit steps stop playback, reset the session and progress
                            // tracker, send the k_2.g() command and clear paused. They run the
                            // same way whether or not aiData exists.
                            aiManager.stopPlayback();
                            aiManager.resetSession();
                            progressTracker.reset();
                            aiManager.sendCommand(k_2.g());
                            aiManager.paused = false;
                            Log.i("AIManager", "\u64ad\u62a5\u5b8c\u6bd5\u9000\u51faAI 1");
                            break;
                        }
                        aiManager.stopPlayback();
                        aiManager.resetSession();
                        progressTracker.reset();
                        aiManager.sendCommand(k_2.g());
                        aiManager.paused = false;
                        Log.i("AIManager", "\u64ad\u62a5\u5b8c\u6bd5\u9000\u51faAI 2");
                        break;
                    }
                    case 4: {
                        // Message 6 runs these same three steps without logging.
                        aiManager.stopRecordTimer();
                        aiManager.stopRecord();
                        aiManager.finishRecord();
                        Log.i("AIManager", "\u8d85\u51fa\u5f55\u97f3\u65f6\u957f\u9650\u5236");
                        break;
                    }
                    case 5: {
                        // This fixed three-byte command is all that message 5, posted by the
                        // restart path above, does.
                        aiManager.sendCommand(new byte[]{7, -2, 1});
                        break;
                    }
                    case 6:
                        aiManager.stopRecordTimer();
                        aiManager.stopRecord();
                        aiManager.finishRecord();
                        break;
                    default:
                        break;
                }
                yield true;
            }
            // Each test is separate, but the four codes differ, so at most one runs per message.
            default -> {
                BleScanManager2 scanManager = (BleScanManager2) target;
                if (message.what == 25988) {
                    scanManager.startScan();
                }
                if (message.what == 25989) {
                    scanManager.stopScan(true);
                }
                if (message.what == 25990) {
                    // Restart: drop everything queued and start scanning again
                    Handler handler = scanManager.handler;
                    // Passing null clears every pending message and runnable on this handler,
                    // including a queued stop, so the fresh 25988 start is the only work left.
                    handler.removeCallbacksAndMessages(null);
                    handler.sendEmptyMessage(25988);
                }
                if (message.what == 25991) {
                    // 25991 only forgets the pending address and leaves scanning as it is.
                    scanManager.pendingAddress = null;
                }
                yield true;
            }
        };
    }
}
