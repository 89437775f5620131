package datetime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateTimeHelper {

    /** Local "yyyy-MM-dd HH:mm:ss" to Unix seconds; 0 when the text doesn't parse. */
    public static long parseDateTime(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(text).getTime() / 1000;
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
