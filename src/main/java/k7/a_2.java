package k7;

/** Find-device state of one earbud, as the device reports it in one byte (a). */
public enum a_2 {
    STOPPED((byte) 0),
    RINGING((byte) 1);

    public static final a_2[] b = values();

    public final byte a;

    a_2(byte a) {
        this.a = a;
    }
}
