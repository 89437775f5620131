/*
 * Static date helpers. One rewrites yyyy-MM-dd text in the Chinese year-month-day form. The other
 * three build start and end strings of the form "yyyy-MM-dd 00:00:00" and "yyyy-MM-dd 23:59:59"
 * for today, the last 7 days and the last 30 days, using the default time zone.
 */
package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public abstract class DateUtil {
    public static final SimpleDateFormat DATE_FORMAT;

    static {
        DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    public static String formatDate(final String dateText) {
        // Null or empty input is returned as is, and so is text that fails to parse.
        // DateFormat.parse reads from the start of the text and ignores anything after the date.
        if (dateText != null && !dateText.isEmpty()) {
            try {
                final Date parse = new SimpleDateFormat("yyyy-MM-dd").parse(dateText);

                String format = new SimpleDateFormat("yyyy年MM月dd日").format(parse);
                return format;
            } catch (ParseException ex) {
                ex.printStackTrace();
                return dateText;
            }
        }
        return dateText;
    }

    /**
     * 获取当天的开始和结束时间
     */
    public static String[] getTodayRange() {
        final Calendar instance = Calendar.getInstance();

        // Calendar fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND.
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        final Date time = instance.getTime();

        instance.set(11, 23);
        instance.set(12, 59);
        instance.set(13, 59);
        instance.set(14, 999);
        instance.getTime();

        final SimpleDateFormat dateFormat = DateUtil.DATE_FORMAT;
        // The times in the output are fixed text and only the date part comes from the calendar,
        // so both entries carry today's date.
        String[] array2 = {String.format("%s 00:00:00", dateFormat.format(time)), String.format("%s 23:59:59", dateFormat.format(instance.getTime()))};


        return array2;
    }

    /**
     * 计算近30天的时间范围
     */
    public static String[] getLast30DaysRange() {
        final Calendar instance = Calendar.getInstance();

        // Set to the end date (today)
        instance.set(11, 23);
        instance.set(12, 59);
        instance.set(13, 59);
        instance.set(14, 999);
        final Date time = instance.getTime();
        // Going back 30 days makes the range span 31 calendar days, counting today.
        instance.add(Calendar.DATE, -30);

        // Set to the start date (30 days ago)
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        instance.getTime();

        final SimpleDateFormat dateFormat = DateUtil.DATE_FORMAT;

        // 2019-01-01 00:00:00 2019-01-01 23:59:59
        return new String[]{String.format("%s 00:00:00", dateFormat.format(instance.getTime())), String.format("%s 23:59:59", dateFormat.format(time))};
    }

    /**
     * 计算近7天的时间范围
     */
    public static String[] getLast7DaysRange() {
        final Calendar instance = Calendar.getInstance();

        // Set to the end date (today)
        instance.set(11, 23);
        instance.set(12, 59);
        instance.set(13, 59);
        instance.set(14, 999);
        final Date time = instance.getTime();
        // Going back 6 days and counting today gives exactly 7 calendar days.
        instance.add(Calendar.DATE, -6);

        // Set to the start date (6 days ago)
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        instance.getTime();

        final SimpleDateFormat dateFormat = DateUtil.DATE_FORMAT;

        // 2019-01-01 00:00:00 2019-01-01 23:59:59
        return new String[]{String.format("%s 00:00:00", dateFormat.format(instance.getTime())), String.format("%s 23:59:59", dateFormat.format(time))};
    }

}
