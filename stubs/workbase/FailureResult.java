// Stand-in for WorkManager's Result.failure().
package workbase;

public final class FailureResult {
}
