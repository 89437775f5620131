package com.ttnet.org.chromium.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * The app's static helpers: text checks, starting a screen, the device's exit-AI command.
 */
public final class k_2 {

    /** Whether the whole text matches regex; null text never matches. */
    public static boolean D(String text, String regex) {
        return text != null && Pattern.matches(regex, text);
    }

    /** Null or empty. */
    public static boolean E(String text) {
        return text == null || text.isEmpty();
    }

    public static void F(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** text, or fallback when text is null or empty. */
    public static String l(String text, String fallback) {
        return E(text) ? fallback : text;
    }

    /** The command that takes the device out of AI mode. */
    public static byte[] g() {
        return new byte[]{9, -2, 0};
    }

    public static InputStream K(Context context, Uri uri) throws FileNotFoundException {
        return context.getContentResolver().openInputStream(uri);
    }

    /** The device's audio items when an audio type is among the chosen types, else null. */
    public static java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> H(Context context, java.util.List<String> mimeTypes) {
        boolean wantsAudio = false;
        for (String type : mimeTypes) {
            if (type != null && type.startsWith("audio")) {
                wantsAudio = true;
            }
        }
        if (!wantsAudio) {
            return null;
        }
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> list = new java.util.ArrayList<>();
        android.database.Cursor cursor = context.getContentResolver().query(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, android.provider.MediaStore.MediaColumns.DATE_ADDED + " DESC");
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
                media.setId(cursor.getLong(cursor.getColumnIndexOrThrow(android.provider.MediaStore.MediaColumns._ID)));
                media.setPath(cursor.getString(cursor.getColumnIndexOrThrow(android.provider.MediaStore.MediaColumns.DATA)));
                media.setMimeType(cursor.getString(cursor.getColumnIndexOrThrow(android.provider.MediaStore.MediaColumns.MIME_TYPE)));
                media.setDateAddedTime(cursor.getLong(cursor.getColumnIndexOrThrow(android.provider.MediaStore.MediaColumns.DATE_ADDED)));
                list.add(media);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /** The style resource a theme attribute points at; a theme without it is an error. */
    public static TypedValue Q(Context context, int attr, String component) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException(String.format(
                    "%1$s requires a value for the %2$s attribute to be set in your app theme.",
                    component, context.getResources().getResourceName(attr)));
        }
        return value;
    }

    /** A score as text without trailing zeros, e.g. "86.50" gives "86.5". */
    public static String W(String score) {
        if (E(score)) {
            return "";
        }
        try {
            return new BigDecimal(score.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return score;
        }
    }
}
