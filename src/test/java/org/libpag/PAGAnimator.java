// Test-run stand-in for libpag's native animator (see PAGLayer): keeps its state and tells the listener of start and cancel.
package org.libpag;

import android.content.Context;

/**
 * Keeps playback settings as plain fields and reports only start and cancel; no code here calls
 * onAnimationEnd, onAnimationRepeat or onAnimationUpdate.
 */
class PAGAnimator {
    interface Listener {
        void onAnimationStart(PAGAnimator animator);

        void onAnimationEnd(PAGAnimator animator);

        void onAnimationCancel(PAGAnimator animator);

        void onAnimationRepeat(PAGAnimator animator);

        void onAnimationUpdate(PAGAnimator animator);
    }

    /**
     * A null listener throws NullPointerException at the first start or cancel that changes state.
     */
    private final Listener listener;
    private boolean sync;
    private long duration;
    private int repeatCount;
    private double progress;
    private boolean running;

    private PAGAnimator(Listener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored.
     */
    public static PAGAnimator a(Context context, Listener listener) {
        return new PAGAnimator(listener);
    }

    public boolean isSync() {
        return sync;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    public long duration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int repeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public double progress() {
        return progress;
    }

    /**
     * Stored as given: no clamping to 0..1.
     */
    public void setProgress(double progress) {
        this.progress = progress;
    }

    public boolean isRunning() {
        return running;
    }

    /** Starts playing. */
    public void a() {
        // Fires start only on a stopped-to-running change, so calling a() twice notifies once.
        if (!running) {
            running = true;
            listener.onAnimationStart(this);
        }
    }

    public void cancel() {
        // Cancelling a stopped animator is silent; progress is left as it was.
        if (running) {
            running = false;
            listener.onAnimationCancel(this);
        }
    }

    /**
     * Empty: progress changes only through setProgress.
     */
    public void update() {
    }
}
