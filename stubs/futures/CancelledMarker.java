// Stand-in for the value a cancelled WorkManager future holds.
package futures;

public final class CancelledMarker {
}
