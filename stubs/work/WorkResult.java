package work;

// Stand-in for ListenableWorker.Result.
public class WorkResult {
}
