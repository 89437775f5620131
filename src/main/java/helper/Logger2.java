/*
 * Counts whole years from a parsed birthday to today, by the device clock. Any input it cannot
 * read gives 0.
 */
package helper;

import java.util.Calendar;

/**
 * Age in whole years from a birthday written as yyyy-MM-dd (or with '/' or '.').
 */
public final class Logger2 {
    public static int getAge(String birthday) {
        if (birthday == null) {
            return 0;
        }
        String[] parts = birthday.trim().split("[-/.]");
        if (parts.length < 3) {
            return 0;
        }
        int year, month, day;
        try {
            year = Integer.parseInt(parts[0]);
            month = Integer.parseInt(parts[1]);
            // Only the first two day characters count, so "15 10:00" reads as 15.
            day = Integer.parseInt(parts[2].length() > 2 ? parts[2].substring(0, 2) : parts[2]);
        } catch (NumberFormatException e) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - year;
        int nowMonth = now.get(Calendar.MONTH) + 1;
        // Takes one year off while this year's birthday is still ahead. A future birthday comes
        // out negative here and is clamped to 0.
        if (nowMonth < month || (nowMonth == month && now.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }
        return Math.max(age, 0);
    }

    public static int calculateAge(String birthday) {
        return getAge(birthday);
    }
}
