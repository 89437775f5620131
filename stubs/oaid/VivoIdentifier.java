// Stand-in for the Vivo OAID helper: reads the advertising id from the system id provider, where the device has one.
package oaid;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public final class VivoIdentifier {
    public static volatile VivoIdentifier instance;
    public static Context context;
    public static boolean supported;
    public static String oaid;
    public static VivoOaidObserver observer;
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static VivoIdentifier getInstance(Context ctx) {
        if (instance == null) {
            synchronized (VivoIdentifier.class) {
                if (instance == null) {
                    context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
                    supported = context.getPackageManager().resolveContentProvider("com.vivo.vms.IdProvider", 0) != null;
                    instance = new VivoIdentifier();
                }
            }
        }
        return instance;
    }

    /** Type 0 is the OAID; the value read is kept in oaid. */
    public static void query(int type, String appId) {
        // Only type 0 is read and appId is ignored, whereas Vivo's helper also queries its other
        // id types using the app id.
        if (type != 0 || context == null) {
            return;
        }
        Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToNext()) {
                int column = cursor.getColumnIndex("value");
                if (column >= 0) {
                    oaid = cursor.getString(column);
                }
            }
        } catch (RuntimeException ignored) {
        }
    }
}
