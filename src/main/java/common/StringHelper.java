package common;

import com.bytedance.common.utility.Logger;

/** Shared steps: a debug line built from two parts, and text followed by a number. */
public final class StringHelper {
    public static void debugLog(String prefix, String text, String tag) {
        Logger.d(tag, prefix + text);
    }

    public static String concat(String text, int number) {
        return text + number;
    }
}
