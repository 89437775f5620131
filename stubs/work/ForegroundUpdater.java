package work;

// Stand-in for WorkManager's ForegroundUpdater.
public interface ForegroundUpdater {
}
