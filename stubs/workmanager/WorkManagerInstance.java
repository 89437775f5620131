// Stand-in for WorkManagerImpl: the database, trackers and task executor that androidx.activity.d_2 kind 10 reads.
package workmanager;

import android.content.Context;

import coroutines.TaskDispatcher;
import monitoring.ConstraintTrackers;
import workspec.WorkSpecStore;

public class WorkManagerInstance {
    private static WorkManagerInstance instance;
    public final Database workDatabase = new Database();
    public final ConstraintTrackers trackers = new ConstraintTrackers();
    public final TaskExecutor workTaskExecutor = new TaskExecutor();

    public static synchronized WorkManagerInstance getInstance(Context context) {
        if (instance == null) {
            instance = new WorkManagerInstance();
        }
        return instance;
    }

    /** The work database. */
    public static class Database {
        private final WorkSpecStore workSpecStore = new WorkSpecStore();

        public WorkSpecStore workSpecDao() {
            return workSpecStore;
        }
    }

    /** The task executor with its coroutine dispatcher. */
    public static class TaskExecutor {
        public final TaskDispatcher taskCoroutineDispatcher = new TaskDispatcher();
    }
}
