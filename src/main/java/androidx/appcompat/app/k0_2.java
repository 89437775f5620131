package androidx.appcompat.app;

import com.jeremyliao.liveeventbus.LiveEventBus;

import app.device.MediaProgressTracker;
import app.device.PlaybackState;
import workbase.ConstraintTrackingWorker;
import workbase.RetryResult;

/**
 * Runs one small task chosen by kind on two held values: 13 hands a delegate worker's result to
 * its constraint-tracking worker, 26 posts a recognised text to "asr_res", 27 tells the progress
 * tracker's callback about a new playback state, 28 tells an OTA upgrade callback that the firmware
 * download failed.
 */
public final class k0_2 implements Runnable {
    public final Object a;
    public final int kind;
    public final Object b;

    public k0_2(Object a, int kind, Object b) {
        this.a = a;
        this.kind = kind;
        this.b = b;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 13: {
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.a;
                // If constraints became unmet while the delegate ran, its result is replaced by a retry.
                synchronized (worker.f) {
                    if (worker.g) {
                        worker.h.set(new RetryResult());
                    } else {
                        worker.h.set(((futures.SettableWorkFuture) this.b).value);
                    }
                }
                return;
            }
            case 26:
                LiveEventBus.get("asr_res", String.class).post((String) this.b);
                return;
            case 28:
                // The firmware download failed: the upgrade callback gets the error.
                ((com.jieli.jl_bt_ota.interfaces.IUpgradeCallback) this.a).onError(
                        new com.jieli.jl_bt_ota.model.base.BaseError(-1, "Download failed: " + ((java.io.IOException) this.b).getMessage()));
                return;
            default: {
                MediaProgressTracker tracker = (MediaProgressTracker) this.a;
                if (tracker.callback != null) {
                    tracker.callback.onStateChanged((PlaybackState) this.b);
                }
                return;
            }
        }
    }
}
