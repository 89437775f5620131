// Stand-in for appcompat's TwilightManager state: whether it is night and when the state is next due for an update.
package androidx.appcompat.app;

public final class p0 {
    public boolean isNight;
    public long nextUpdate;
}
