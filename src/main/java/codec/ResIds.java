package codec;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers for the device's frames: hex text and the 4-byte big-endian Unix-seconds times.
 */
public final class ResIds {

    /** "0A FF 01": each byte as two upper-case hex digits, separated by spaces. */
    public static String bytesToHex(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(String.format("%02X", data[i] & 0xFF));
        }
        return sb.toString();
    }

    /** The 4 bytes as Unix seconds (big-endian, unsigned), as local "yyyy-MM-dd HH:mm:ss"; "" for 0. */
    public static String bytesToDateString(byte[] data) {
        long seconds = 0;
        for (byte b : data) {
            seconds = (seconds << 8) | (b & 0xFF);
        }
        if (seconds == 0) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(seconds * 1000));
    }
}
