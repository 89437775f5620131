/*
 * Keeps playback position, duration and state, and posts state changes to the main thread through
 * a Handler bound to the main looper.
 */
package app.device;

import android.os.Handler;
import android.os.Looper;

import app.threads.CallbackRunnable;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class MediaProgressTracker {
    public org.chromium.a_2 callback;
    public final Handler handler;
    public final long intervalMs = 500L;
    public final AtomicBoolean running = new AtomicBoolean(false);
    public final AtomicLong position = new AtomicLong(0L);
    public long duration = 0L;
    public long lastPosition = 0L;
    public final ArrayList pendingTasks = new ArrayList();
    public PlaybackState state = PlaybackState.IDLE;
    public CallbackRunnable resetTask;

    public MediaProgressTracker() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Setting the same state again does nothing. A change is posted to the main thread only when a
     * callback is set.
     */
    public final void setState(PlaybackState state) {
        if (this.state != state) {
            this.state = state;
            if (this.callback != null) {
                handler.post(new androidx.appcompat.app.k0_2(this, 27, state));
            }
        }
    }

    /**
     * Zeroes the counters and moves to STOPPED, which notifies only if the state changed. It also
     * cancels any pending resetTask so it cannot run after the reset.
     */
    public final void reset() {
        System.out.println("");
        this.running.set(false);
        this.position.set(0L);
        this.lastPosition = 0L;
        this.setState(PlaybackState.STOPPED);
        if (this.resetTask != null) {
            this.handler.removeCallbacks(this.resetTask);
            this.resetTask = null;
        }

    }

}
