/*
 * Converts the stored lists to and from comma-joined text. join writes each element's toString
 * with commas between them, split breaks the text back apart, and each strTo method parses every
 * part.
 */
package com.ys.yunfan.database;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the EQ frequency and gain lists as comma-separated text. A null list is stored as NULL.
 */
public class Converters {

    public static String listIntToStr(List<Integer> list) {
        return list == null ? null : join(list);
    }

    public static List<Integer> strToListInt(String str) {
        if (str == null) {
            return null;
        }
        List<Integer> list = new ArrayList<>();
        // For example, "31,62" gives [31, 62]. A part that is not a number makes valueOf throw
        // NumberFormatException.
        for (String part : split(str)) {
            list.add(Integer.valueOf(part));
        }
        return list;
    }

    public static String listFloatToStr(List<Float> list) {
        return list == null ? null : join(list);
    }

    public static List<Float> strToListFloat(String str) {
        if (str == null) {
            return null;
        }
        List<Float> list = new ArrayList<>();
        for (String part : split(str)) {
            list.add(Float.valueOf(part));
        }
        return list;
    }

    private static String join(List<?> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    private static String[] split(String str) {
        // An empty list is stored as "". Since "".split(",") would give one empty part that fails
        // to parse, empty text maps to no parts and so back to an empty list.
        return str.isEmpty() ? new String[0] : str.split(",");
    }
}
