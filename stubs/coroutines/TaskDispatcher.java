// Stand-in for WorkManager's task coroutine dispatcher.
package coroutines;

public class TaskDispatcher {
}
