package work;

// Stand-in for WorkManager's ForegroundInfo.
public class ForegroundDetails {
}
