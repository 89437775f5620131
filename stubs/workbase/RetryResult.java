// Stand-in for WorkManager's Result.retry().
package workbase;

public final class RetryResult {
}
