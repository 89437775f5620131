/*
 * Runnable whose taskType picks one MediaProgressTracker action.
 */
package app.device;

import java.util.concurrent.atomic.AtomicLong;

public final class PlaybackTask implements Runnable {
    public final int taskType;
    public final MediaProgressTracker owner;

    public PlaybackTask(MediaProgressTracker owner, int i) {
        this.taskType = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int i = this.taskType;
        MediaProgressTracker tracker = owner;
        switch (i) {
            // Posts a type 2 task to the tracker's main-thread handler, and only when a callback
            // exists, which the type 2 path relies on.
            case 0:
                System.out.println("");
                if (tracker.callback != null) {
                    tracker.handler.post(new PlaybackTask(tracker, 2));
                }
                break;
            case 1:
                org.chromium.a_2 callback = tracker.callback;
                AtomicLong position = tracker.position;
                long currentPos = position.get();
                long duration = tracker.duration;
                // Position over duration, clamped to 1, or 0 when duration is not positive; 750
                // over 500 gives 1.0.
                float progress = duration > 0 ? Math.min(1.0f, (float) position.get() / duration) : 0f;

                break;
            default:
                // Any other type sends empty message 3 to the AiManager handler and needs a
                // non-null callback.
                AiManager manager = (AiManager) tracker.callback.b;
                manager.handler.sendEmptyMessage(3);

                break;
        }
    }
}
