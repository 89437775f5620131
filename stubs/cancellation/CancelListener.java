// Stand-in for androidx.core's CancellationSignal.OnCancelListener as the shrunk code names it.
package cancellation;

public interface CancelListener {
    void onCancel();
}
