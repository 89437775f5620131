package com.bumptech.glide;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

/**
 * The app's static helpers: permission and locale checks, TTS text, Room queries, closing.
 */
public final class d_2 {

    /** Whether the permissions a connected-device foreground service needs are granted. */
    public static boolean G(Context context) {
        // Below API 28 no permission is checked and G returns true.
        if (Build.VERSION.SDK_INT >= 28
                && ContextCompat.checkSelfPermission(context, Manifest.permission.FOREGROUND_SERVICE) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        // From API 34 the connected-device permission is needed as well, and both checks must
        // pass.
        if (Build.VERSION.SDK_INT >= 34
                && ContextCompat.checkSelfPermission(context, Manifest.permission.FOREGROUND_SERVICE_CONNECTED_DEVICE) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    /** The locale the context's resources use. */
    public static Locale W(Context context) {
        // Takes the first locale of the resource configuration's locale list.
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    /** Wraps text as SSML for the speech engine (tts_text_type "ssml"). */
    public static String K(String text) {
        // Null text gives "<speak></speak>".
        if (text == null) {
            text = "";
        }
        // & is replaced first, so the & of entities added later is not escaped again: "a<b" gives
        // "a&lt;b", not "a&amp;lt;b".
        String escaped = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
        return "<speak>" + escaped + "</speak>";
    }

    public static Cursor l0(RoomDatabase db, SupportSQLiteQuery query) {
        // false means the cursor is not copied into memory, and null means no cancellation signal
        // is used.
        return DBUtil.query(db, query, false, null);
    }

    public static void I(Closeable closeable, Throwable cause) throws IOException {
        if (closeable == null) {
            return;
        }
        // With no pending cause, a failure to close propagates to the caller.
        if (cause == null) {
            closeable.close();
            return;
        }
        // With a cause, a failure to close is added to it as suppressed, so the original exception
        // stays the one thrown.
        try {
            closeable.close();
        } catch (Throwable t) {
            cause.addSuppressed(t);
        }
    }
}
