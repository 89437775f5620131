// Stand-in for WorkManager's WorkerFactory: builds a worker by class name.
package workbase;

import android.content.Context;

import androidx.work.WorkerParameters;

public class WorkerCreator {
    /** Returns null when the class is missing, not a DelegateWorker or cannot be built. */
    public static DelegateWorker createWorker(Context context, String className, WorkerParameters parameters) {
        try {
            return Class.forName(className).asSubclass(DelegateWorker.class)
                    .getDeclaredConstructor(Context.class, WorkerParameters.class).newInstance(context, parameters);
        } catch (Throwable t) {
            return null;
        }
    }
}
