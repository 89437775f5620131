package futures;

// Stand-in for AbstractFuture's cancellation marker.
public class CancelledState {
}
