// Stand-in for Cronet's native method table (JNI entry points); there is no native network stack here, so each entry records nothing and returns.
package J;

public final class N {
    /** Tells the native side that the power state changed. */
    public static void MBffe1lF() {
    }

    /** Starts the native request context of the given handle. */
    public static void Mdu$OLLN(long contextAdapter, Object caller) {
    }

    /** Destroys the native request of the given handle. */
    public static void M6$xRvea(long requestAdapter, Object caller) {
    }
}
