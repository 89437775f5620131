// Stand-in for the fields of WorkManager's ConstraintTrackingWorker that androidx.activity.d_2 kind 10 and k0_2 kind 13 touch.
package workbase;

import android.content.Context;

import androidx.work.WorkerParameters;

import futures.SettableWorkFuture;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;

public class ConstraintTrackingWorker {
    public Context a;
    public Params b;
    public WorkerParameters e;
    public final Object f = new Object();
    public volatile boolean g;
    public final SettableWorkFuture h = new SettableWorkFuture();
    public DelegateWorker i;

    /** The worker's parameters: id, input data, background executor and worker factory. */
    public static class Params {
        public UUID a;
        public InputData b;
        public Executor c;
        public WorkerCreator e;
    }

    /** The worker's input data. */
    public static class InputData {
        public Map a;
    }
}
